/*
 * Drives MovableStickerView with made-up touch events sent straight to the view, then reads back
 * its rotation, translation and layout params. The sticker is added to a RelativeLayout in the
 * constructor. JUnit builds a new instance for each test, so each test gets a fresh sticker with
 * no earlier touches. Two helpers build the events: touch for one finger, fingers for several
 * fingers in one event.
 */
package app.editor.callbacks;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The image sticker's touch rules: two-finger turn, the snap of its angle on release, the scale handle's sizes. */
@RunWith(RobolectricTestRunner.class)
public class MovableStickerViewTest {
    private final MovableStickerView sticker = new MovableStickerView(RuntimeEnvironment.getApplication());

    public MovableStickerViewTest() {
        // The parent gives the sticker RelativeLayout.LayoutParams, which the scale test casts to
        // before reading the margins.
        new RelativeLayout(RuntimeEnvironment.getApplication()).addView(sticker);
    }

    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Sets an angle, then sends a down and an up at the same point with no move. Any change in the
     * returned rotation therefore comes only from the release.
     */
    private float released(float rotation) {
        sticker.setRotation(rotation);
        touch(sticker, MotionEvent.ACTION_DOWN, 10, 10);
        touch(sticker, MotionEvent.ACTION_UP, 10, 10);
        return sticker.getRotation();
    }

    /** An event with a finger at each x, y pair. */
    private static MotionEvent fingers(int action, float... xy) {
        // xy holds x, y pairs, so the pointer count is half its length; pointer ids equal their
        // index, 0 and 1.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }
        // metaState and buttonState are 0, the x and y precision are 1, and deviceId, edgeFlags,
        // source and flags are 0.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void twoFingersTurnTheStickerByTheTurnOfTheLineBetweenThem() {
        sticker.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, 0, 0));
        // The second finger goes down at (10, 0); its index 1 is packed into the action's
        // pointer-index bits. The line between the fingers then lies along +x, at 0 degrees.
        sticker.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 10, 0));
        // The second finger moves to (10, 10), so the line turns to atan2(10, 10) = 45 degrees.
        // The first finger stays at the origin, which is why translationX is expected to stay 0.
        sticker.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 0, 0, 10, 10));
        sticker.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 10, 10));
        sticker.dispatchTouchEvent(fingers(MotionEvent.ACTION_UP, 0, 0));
        // 45 degrees is more than five degrees from any right angle, so the release leaves it as
        // it is.
        assertEquals(45f, sticker.getRotation(), 0.01f);
        assertEquals(0f, sticker.getTranslationX(), 0f);
    }

    @Test
    public void releaseSnapsWithinFiveDegreesOfARightAngle() {
        // 87 is 3 from 90, so 90. -94 is 4 from -90. -3 goes to 0. 176 goes to 180. -175 is
        // exactly 5 from -180, so the bound itself snaps. 60 is 30 away from the nearest right
        // angle and stays.
        assertEquals(90f, released(87f), 0f);
        assertEquals(-90f, released(-94f), 0f);
        assertEquals(0f, released(-3f), 0f);
        assertEquals(180f, released(176f), 0f);
        assertEquals(-180f, released(-175f), 0f);
        assertEquals(60f, released(60f), 0f);
    }

    @Test
    public void scaleHandleGrowsAboutTheCentreAndNeverShrinksToTheMinimum() {
        int size = sticker.getLayoutParams().width;
        // The sticker is laid out at its own params width so the handle works against a real size.
        sticker.layout(0, 0, size, size);
        touch(sticker.scaleHandle, MotionEvent.ACTION_DOWN, 100, 100);
        // A 20 px drag right widens the sticker by twice that, 40. leftMargin moves by -20 so the
        // centre stays put, and height is expected to stay unchanged.
        touch(sticker.scaleHandle, MotionEvent.ACTION_MOVE, 120, 100);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sticker.getLayoutParams();
        assertEquals(size + 40, params.width);
        assertEquals(-20, params.leftMargin);
        assertEquals(size, params.height);

        // This drags size px left of the start, which would make the sticker too small. The
        // expected width and margin stay at size + 40 and -20, so that move is dropped, not
        // clamped.
        touch(sticker.scaleHandle, MotionEvent.ACTION_MOVE, 100 - size, 100);
        touch(sticker.scaleHandle, MotionEvent.ACTION_UP, 100 - size, 100);
        assertEquals(size + 40, sticker.getWi());
        assertEquals(-20, params.leftMargin);
    }
}
