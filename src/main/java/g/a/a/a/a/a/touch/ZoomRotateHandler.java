/*
 * Scales and rotates the selected sticker as the finger moves, relative to the view's center
 * point. The scale is the finger's current distance from center divided by oldDistance, and the
 * rotation is the current angle minus oldAngle. Both are applied to initialMatrix, and brush
 * shapes only scale. On release, listeners are told the zoom finished.
 */
package g.a.a.a.a.a.touch;

import android.view.MotionEvent;

import brush.BrushShape;
import brush.FixedScaleSticker;
import brush.StickerCanvasView;
import app.drawing.BaseItem;

public class ZoomRotateHandler implements StickerTouchListener {
    @Override
    public void onDown(StickerCanvasView stickerView, MotionEvent event) {

    }

    @Override
    public void onMove(StickerCanvasView stickerView, MotionEvent event) {
        BaseItem sticker = stickerView.currentSticker;
        if (sticker != null) {
            // Brush shapes are detected here so that the rotation step below can be skipped for
            // them.
            boolean isBrushShape = sticker instanceof BrushShape;
            float newDistance;
            if (sticker instanceof FixedScaleSticker) {
                // Fixed-scale stickers keep a scale factor of 1
                newDistance = stickerView.oldDistance;
            } else {
                newDistance = stickerView.calculateDistance(stickerView.center.x,
                        stickerView.center.y, event.getX(), event.getY());
            }
            float newRotation = stickerView.calculateAngle(stickerView.center.x,
                    stickerView.center.y, event.getX(), event.getY());

            // Starting from initialMatrix on every move yields the full transform since the
            // gesture began, so repeated move events do not compound. For example, with
            // oldDistance 100 and the finger now 150 away, the scale is 1.5; with oldAngle 10 and
            // a new angle of 40, the rotation is 30 degrees.
            stickerView.drawMatrix.set(stickerView.initialMatrix);
            stickerView.drawMatrix.postScale(newDistance / stickerView.oldDistance, newDistance / stickerView.oldDistance,
                    stickerView.center.x, stickerView.center.y);
            // Brush shapes are scaled but never rotated
            if (!isBrushShape) {
                stickerView.drawMatrix
                        .postRotate(newRotation - stickerView.oldAngle, stickerView.center.x, stickerView.center.y);
            }

            sticker.matrix.set(stickerView.drawMatrix);
        }
    }

    @Override
    public void onUp(StickerCanvasView stickerView, MotionEvent event) {
        // Only the listener call is guarded; nothing else happens on release.
        if (stickerView.getOnStickerOperationListener() != null) {
            stickerView.getOnStickerOperationListener()
                    .onStickerZoomFinished(stickerView.getCurrentSticker());
        }
    }
}
