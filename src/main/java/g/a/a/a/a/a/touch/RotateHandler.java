package g.a.a.a.a.a.touch;

import android.view.MotionEvent;

import brush.StickerCanvasView;
import app.drawing.BaseItem;

/**
 * Applies a rotation when the control is released. onDown and onMove do nothing, so nothing
 * changes while dragging.
 */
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
        stickerView.drawMatrix.postRotate(-stickerView.getCurrentSticker().getRotation(), stickerView.center.x, stickerView.center.y);
        BaseItem sticker = stickerView.currentSticker;

        // Matrix.set copies the values, so later edits to drawMatrix leave the sticker's matrix
        // alone.
        sticker.matrix.set(stickerView.drawMatrix);
    }
}
