/*
 * On release, rebuilds the current sticker's matrix as initialMatrix turned back by the sticker's
 * rotation about the view's center point. initialMatrix and center are read as they stand and are
 * not refreshed here.
 */
package g.a.a.a.a.a.touch;

import android.view.MotionEvent;

import brush.StickerCanvasView;

public class RotateHandler implements StickerTouchListener {
    @Override
    public void onDown(StickerCanvasView stickerView, MotionEvent event) {

    }

    @Override
    public void onMove(StickerCanvasView stickerView, MotionEvent event) {

    }

    @Override
    public void onUp(StickerCanvasView stickerView, MotionEvent event) {
        // Undo the sticker's current rotation around its center
        stickerView.drawMatrix.set(stickerView.initialMatrix);
        // For example, if getRotation reports 30, the result is initialMatrix rotated by -30
        // degrees about center.
        stickerView.drawMatrix.postRotate(-stickerView.getCurrentSticker().getRotation(), stickerView.center.x, stickerView.center.y);

        stickerView.currentSticker.matrix.set(stickerView.drawMatrix);
    }
}
