/*
 * Tracks two pointers by id across a baseline event in previousEvent and the latest event in
 * currentEvent. update copies the new event and finds both pointers in both events. It then
 * computes the vector between the pointers, their midpoint and their summed pressures, or flags
 * the gesture invalid when a pointer is missing. reset recycles both stored events and clears the
 * ids, so previousEvent must be set again before the next update.
 */
package app.editor.callbacks;

import android.view.MotionEvent;
import android.view.View;

import java.util.Objects;

public class TwoFingerTracker {
    public final TrackerListener listener;

    public boolean primaryActive;
    public boolean active;
    /**
     * These are pointer ids, not indices; reset sets them to -1, which no event contains.
     */
    public int primaryPointerId;
    public int secondaryPointerId;
    public float previousPressure;
    public float currentPressure;
    public float focusX;
    public float focusY;
    public boolean gestureInvalid;
    public MotionEvent previousEvent;
    public MotionEvent currentEvent;
    /**
     * Vector from the primary pointer to the secondary one in the current event; (0, 0) when the
     * gesture is invalid.
     */
    public NormalizedPointF currentVector;

    public TwoFingerTracker(TrackerListener listener) {
        this.currentVector = new NormalizedPointF();
        this.listener = listener;
    }

    /**
     * Returns the first pointer index that is neither exclude nor the index of pointerId, or -1 if
     * none. With three pointers, pointerId at index 0 and exclude 1, it returns 2; an absent
     * pointerId maps to -1 and excludes nothing.
     */
    public final int findOtherPointerIndex(MotionEvent event, int pointerId, int exclude) {
        int count = event.getPointerCount();
        int excludeIndex = event.findPointerIndex(pointerId);
        for (int i = 0; i < count; i++) {
            if (i != exclude && i != excludeIndex) {
                return i;
            }
        }
        return -1;
    }

    public final void reset() {
        // Recycling returns the copies to the MotionEvent pool; focus, vector and pressure keep
        // their last values.
        MotionEvent event = previousEvent;
        if (event != null) {
            event.recycle();
            previousEvent = null;
        }
        MotionEvent current = currentEvent;
        if (current != null) {
            current.recycle();
            currentEvent = null;
        }
        active = false;
        primaryPointerId = -1;
        secondaryPointerId = -1;
        gestureInvalid = false;
    }

    /**
     * previousEvent must be set, or this throws. The event is copied because the framework may
     * recycle the original after dispatch.
     */
    public final void update(View view, MotionEvent event) {
        MotionEvent current = currentEvent;
        if (current != null) {
            current.recycle();
        }
        currentEvent = MotionEvent.obtain(event);
        // Cleared first, so an invalid gesture leaves a zero vector.
        currentVector.set(0.0f, 0.0f);
        MotionEvent start = previousEvent;
        int idx1 = start.findPointerIndex(primaryPointerId);
        int idx2 = start.findPointerIndex(secondaryPointerId);
        int eventIdx1 = event.findPointerIndex(primaryPointerId);
        int eventIdx2 = event.findPointerIndex(secondaryPointerId);
        // findPointerIndex returns -1 for an id not in the event.
        if (idx1 < 0 || idx2 < 0 || eventIdx1 < 0 || eventIdx2 < 0) {
            // One of the tracked pointers is gone
            gestureInvalid = true;
            if (active) {
                // While active, listener must be a non-null DefaultTrackerListener; otherwise the
                // cast or the null check throws.
                Objects.requireNonNull((DefaultTrackerListener) listener);
            }
        } else {
            start.getX(idx1);
            start.getY(idx1);
            start.getX(idx2);
            start.getY(idx2);
            float x1 = event.getX(eventIdx1);
            float y1 = event.getY(eventIdx1);
            float x2 = event.getX(eventIdx2);
            float y2 = event.getY(eventIdx2);
            // Example: primary at (100, 200) and secondary at (300, 600) give vector (200, 400)
            // and focus (200, 400), their midpoint.
            currentVector.set(x2 - x1, y2 - y1);
            focusX = (x2 - x1) * 0.5f + x1;
            focusY = (y2 - y1) * 0.5f + y1;
            long eventTime = event.getEventTime();
            long startTime = start.getEventTime();
            float p1 = event.getPressure(eventIdx1);
            float p2 = event.getPressure(eventIdx2);
            // Pressures add up, so 0.4 and 0.5 give 0.9; previousPressure does the same for the
            // baseline event.
            currentPressure = p1 + p2;
            float sp1 = start.getPressure(idx1);
            float sp2 = start.getPressure(idx2);
            previousPressure = sp1 + sp2;
        }
    }

    public interface TrackerListener {}

    public static class DefaultTrackerListener implements TrackerListener {}
}
