package touch;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import halloween.photo.editor.halloween.photo.frames.mirror.Mirror2D_3L;

/**
 * This class handles the scale of Mirror3Layer-Image
 */
public class Mirror3LTouchListener implements View.OnTouchListener {

    /**
     * Mirror2D_3L instance to interact with layout's inner elements
     */
    public final Mirror2D_3L layer;
    /**
     * ScaleGestureDetector instance to handle the scaling performed on the layout through touch.
     */
    public final ScaleGestureDetector scaleDetector;

    /**
     * The scale detector is fed every event after the drag handling.
     */
    public Mirror3LTouchListener(Mirror2D_3L layer, ScaleGestureDetector detector) {
        this.layer = layer;
        this.scaleDetector = detector;
    }

    /**
     * A Callback for the touch events occured on it.
     *
     * @param v     Currently touched view.
     * @param event Motion event that triggered the onTouch event.
     * @return Always true.
     * @see View.OnTouchListener
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final Mirror2D_3L.TouchMode NONE = Mirror2D_3L.TouchMode.NONE, DRAG = Mirror2D_3L.TouchMode.DRAG, ZOOM = Mirror2D_3L.TouchMode.ZOOM;

        // handle translate behaviours
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // This layout needs a scale above 1.9 before a single finger drags.
                if (layer.scale > 1.9f) {
                    layer.mode = DRAG;
                    // Subtracting the last translation makes a new drag resume from the saved
                    // offset.
                    layer.startX = event.getX() - layer.lastTranslateX;
                    layer.startY = event.getY() - layer.lastTranslateY;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                layer.mode = DRAG;
                // The finger left down drags on from the current offset.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                layer.startX = event.getX(stays) - layer.translateX;
                layer.startY = event.getY(stays) - layer.translateY;
                break;

            case MotionEvent.ACTION_UP:
                layer.mode = NONE;
                // Saved so the next DOWN can resume from this offset.
                layer.lastTranslateX = layer.translateX;
                layer.lastTranslateY = layer.translateY;
                break;

            case MotionEvent.ACTION_POINTER_1_DOWN:
                // A second finger switches to zoom, which skips the drag update on MOVE.
                layer.mode = ZOOM;
                break;

            case MotionEvent.ACTION_MOVE:
                if (layer.mode == DRAG) {
                    layer.translateX = event.getX() - layer.startX;
                    layer.translateY = event.getY() - layer.startY;
                }
                break;
        }

        // handle scale behaviours
        scaleDetector.onTouchEvent(event);
        // Runs after the scale detector, so a pinch's new scale is used in the bounds below.
        if ((layer.mode == DRAG && layer.scale >= 1.9f) || layer.mode == ZOOM) {
            // Keeps parent views from taking over the gesture while zoomed.
            layer.getParent().requestDisallowInterceptTouchEvent(true);
            float imgTransWidth = layer.getImageView().getWidth();
            float maxDx = (imgTransWidth * layer.scale - imgTransWidth) / 2.0f / layer.scale;
            float imgTransHeight = layer.getImageView().getHeight();
            // Example: height 800 at scale 1.9 gives (1520 - 800) / 2 / 1.9 ≈ 189.5.
            float maxDy = (imgTransHeight * layer.scale - imgTransHeight) / 2.0f / layer.scale;

            // keep the translation within the bounds of the scaled image
            layer.translateX = Math.min(Math.max(layer.translateX, -maxDx), maxDx);
            // Clamping on every pass also pulls an old offset back inside when zooming out.
            layer.translateY = Math.min(Math.max(layer.translateY, -maxDy), maxDy);
            layer.applyTransform();
        }
        return true;
    }

}
