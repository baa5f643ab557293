/*
 * Keeps the pan and zoom state on the ZoomLayout's fields and updates them event by event. Down
 * records the pan start, move writes dx and dy, and up keeps them in prevDx and prevDy for the
 * next gesture. Every event then goes to the scale detector.
 */
package app.editor.callbacks;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import halloween.photo.editor.halloween.photo.frames.frame.ZoomLayout;

/**
 * Pinch and drag on a ZoomLayout: one finger pans once zoomed in, a second finger zooms (the
 * detector reports to the layout's onScale), and each step is applied with applyTransform. A tap
 * tells the layout's listener (ZoomLayout.notifyTouch 1). Nothing happens while the layout's
 * enableTouch is off.
 */
public class ZoomTouchListener implements View.OnTouchListener {
    public final ZoomLayout layout;
    public final ScaleGestureDetector detector;
    public boolean moved;

    public ZoomTouchListener(ZoomLayout layout, ScaleGestureDetector detector) {
        this.layout = layout;
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false lets other handlers take the event, and the detector gets nothing.
        if (!layout.enableTouch) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                // At scale 1 or below no drag starts, and touchMode keeps its value from the last
                // gesture.
                if (layout.scale > 1.0F) {
                    layout.touchMode = ZoomLayout.TouchMode.DRAG;
                    // The saved offset is subtracted so the pan resumes where it stopped: with
                    // prevDx 30, a touch at x 100 gives startX 70, and moving to 120 gives dx 50.
                    layout.startX = event.getX() - layout.prevDx;
                    layout.startY = event.getY() - layout.prevDy;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (layout.touchMode == ZoomLayout.TouchMode.DRAG) {
                    layout.dx = event.getX() - layout.startX;
                    layout.dy = event.getY() - layout.startY;
                    moved = true;
                }
                break;
            // A second finger marks the gesture as moved, so the final lift is not reported as a
            // tap.
            case MotionEvent.ACTION_POINTER_DOWN:
                layout.touchMode = ZoomLayout.TouchMode.ZOOM;
                moved = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers ends zooming, and the remaining finger cannot drag
                // until a new down.
                layout.touchMode = ZoomLayout.TouchMode.NONE;
                break;
            case MotionEvent.ACTION_UP:
                layout.touchMode = ZoomLayout.TouchMode.NONE;
                layout.prevDx = layout.dx;
                layout.prevDy = layout.dy;
                if (!moved) {
                    ZoomLayout.notifyTouch(layout, 1);
                }
                break;
            default:
                break;
        }
        detector.onTouchEvent(event);
        // Dragging is applied only at scale 1 or above, while zooming is applied at any scale.
        if ((layout.touchMode == ZoomLayout.TouchMode.DRAG && layout.scale >= 1.0F)
                || layout.touchMode == ZoomLayout.TouchMode.ZOOM) {
            layout.applyTransform();
        }
        return true;
    }
}
