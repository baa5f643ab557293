/*
 * Gives the photo-editor tests their shared helpers. They write PNG photos and frame images into
 * the app's files directory and set the is_masking and ratio preferences. They build
 * PhotoEditorActivity and wait for its start-up, render views to bitmaps, send touches and compare
 * colours loosely. start is needed instead of a bare Robolectric build because the start-up is not
 * done after a single looper idle. settle mixes looper time with real sleeps so that work on other
 * threads can post back.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Photos, frames and a settled PhotoEditorActivity for the editor tests. */
final class PhotoEditorTestSupport {
    /**
     * Border colour used for frames; the saved-picture tests test pixels against it.
     */
    static final int ORANGE = Color.rgb(255, 137, 104);
    static final int GREEN = Color.rgb(0, 200, 0);

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void prefs(String isMasking, String ratio) {
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putString("is_masking", isMasking).putString("ratio", ratio).commit();
    }

    /** A PNG with columns of the given colours, left to right. */
    static File photo(String name, int width, int height, int... colors) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // x * colors.length / width maps each column to a colour band, multiplying before
                // dividing so the bands come out equal: with width 40 and two colours, x 0–19
                // gives index 0 and x 20–39 gives index 1.
                bitmap.setPixel(x, y, colors[x * colors.length / width]);
            }
        }
        return save(new File(app().getFilesDir(), name), bitmap);
    }

    /** A frame: a border of the colour around a see-through window of the given inset. */
    static File frame(File file, int width, int height, int inset, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The whole bitmap takes the border colour first, then the inner rectangle is cleared:
        // with 300x400 and inset 30, x 30–269 and y 30–369 become transparent.
        bitmap.eraseColor(color);
        for (int x = inset; x < width - inset; x++) {
            for (int y = inset; y < height - inset; y++) {
                bitmap.setPixel(x, y, Color.TRANSPARENT);
            }
        }
        // Frames may be written into a subfolder such as bat/ that does not exist yet.
        file.getParentFile().mkdirs();
        return save(file, bitmap);
    }

    static File save(File file, Bitmap bitmap) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and keeps transparency; the quality argument is ignored for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static PhotoEditorActivity start(Intent intent) {
        PhotoEditorActivity activity = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets the start-up's background load, its UI posts and the layout passes run. */
    static void settle() {
        // 30 rounds of 20 ms looper time give about 600 ms of simulated time, with a 5 ms real
        // sleep each round so other threads can finish and post.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static Bitmap render(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0; the event is recycled after dispatch
        // because obtain hands out pooled objects.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static void tap(View view) {
        // A down then an up at the same point (1,1) is a tap for any view at least 2 px wide and
        // high.
        touch(view, MotionEvent.ACTION_DOWN, 1, 1);
        touch(view, MotionEvent.ACTION_UP, 1, 1);
    }

    /** Red, green and blue channels each within tolerance of the colour's. */
    static boolean near(int actual, int expected) {
        // Each channel must differ by under 40, which lets scaling and JPEG loss pass while red
        // against blue fails; alpha is not compared.
        return Math.abs(Color.red(actual) - Color.red(expected)) < 40
                && Math.abs(Color.green(actual) - Color.green(expected)) < 40
                && Math.abs(Color.blue(actual) - Color.blue(expected)) < 40;
    }

    private PhotoEditorTestSupport() {
    }
}
