package touch;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import halloween.photo.editor.halloween.photo.frames.mirror.Mirror2D_3Layer;

/**
 * This class handles the scale of DualLayer-Image
 */
public class DualMirror3DTouchListener implements View.OnTouchListener {

    /**
     * Mirror2D_3Layer instance to interact with layout's inner elements
     */
    public final Mirror2D_3Layer layer;
    /**
     * ScaleGestureDetector instance to handle the scaling performed on the layout through touch.
     */
    public final ScaleGestureDetector scaleDetector;
    /**
     * Layer that shows the mirrored transform of the first layer.
     */
    public final Mirror2D_3Layer secondLayer;


    /**
     * secondLayer only receives a mirrored copy of layer's transform; touches on it are not
     * handled here.
     */
    public DualMirror3DTouchListener(Mirror2D_3Layer layer, ScaleGestureDetector detector, Mirror2D_3Layer secondLayer) {
        this.layer = layer;
        this.scaleDetector = detector;
        this.secondLayer = secondLayer;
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
        final Mirror2D_3Layer.TouchMode NONE = Mirror2D_3Layer.TouchMode.NONE, DRAG = Mirror2D_3Layer.TouchMode.DRAG, ZOOM = Mirror2D_3Layer.TouchMode.ZOOM;

        // handle translate behaviours
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A single finger drags only when the scale is above 3.
                if (layer.scale > 3f) {
                    layer.mode = DRAG;
                    // Only Y is tracked; subtracting the last offset makes a new drag resume from
                    // it.
                    layer.startY = event.getY() - layer.lastTranslateY;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                layer.mode = DRAG;
                // The finger left down drags on from the current offset.
                layer.startY = event.getY(event.getActionIndex() == 0 ? 1 : 0) - layer.translateY;
                break;

            case MotionEvent.ACTION_UP: // move the image along the y axis only
                layer.mode = NONE;
                layer.lastTranslateY = layer.translateY;
                break;

            case MotionEvent.ACTION_POINTER_1_DOWN:
                // A second finger switches to zoom, which skips the drag update on MOVE.
                layer.mode = ZOOM;
                break;

            case MotionEvent.ACTION_MOVE:
                if (layer.mode == DRAG) {
                    layer.translateY = event.getY() - layer.startY;
                }
                break;
        }

        // handle scale behaviours
        scaleDetector.onTouchEvent(event);
        // Runs after the scale detector, so a pinch's new scale is used in the bounds below.
        if ((layer.mode == DRAG && layer.scale >= 3f) || layer.mode == ZOOM) {
            // Keeps parent views from taking over the gesture while zoomed.
            layer.getParent().requestDisallowInterceptTouchEvent(true);
            float imgTransWidth = layer.getImageView().getWidth();
            // Example: width 900 at scale 3 gives (2700 - 900) / 2 / 3 = 300.
            float maxDx = (imgTransWidth * layer.scale - imgTransWidth) / 2.0f / layer.scale;
            float imgTransHeight = layer.getImageView().getHeight();
            float maxDy = (imgTransHeight * layer.scale - imgTransHeight) / 2.0f / layer.scale;

            float scaleX = layer.scale;
            // keep the translation within the bounds of the scaled image
            layer.translateX = Math.min(Math.max(layer.translateX, -maxDx), maxDx);
            // translateX is clamped as well, so an X offset set elsewhere is pulled back inside
            // when zooming out.
            layer.translateY = Math.min(Math.max(layer.translateY, -maxDy), maxDy);

            // The transform is written straight to the image view here.
            layer.getImageView().setScaleX(layer.scale);
            layer.getImageView().setScaleY(layer.scale);
            layer.getImageView().setTranslationX(layer.translateX);
            layer.getImageView().setTranslationY(layer.translateY);

            // mirror the transform onto the second layer
            secondLayer.getImageView().setScaleX(-scaleX);
            // Negative X scale flips the second layer horizontally. translateX is copied as is,
            // while translateY is negated.
            secondLayer.getImageView().setScaleY(scaleX);
            secondLayer.getImageView().setTranslationX(layer.translateX);
            secondLayer.getImageView().setTranslationY(-layer.translateY);
        }
        return true;
    }

}
