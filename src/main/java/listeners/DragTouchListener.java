package listeners;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import app.core.gesture.ScaleRotateDetector;
import app.core.gesture.Vector2D;
import halloween.photo.editor.halloween.photo.frames.layout.NeonLayout;

/**
 * This class handles the drag action of views.
 */
public class DragTouchListener implements View.OnTouchListener {
    /**
     * Value of the active pointer id while no pointer is tracked.
     */
    private static final int INVALID_POINTER_ID = -1;
    /**
     * Android Activity class
     */
    public Activity activity;
    /**
     * A value for figure out wether to enable or disable touch.
     */
    public Boolean enable;
    /**
     * Id at the first touch for differ between pointers.
     */
    public int activePointerId;
    /**
     * x coordinate of the last occured event.
     */
    public float lastX;
    /**
     * y coordinate of the last occured event.
     */
    public float lastY;
    /**
     * A ScaleRotateDetector instance that tracks the multi-touch gesture.
     */
    public ScaleRotateDetector gestureDetector;

    /**
     * Initialize the variables.
     *
     * @param activity Activity holding this view.
     * @param enable False to disable dragging the font view of a NeonLayout.<br>
     *               True to allow dragging it as well.
     */
    public DragTouchListener(Activity activity, Boolean enable) {
        this.activity = activity;
        this.enable = false;
        // Boxed Boolean: a null value makes onTouch throw when it unboxes enable.
        this.enable = enable;
        // With no tracked pointer, findPointerIndex returns -1, so a MOVE before any DOWN is
        // ignored.
        this.activePointerId = INVALID_POINTER_ID;
        gestureDetector = new ScaleRotateDetector(new MoveGestureListener());
    }

    /**
     * This override onTouch event of a View that is triggered
     * whenever the view is touched by any pointer.
     *
     * @param v Currently touched view.
     * @param event Motion event that triggered the onTouch event.
     * @return Always true.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // When enabled inside a NeonLayout, the shared font view is dragged first, using the same
        // pointer state as the touched view below.
        if (enable) {
            if (activity instanceof NeonLayout) {
                // The font view is read from NeonLayout's static field on every event.
                View font = NeonLayout.imageViewFont;
                gestureDetector.onTouchEvent(font, event);
                int action = event.getAction();
                int actionMasked = event.getActionMasked() & MotionEvent.ACTION_MASK;

                switch (actionMasked) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getX();
                        lastY = event.getY();
                        Rect fontRect = new Rect(font.getLeft(), font.getTop(), font.getRight(), font.getBottom());
                        // Pointer ids stay stable while indices shift as other fingers lift, so
                        // the id is tracked rather than the index.
                        activePointerId = event.getPointerId(0);
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The index is -1 once UP or CANCEL has reset the id; such moves are
                        // skipped.
                        int pointerIndexMove = event.findPointerIndex(activePointerId);
                        if (pointerIndexMove != -1) {
                            float currentX = event.getX(pointerIndexMove);
                            float currentY = event.getY(pointerIndexMove);
                            // Dragging pauses while the gesture detector reports a multi-touch
                            // gesture in progress.
                            if (!gestureDetector.inProgress) {
                                // Example: down at (100, 50) and move to (130, 40) translates by
                                // (30, -10).
                                translateView(font, currentX - lastX, currentY - lastY);
                            }
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        activePointerId = INVALID_POINTER_ID;
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        // The lifted pointer's index is packed into the action bits.
                        int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK)
                                >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                        int pointerId = event.getPointerId(pointerIndex);
                        if (pointerId == activePointerId) {
                            // This was our active pointer going up. Choose a new
                            // active pointer and adjust accordingly.
                            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                            lastX = event.getX(newPointerIndex);
                            lastY = event.getY(newPointerIndex);
                            activePointerId = event.getPointerId(newPointerIndex);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        activePointerId = INVALID_POINTER_ID;
                        break;
                }
            }
        }
        // Always runs, enabled or not, so the touched view is dragged in every case.
        gestureDetector.onTouchEvent(v, event);
        int action = event.getAction();
        int actionMasked = event.getActionMasked() & MotionEvent.ACTION_MASK;
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                Rect fontRect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                activePointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                int pointerIndexMove = event.findPointerIndex(activePointerId);
                if (pointerIndexMove != -1) {
                    float currentX = event.getX(pointerIndexMove);
                    float currentY = event.getY(pointerIndexMove);
                    if (!gestureDetector.inProgress) {
                        translateView(v, currentX - lastX, currentY - lastY);
                    } else {
                        // Returns early while a gesture is in progress; the result is still true.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                activePointerId = INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                    activePointerId = event.getPointerId(newPointerIndex);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                activePointerId = INVALID_POINTER_ID;
                break;
        }
        // Returning true keeps the rest of this touch sequence coming to this listener.
        return true;
    }

    /**
     * A method to perform translation or sliding motion of the touched view.
     *
     * @param view Currently Touched view.
     * @param byX Translates view by x-coordinate.
     * @param byY Translates view by y-coordinate.
     */
    public static void translateView(View view, float byX, float byY) {
        // The delta is mapped through the view's own matrix, which ignores translation but applies
        // scale and rotation. Example: at scale 2, a delta of (10, 0) becomes (20, 0).
        float deltas[] = new float[]{byX, byY};
        view.getMatrix().mapVectors(deltas);
        view.setTranslationX(view.getTranslationX() + deltas[0]);
        view.setTranslationY(view.getTranslationY() + deltas[1]);
    }

    /**
     * Gesture listener that records the focus of the gesture detector.
     */
    public class MoveGestureListener extends ScaleRotateDetector.ScaleListenerBase implements ScaleRotateDetector.GestureListener {
        /**
         * Last focus point of the gesture.
         */
        public Vector2D lastFocus;
        /**
         * Last focus x coordinate of a pointer.
         */
        public float lastFocusX;
        /**
         * Last focus y coordinate of a pointer.
         */
        public float lastFocusY;

        /**
         * Constructor to initialize the lastfocus (event) of the Vector2D instance.
         */
        public MoveGestureListener() {
            // Focus starts at the origin until the first onMove.
            lastFocus = new Vector2D(0, 0);
        }

        /**
         * Stores the current focus of the detector.
         */
        @Override
        public boolean onMove(View v, ScaleRotateDetector detector) {
            // Only records the focus; the view is not moved here.
            lastFocusX = detector.focusX;
            lastFocusY = detector.focusY;
            lastFocus.set(detector.focus);
            return true;
        }
    }
}
