/*
 * Turns touches on one view into changes of its translation, scale and rotation. ACTION_DOWN
 * starts a one-finger drag; a second finger switches to pinch mode, which records the finger
 * distance, angle, scale and rotation at that moment, and each later move sets the view relative
 * to those.
 */
package app.touch.gesture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves a view with one finger; two fingers also scale and turn it.
 */
public class MultiTouchListener implements View.OnTouchListener {
    /**
     * Raw screen position of the last event, since coordinates local to the view would shift as
     * the view moves.
     */
    private float lastX, lastY;
    private float startDistance, startAngle, startScale, startRotation;
    /**
     * Cleared only by the next ACTION_DOWN, so once a finger of a pair lifts, the one left does
     * not drag.
     */
    private boolean twoFingers;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                twoFingers = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    twoFingers = true;
                    startDistance = distance(event);
                    startAngle = angle(event);
                    startScale = view.getScaleX();
                    startRotation = view.getRotation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (twoFingers && event.getPointerCount() >= 2) {
                    if (startDistance > 0) {
                        // Scale follows the finger spread, e.g. start scale 1, start distance 200
                        // px, now 300 px gives 1.5; the check avoids dividing by zero.
                        float scale = startScale * distance(event) / startDistance;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    // Adds the turn of the finger line, e.g. rotation 10 with the line going from
                    // 30 to 45 degrees gives 25.
                    view.setRotation(startRotation + angle(event) - startAngle);
                } else if (!twoFingers) {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                break;
            default:
                break;
        }
        return true;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
