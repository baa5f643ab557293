package app.core.gesture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Two-finger gesture detector: while two pointers are down it scales and rotates the touched view
 * by the change of the span between them (scale kept within MIN_SCALE..MAX_SCALE), tracks their
 * focus, and reports each step to its listener.
 */
public class ScaleRotateDetector {

    public static final float MIN_SCALE = 0.5f;
    public static final float MAX_SCALE = 10f;

    public GestureListener listener;
    /** True while a two-finger gesture runs. */
    public boolean inProgress;
    public float focusX, focusY;
    public Vector2D focus = new Vector2D(0, 0);
    public Vector2D previousSpan = new Vector2D(0, 0);

    public ScaleRotateDetector(GestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    inProgress = true;
                    track(event, previousSpan);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (inProgress && event.getPointerCount() >= 2) {
                    Vector2D span = new Vector2D(0, 0);
                    track(event, span);
                    float oldLength = length(previousSpan), newLength = length(span);
                    if (oldLength > 0 && newLength > 0) {
                        float scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, view.getScaleX() * newLength / oldLength));
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                        view.setRotation(view.getRotation() + Vector2D.angleBetween(previousSpan, span));
                    }
                    previousSpan.set(span);
                    listener.onMove(view, this);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() <= 2) inProgress = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                inProgress = false;
                break;
        }
        return true;
    }

    /** Stores the span between the first two pointers in span, and their midpoint as focus. */
    public void track(MotionEvent event, Vector2D span) {
        span.x = event.getX(1) - event.getX(0);
        span.y = event.getY(1) - event.getY(0);
        focusX = (event.getX(0) + event.getX(1)) / 2f;
        focusY = (event.getY(0) + event.getY(1)) / 2f;
        focus.x = focusX;
        focus.y = focusY;
    }

    public static float length(Vector2D v) {
        return (float) Math.hypot(v.x, v.y);
    }

    public static class ScaleListenerBase {
    }

    public interface GestureListener {
        boolean onMove(View view, ScaleRotateDetector detector);
    }
}
