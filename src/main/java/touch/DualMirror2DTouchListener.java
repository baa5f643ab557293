package touch;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import halloween.photo.editor.halloween.photo.frames.mirror.Mirror2D_2Layer;

/**
 * This class handles the scale of DualLayer-Image
 */
public class DualMirror2DTouchListener implements View.OnTouchListener {

    /**
     * Mirror2D_2Layer instance to interact with layout's inner elements
     */
    public final Mirror2D_2Layer layer;
    /**
     * ScaleGestureDetector instance to handle the scaling performed on the layout through touch.
     */
    public final ScaleGestureDetector scaleDetector;
    /**
     * Layer that shows the mirrored transform of the first layer.
     */
    public final Mirror2D_2Layer secondLayer;


    /**
     * secondLayer only receives a mirrored copy of layer's transform; touches on it are not
     * handled here.
     */
    public DualMirror2DTouchListener(Mirror2D_2Layer layer, ScaleGestureDetector detector, Mirror2D_2Layer secondLayer) {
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
        final Mirror2D_2Layer.TouchMode NONE = Mirror2D_2Layer.TouchMode.NONE, DRAG = Mirror2D_2Layer.TouchMode.DRAG, ZOOM = Mirror2D_2Layer.TouchMode.ZOOM;

        // handle translate behaviours
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A drag starts only when zoomed past 1.35; below that, a single touch does
                // nothing here.
                if (layer.scale > 1.35f) {
                    layer.mode = DRAG;
                    // Subtracting the last translation lets a new drag continue from where the
                    // previous one ended. Example: lastTranslateX 40 and a touch at 200 give
                    // startX 160.
                    layer.startX = event.getX() - layer.lastTranslateX;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                layer.mode = DRAG;
                // The finger left down drags on from the current offset.
                layer.startX = event.getX(event.getActionIndex() == 0 ? 1 : 0) - layer.translateX;
                break;

            case MotionEvent.ACTION_UP:
                layer.mode = NONE;
                // Only X is saved; this listener never moves the image vertically by dragging.
                layer.lastTranslateX = layer.translateX;
                break;

            case MotionEvent.ACTION_POINTER_1_DOWN:
                layer.mode = ZOOM;
                break;

            case MotionEvent.ACTION_MOVE:
                if (layer.mode == DRAG) {
                    layer.translateX = event.getX() - layer.startX;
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
            // Example: width 1000 at scale 1.35 gives (1350 - 1000) / 2 / 1.35 ≈ 129.6. At scale 1
            // the bound is 0, so the image cannot move.
            float maxDx = (imgTransWidth * layer.scale - imgTransWidth) / 2.0f / layer.scale;
            float imgTransHeight = layer.getImageView().getHeight();
            float maxDy = (imgTransHeight * layer.scale - imgTransHeight) / 2.0f / layer.scale;

            // keep the translation within the bounds of the scaled image
            layer.translateX = Math.min(Math.max(layer.translateX, -maxDx), maxDx);
            layer.translateY = Math.min(Math.max(layer.translateY, -maxDy), maxDy);
            layer.applyTransform();

            // mirror the transform onto the second layer
            float scaleX = layer.scale;
            // Negative X scale flips the second layer horizontally. translateX is copied as is,
            // while translateY is negated.
            secondLayer.getImageView().setScaleX(-scaleX);
            secondLayer.getImageView().setScaleY(scaleX);
            secondLayer.getImageView().setTranslationX(layer.translateX);
            secondLayer.getImageView().setTranslationY(-layer.translateY);
        }
        return true;
    }

}
