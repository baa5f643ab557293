/*
 * Handles sticker touches: a press does nothing, and dragging a handle scales and rotates the
 * current sticker around the view's center. A click casts the listener to the editor's
 * NoOpStickerListener type. On each move the scale is rebuilt from initialMatrix, using the ratio
 * of the current center-to-touch distance to oldDistance and the angle change since oldRotation. A
 * size floor of minWidth and minHeight stops further shrinking, while rotation still follows the
 * finger.
 */
package app.editor.callbacks;

import android.graphics.Matrix;
import android.view.MotionEvent;

import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;
import halloween.photo.editor.halloween.photo.frames.frame.StickerView;

import java.util.Objects;

public class StickerGestureHandler implements StickerTouchHandler {

    @Override
    public void onStickerDown(StickerView view, MotionEvent event) {

    }

    @Override
    public void onStickerScale(StickerView view, MotionEvent event) {
        // Nothing happens unless a handle is being dragged.
        if (view.currentHandle != null) {
            // Calculate distance from center to touch point
            float distance = view.distance(view.center.x, view.center.y, event.getX(), event.getY());
            // Calculate angle from center to touch point
            float angle = view.angle(view.center.x, view.center.y, event.getX(), event.getY());

            // Calculate new scale based on distance change
            view.currentMatrix.set(view.initialMatrix);
            // Trial copy, scaled about the origin only to measure the new width and height; it is
            // never applied to the sticker.
            Matrix tempMatrix = new Matrix();
            tempMatrix.set(view.currentMatrix);

            // For example, oldDistance 100 and distance 50 give 0.5, which would halve the
            // sticker.
            float scale = distance / view.oldDistance;
            tempMatrix.postScale(scale, scale, 0, 0);

            float[] values = new float[9];
            tempMatrix.getValues(values);
            // abs keeps the size positive when the matrix entry is negative.
            float width = Math.abs(values[Matrix.MSCALE_X] * view.currentHandle.getWidth());
            float height = Math.abs(values[Matrix.MSCALE_Y] * view.currentHandle.getHeight());

            // Clamps only when three things hold: the trial size is at or below the minimum, the
            // current size already is too, and the gesture is not enlarging. For example, trial
            // width 40, minWidth 50, current width 45 and scale 0.9 clamp.
            if ((width <= view.minWidth || height <= view.minHeight)
                    && (view.currentHandle.getScale(view.currentHandle.matrix) * view.currentHandle.getWidth() <= view.minWidth
                            || view.currentHandle.getScale(view.currentHandle.matrix) * view.currentHandle.getHeight() <= view.minHeight)
                    && scale <= 1) {
                // At minimum size and not growing: keep the previous scale
                if (view.scaleX != 0 && view.scaleY != 0) {
                    // Reapplies the last stored scale so the sticker stays at its floor size; this
                    // is skipped while no scale has been stored yet.
                    view.currentMatrix.postScale(view.scaleX, view.scaleY, view.center.x, view.center.y);
                }
                // The rotation is the angle change since the gesture began, applied in both
                // branches.
                float newRotation = angle - view.oldRotation;
                view.currentMatrix.postRotate(newRotation, view.center.x, view.center.y);
                view.currentHandle.matrix.set(view.currentMatrix);
            } else {
                // Store scale
                view.scaleX = distance / view.oldDistance;
                view.scaleY = distance / view.oldDistance;
                // The stored scaleX and scaleY are reused by the clamped branch on later moves.
                view.currentMatrix.postScale(view.scaleX, view.scaleY, view.center.x, view.center.y);

                // Calculate new rotation based on angle change
                float newRotation = angle - view.oldRotation;
                view.currentMatrix.postRotate(newRotation, view.center.x, view.center.y);
                view.currentHandle.matrix.set(view.currentMatrix);
            }
        }
    }

    @Override
    public void onStickerClick(StickerView view, MotionEvent event) {
        if (view.getOnStickerOperationListener() != null) {
            StickerView.OnStickerOperationListener listener = view.getOnStickerOperationListener();
            view.getCurrentSticker();
            Objects.requireNonNull((PhotoEditorActivity.NoOpStickerListener) listener);
        }

    }
}
