/*
 * Robolectric tests of DragTouchListener, feeding hand-built MotionEvents straight into onTouch on
 * a 100x100 view. One finger must move the view by the finger's travel; two fingers must scale and
 * rotate it without moving it.
 */
package listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DragTouchListenerTest {

    static MotionEvent event(int action, float... xy) {
        // xy holds x,y pairs, so n is the pointer count, and a trailing odd value is ignored; each
        // pointer's id equals its index.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long t = SystemClock.uptimeMillis();
        // Down time equals event time; x and y precision are 1, and meta state, buttons, device,
        // edge flags, source and flags are all 0.
        return MotionEvent.obtain(t, t, action, n, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    static View viewIn(Activity activity) {
        View view = new View(activity);
        FrameLayout root = new FrameLayout(activity);
        // The view gets a parent in the activity's content view, with a size of 100x100.
        root.addView(view, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(root);
        return view;
    }

    @Test
    public void oneFingerDragsTheView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = viewIn(activity);
        DragTouchListener listener = new DragTouchListener(activity, false);

        listener.onTouch(view, event(MotionEvent.ACTION_DOWN, 10, 10));
        // Down at (10, 10), then a move to (40, 30): the translation must equal the finger's
        // travel of 30 and 20.
        listener.onTouch(view, event(MotionEvent.ACTION_MOVE, 40, 30));
        listener.onTouch(view, event(MotionEvent.ACTION_UP, 40, 30));

        assertEquals(30f, view.getTranslationX(), 0.01f);
        assertEquals(20f, view.getTranslationY(), 0.01f);
    }

    @Test
    public void twoFingersScaleAndRotateWithoutDragging() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = viewIn(activity);
        DragTouchListener listener = new DragTouchListener(activity, false);
        // ACTION_POINTER_DOWN with pointer index 1 in the index bits, meaning the second finger
        // goes down.
        int pointer2Down = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

        listener.onTouch(view, event(MotionEvent.ACTION_DOWN, 40, 50));
        // The fingers start 20 apart horizontally, then the second moves to (40, 90), 40 straight
        // below the first. The distance doubling from 20 to 40 gives scale 2, and the line between
        // the fingers turning from horizontal to vertical gives 90 degrees.
        listener.onTouch(view, event(pointer2Down, 40, 50, 60, 50));
        listener.onTouch(view, event(MotionEvent.ACTION_MOVE, 40, 50, 40, 90));

        assertEquals(2f, view.getScaleX(), 0.01f);
        assertEquals(2f, view.getScaleY(), 0.01f);
        assertEquals(90f, view.getRotation(), 0.5f);
        assertEquals(0f, view.getTranslationX(), 0f);
        // Neither finger has been lifted, so the listener's gestureDetector must still report a
        // gesture in progress.
        assertTrue(listener.gestureDetector.inProgress);
    }
}
