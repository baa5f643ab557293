/*
 * Shared helpers for the editor tests. writePhoto draws a PNG pixel by pixel through a Painter.
 * start opens EditorActivity on that file, and open clicks a tool button and returns the dialog
 * fragment shown under a tag. stroke and pinch build MotionEvent sequences, and saveAndWait polls
 * until a tool's background save has replaced the activity's source bitmap. Robolectric's main
 * looper runs posted work only when told to, so each helper that triggers UI work ends with idle()
 * before the caller asserts.
 */
package halloween.photo.editor.halloween.photo.frames.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/**
 * Starts EditorActivity on a photo the test draws, opens tools, sends touches and waits for the
 * tools' background saves.
 */
public final class EditorTestSupport {
    private EditorTestSupport() {
    }

    /**
     * Supplies the ARGB colour of each pixel from its coordinates.
     */
    public interface Painter {
        int color(int x, int y);
    }

    public static File writePhoto(int w, int h, Painter painter) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) bitmap.setPixel(x, y, painter.color(x, y));
        }
        // The nanoTime suffix gives each call its own file in the app's files folder, so no test
        // reads another test's photo.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so tests can expect exact colours; the quality argument is ignored
            // for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static EditorActivity start(File photo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class);
        intent.putExtra(EditorActivity.EXTRA_PATH, photo.getPath());
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        // Runs the tasks the activity posted while loading the photo, so views are ready when it
        // returns.
        idle();
        return activity;
    }

    public static void idle() {
        // Runs every task queued on the main looper up to now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 15 seconds, alternating a main-looper idle with a 10 ms sleep so worker
        // threads can finish and post their results.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so a condition that turns true on the
        // last pass still succeeds.
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** Clicks the tool button, then returns the tool dialog it showed. */
    @SuppressWarnings("unchecked")
    public static <T extends DialogFragment> T open(EditorActivity activity, int button, String tag) {
        activity.findViewById(button).performClick();
        idle();
        // Unchecked cast: the caller's type must match the fragment under the tag, and a missing
        // tag yields null.
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Saves the tool and waits until it has written its result back to the activity. */
    public static Bitmap saveAndWait(EditorActivity activity, DialogFragment tool, int saveButton) throws InterruptedException {
        // The current source reference is kept so the wait ends only when a different bitmap
        // object is in place and the dialog has been removed.
        Bitmap before = activity.photoEditorView.source;
        tool.getDialog().findViewById(saveButton).performClick();
        waitFor(() -> activity.photoEditorView.source != before && !tool.isAdded());
        return activity.photoEditorView.source;
    }

    public static void clickItem(View list, int position) {
        RecyclerView recycler = (RecyclerView) list;
        // Measures and lays out the list at 2000 by 200 so the requested position has a bound view
        // holder; findViewHolderForAdapterPosition returns null for an unlaid list.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 2000, 200);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** A one-finger stroke through the given points (x0, y0, x1, y1, ...). */
    public static void stroke(View view, float... xy) {
        long t = SystemClock.uptimeMillis();
        // xy holds coordinate pairs, and the first pair is the down point.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int i = 2; i < xy.length; i += 2) {
            // Each later pair becomes a MOVE whose event time grows with its index, keeping events
            // in order.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        // The lift happens at the last point, timed after every move; stroke(v, 5, 80, 150, 80)
        // gives down (5,80), move (150,80) at t+2, up (150,80) at t+4.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + xy.length, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
        idle();
    }

    /** Two fingers on a horizontal line spread from (x0, x1) to (x0 - spread, x1 + spread). */
    public static void pinch(View view, float x0, float x1, float y, float spread) {
        // A pinch with no drag afterwards.
        pinch(view, x0, x1, y, spread, 0);
    }

    /** The pinch above, then the first finger, left down, moves drag px to the right before it lifts. */
    public static void pinch(View view, float x0, float x1, float y, float spread, float drag) {
        long t = SystemClock.uptimeMillis();
        // Two finger pointers with ids 0 and 1, shared by every two-pointer event below.
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
        }
        // Finger 0 goes down alone at x0 before the second finger joins.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        int steps = 10;
        for (int i = 0; i <= steps; i++) {
            // Over 11 frames the spread grows linearly from 0; with spread 150, each frame adds 15
            // on each side.
            float d = spread * i / steps;
            MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
            coords[0] = new MotionEvent.PointerCoords();
            coords[0].x = x0 - d;
            coords[0].y = y;
            coords[0].pressure = coords[0].size = 1;
            coords[1] = new MotionEvent.PointerCoords();
            coords[1].x = x1 + d;
            coords[1].y = y;
            coords[1].pressure = coords[1].size = 1;
            // Frame 0 is the second finger's pointer-down at index 1, and every later frame is a
            // MOVE of both fingers.
            int action = i == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * (i + 1), action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
            if (i == steps) {
                // After the last frame the second finger lifts, leaving finger 0 at x0 - spread.
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * (i + 2), MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
            }
        }
        // With a drag, finger 0 first moves alone drag pixels to the right of where the pinch left
        // it, and the up event is at that same point.
        if (drag != 0) view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * (steps + 3), MotionEvent.ACTION_MOVE, x0 - spread + drag, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * (steps + 3), MotionEvent.ACTION_UP, x0 - spread + drag, y, 0));
        idle();
    }

    /**
     * Compares red, green and blue separately within the tolerance and ignores alpha.
     */
    public static boolean near(int color, int expected, int tolerance) {
        return Math.abs(Color.red(color) - Color.red(expected)) <= tolerance
                && Math.abs(Color.green(color) - Color.green(expected)) <= tolerance
                && Math.abs(Color.blue(color) - Color.blue(expected)) <= tolerance;
    }

    public static boolean isGray(int color) {
        // A colour counts as grey when its adjacent channels differ by at most 2.
        return Math.abs(Color.red(color) - Color.green(color)) <= 2 && Math.abs(Color.green(color) - Color.blue(color)) <= 2;
    }
}
