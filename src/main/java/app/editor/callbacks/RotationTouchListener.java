/*
 * Handles touches on a movable view. A two-finger tracker turns the change in angle between the
 * fingers into view rotation, and a single tracked pointer drags the view by translation. Each
 * event passes first through the rotation block, which keeps the tracker's pointer ids, copied
 * previous event and active flag, then through an optional gesture detector, then through the drag
 * switch. Dragging is skipped while the tracker is active. On lift, the rotation snaps to 0, ±90
 * or ±180 when within 5 degrees. The parent is cast to RelativeLayout without a check.
 */
package app.editor.callbacks;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import ads.log.AdLog;

public class RotationTouchListener implements View.OnTouchListener {
    public float maxZoom = 8f;
    public float minZoom = 0.5f;
    public GestureDetector gestureDetector = null;
    /**
     * Rotation is computed on every two-finger move but applied to the view only while this is
     * true, and it starts false.
     */
    public boolean rotationEnabled = false;
    /**
     * Optional. The drag switch calls it on down, move and up.
     */
    public RotationTouchListener.RotationListener rotationListener = null;

    /**
     * Grab point at the last down or pointer switch, in the view's own coordinates. Moves are
     * measured against it.
     */
    public float lastX;
    public float lastY;
    /**
     * Id of the pointer that drives dragging, or INVALID_POINTER_ID after up or cancel.
     */
    public int activePointerId = INVALID_POINTER_ID;

    public TwoFingerTracker rotateGesture = new TwoFingerTracker(new RotateGestureHandler());

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        TwoFingerTracker tracker = rotateGesture;
        int actionMasked = event.getActionMasked();
        // A fresh down clears tracker state left from an earlier gesture before any branch below
        // reads it.
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            tracker.reset();
        }

        // Two-finger rotation tracking
        if (!tracker.gestureInvalid) {
            if (tracker.active) {
                if (actionMasked == MotionEvent.ACTION_UP) {
                    tracker.reset();
                } else if (actionMasked == MotionEvent.ACTION_MOVE) {
                    tracker.update(view, event);
                    // Ignore the move while the pressure ratio has dropped too far
                    if (!(tracker.currentPressure / tracker.previousPressure <= 0.67F)) {
                        RotateGestureHandler handler = (RotateGestureHandler) tracker.listener;
                        NormalizedPointF startVector = handler.startVector;
                        NormalizedPointF currentVector = tracker.currentVector;
                        startVector.normalize();
                        currentVector.normalize();
                        // Degrees between the vector stored by onRotate and the current one; the
                        // factor is 180/π. With start (1,0) and current (0,1), atan2 gives π/2
                        // minus 0, so 90 degrees.
                        float angle = (float) ((Math.atan2(currentVector.y, currentVector.x)
                                - Math.atan2(startVector.y, startVector.x)) * 57.29577951308232);
                        if (rotationEnabled) {
                            float rotation = view.getRotation() + angle;
                            // Keeps the result within -180 to 180. A view at 120 turned by 90
                            // gives 210, which is stored as -150.
                            if (rotation > 180.0F) {
                                rotation -= 360.0F;
                            } else if (rotation < -180.0F) {
                                rotation += 360.0F;
                            }
                            view.setRotation(rotation);
                        }
                    }
                } else if (actionMasked == MotionEvent.ACTION_CANCEL) {
                    tracker.reset();
                } else if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                    // Another finger lands while rotating. The tracker is reset and reseeded: the
                    // old primary id is kept (or the secondary, if the primary was not active) and
                    // the new finger becomes secondary.
                    int primaryId = tracker.primaryPointerId;
                    int secondaryId = tracker.secondaryPointerId;
                    tracker.reset();
                    tracker.previousEvent = MotionEvent.obtain(event);
                    tracker.primaryPointerId = !tracker.primaryActive ? secondaryId : primaryId;
                    tracker.secondaryPointerId = event.getPointerId(event.getActionIndex());
                    tracker.primaryActive = false;
                    // If the kept pointer is missing from this event or equals the new one,
                    // another pointer becomes primary.
                    if (event.findPointerIndex(tracker.primaryPointerId) < 0
                            || tracker.primaryPointerId == tracker.secondaryPointerId) {
                        tracker.primaryPointerId = event.getPointerId(
                                tracker.findOtherPointerIndex(event, tracker.secondaryPointerId, -1));
                    }
                    tracker.update(view, event);
                    ((RotateGestureHandler) tracker.listener).onRotate(view, tracker);
                    tracker.active = true;
                } else if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
                    int pointerCount = event.getPointerCount();
                    int actionIndex = event.getActionIndex();
                    int pointerId = event.getPointerId(actionIndex);
                    boolean gestureEnded;
                    // With more than two fingers down, a lifted tracked finger is replaced by
                    // another one. The gesture ends only when no replacement is found.
                    if (pointerCount > 2) {
                        int primaryId = tracker.primaryPointerId;
                        gestureEnded = false;
                        if (pointerId == primaryId || pointerId == tracker.secondaryPointerId) {
                            boolean primaryLifted = pointerId == primaryId;
                            int newIndex = tracker.findOtherPointerIndex(event,
                                    primaryLifted ? tracker.secondaryPointerId : primaryId, actionIndex);
                            if (newIndex < 0) {
                                gestureEnded = true;
                            } else {
                                if (primaryLifted) {
                                    tracker.primaryPointerId = event.getPointerId(newIndex);
                                    tracker.primaryActive = true;
                                } else {
                                    tracker.secondaryPointerId = event.getPointerId(newIndex);
                                    tracker.primaryActive = false;
                                }
                                tracker.previousEvent = MotionEvent.obtain(event);
                                tracker.update(view, event);
                                ((RotateGestureHandler) tracker.listener).onRotate(view, tracker);
                                tracker.active = true;
                            }
                        }
                        // The stored previous event is swapped for a copy of this one, so the next
                        // update compares against the current layout.
                        tracker.previousEvent.recycle();
                        tracker.previousEvent = MotionEvent.obtain(event);
                        tracker.update(view, event);
                    } else {
                        gestureEnded = true;
                    }
                    // The surviving finger stays as primary while the rest of the tracker is
                    // reset, so a new second finger starts a fresh rotation.
                    if (gestureEnded) {
                        tracker.update(view, event);
                        int remainingId = tracker.primaryPointerId;
                        if (pointerId == remainingId) {
                            remainingId = tracker.secondaryPointerId;
                        }
                        int remainingIndex = event.findPointerIndex(remainingId);
                        tracker.focusX = event.getX(remainingIndex);
                        tracker.focusY = event.getY(remainingIndex);
                        tracker.reset();
                        tracker.primaryPointerId = remainingId;
                        tracker.primaryActive = true;
                    }
                }
            } else if (actionMasked == MotionEvent.ACTION_DOWN) {
                // A first finger only records the primary pointer; rotation needs a second.
                tracker.primaryPointerId = event.getPointerId(0);
                tracker.primaryActive = true;
            } else if (actionMasked == MotionEvent.ACTION_UP) {
                tracker.reset();
            } else if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                // The old copy is recycled before being replaced, since obtain returns a pooled
                // copy that the tracker holds until then.
                MotionEvent previousEvent = tracker.previousEvent;
                if (previousEvent != null) {
                    previousEvent.recycle();
                }
                tracker.previousEvent = MotionEvent.obtain(event);
                int actionIndex = event.getActionIndex();
                int primaryIndex = event.findPointerIndex(tracker.primaryPointerId);
                int newPointerId = tracker.secondaryPointerId = event.getPointerId(actionIndex);
                // Falls back when the primary pointer is missing or is the finger that just went
                // down.
                if (primaryIndex < 0 || primaryIndex == actionIndex) {
                    tracker.primaryPointerId = event.getPointerId(
                            tracker.findOtherPointerIndex(event, newPointerId, -1));
                }
                tracker.primaryActive = false;
                tracker.update(view, event);
                ((RotateGestureHandler) tracker.listener).onRotate(view, tracker);
                tracker.active = true;
            }
        }

        RelativeLayout parent = (RelativeLayout) view.getParent();
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }

        final int action = event.getAction();
        // The masked action's bits are a subset of the raw action, so this and-ing leaves the
        // masked action unchanged.
        switch (event.getActionMasked() & action) {
            case MotionEvent.ACTION_DOWN: {

                // Stops the parent from intercepting the rest of the gesture, so a container
                // cannot take over the drag.
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (rotationListener != null) {
                    rotationListener.onRotationStart(view);
                }

                if(view instanceof MovableStickerView)
                    ((MovableStickerView)view).setBorderVisibility(true);


                // Records the grab point and the pointer whose later moves drive the drag.
                lastX = event.getX();
                lastY = event.getY();
                activePointerId = event.getPointerId(0);
                break;
            }
            case MotionEvent.ACTION_UP: {

                activePointerId = INVALID_POINTER_ID;
                if (rotationListener != null) {
                    rotationListener.onRotationEnd(view);
                }

                // Snaps near right angles: 87 becomes 90, -176 becomes -180, 3 becomes 0, and 45
                // stays. Once one check snaps the value, the later checks cannot match it.
                float finalRotation = view.getRotation();
                float difference90 = Math.abs(90 - Math.abs(finalRotation));
                if (difference90 <= 5) {
                    finalRotation = (finalRotation > 0) ? 90 : -90; // Adjust rotation to 90 or -90 degrees
                }
                float difference0 = Math.abs(0 - Math.abs(finalRotation));
                if (difference0 <= 5) {
                    finalRotation = (finalRotation > 0) ? 0F : -0F;
                }
                float difference180 = Math.abs(180 - Math.abs(finalRotation));
                if (difference180 <= 5) {
                    finalRotation = (finalRotation > 0) ? 180 : -180;
                }
                view.setRotation(finalRotation);
                AdLog.log("testing", "Final Rotation : " + finalRotation);
                break;

            }
            case MotionEvent.ACTION_MOVE: {
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (rotationListener != null) {
                    rotationListener.onRotationMove(view);
                }
                // Returns -1 when the tracked pointer is absent, and the move is then ignored.
                final int pointerIndex = event.findPointerIndex(activePointerId);
                if (pointerIndex != -1) {
                    final float x = event.getX(pointerIndex);
                    final float y = event.getY(pointerIndex);
                    // Drags only when no rotation is active, so two fingers don't rotate and slide
                    // the view at once.
                    if(!rotateGesture.active) {
                        // lastX and lastY are not updated here. The coordinates are local to the
                        // view, which moves with the finger, so the offset from the grab point is
                        // what remains to move. mapVectors turns that local offset into parent
                        // space, taking the view's rotation and scale into account.
                        final float[] point = new float[]{x - lastX, y - lastY};
                        view.getMatrix().mapVectors(point);
                        view.setTranslationX(view.getTranslationX() + point[0]);
                        view.setTranslationY(view.getTranslationY() + point[1]);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                activePointerId = INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // When the tracked finger lifts, the other of the first two indices takes over
                    // and the grab point is reset to it, so the view does not jump.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                    activePointerId = event.getPointerId(newPointerIndex);
                }
                break;
            }
        }
        // Returning true claims every event, so this view keeps receiving the rest of each
        // gesture.
        return true;
    }


    private static final int INVALID_POINTER_ID = -1;

    /**
     * Drag callbacks: start on down, move on each move, end on up. A cancel calls none of them.
     */
    public interface RotationListener {

        void onRotationStart(View view);

        void onRotationMove(View view);

        void onRotationEnd(View view);
    }

    /**
     * Tracker listener that stores the tracker's focus and current vector whenever a two-finger
     * gesture starts or is reseeded.
     */
    public class RotateGestureHandler extends TwoFingerTracker.DefaultTrackerListener {

        public float focusX;
        public float focusY;
        public NormalizedPointF startVector = new NormalizedPointF();

        /**
         * Runs on each second-finger down or replacement. The copied vector becomes the zero-angle
         * reference for later moves.
         */
        public boolean onRotate(View view, TwoFingerTracker tracker) {
            focusX = tracker.focusX;
            focusY = tracker.focusY;
            startVector.set(tracker.currentVector);
            return true;
        }


    }

}
