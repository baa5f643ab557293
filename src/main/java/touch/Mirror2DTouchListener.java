package touch;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import halloween.photo.editor.halloween.photo.frames.mirror.Mirror2D_2Layer;

/**
 * This class handles the scale of Mirror2D-Image
 */
public class Mirror2DTouchListener implements View.OnTouchListener {

    /**
     * Mirror2D_2Layer instance to interact with layout's inner elements
     */
    public final Mirror2D_2Layer layer;
    /**
     * ScaleGestureDetector instance to handle the scaling performed on the layout through touch.
     */
    public final ScaleGestureDetector scaleDetector;

    /**
     * The scale detector is fed every event after the drag handling.
     */
    public Mirror2DTouchListener(Mirror2D_2Layer layer, ScaleGestureDetector detector) {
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
        final Mirror2D_2Layer.TouchMode NONE = Mirror2D_2Layer.TouchMode.NONE, DRAG = Mirror2D_2Layer.TouchMode.DRAG, ZOOM = Mirror2D_2Layer.TouchMode.ZOOM;

        // handle translate behaviours
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A drag starts only when zoomed past 1.35; below that, a single touch does
                // nothing here.
                if (layer.scale > 1.35f) {
                    layer.mode = DRAG;
                    // Subtracting the last translation makes a new drag resume from the saved
                    // offset. Example: lastTranslateY 30 and a touch at y 300 give startY 270.
                    layer.startX = event.getX() - layer.lastTranslateX;
                    layer.startY = event.getY() - layer.lastTranslateY;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // When one finger of a pinch lifts, the remaining finger drags on from the current
                // offset.
                layer.mode = DRAG;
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
        if ((layer.mode == DRAG && layer.scale >= 1.35f) || layer.mode == ZOOM) {
            // Keeps parent views from taking over the gesture while zoomed.
            layer.getParent().requestDisallowInterceptTouchEvent(true);
            float imgTransWidth = layer.getImageView().getWidth();
            // Example: width 1000 at scale 2 gives (2000 - 1000) / 2 / 2 = 250, so translateX
            // stays within ±250.
            float maxDx = (imgTransWidth * layer.scale - imgTransWidth) / 2.0f / layer.scale;
            float imgTransHeight = layer.getImageView().getHeight();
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
