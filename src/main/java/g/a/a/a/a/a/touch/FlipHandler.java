/*
 * Mirrors the selected sticker horizontally when the touch is released and notifies the listener;
 * with no selection nothing happens.
 */
package g.a.a.a.a.a.touch;

import android.view.MotionEvent;

import brush.StickerCanvasView;
import app.drawing.BaseItem;

public class FlipHandler implements StickerTouchListener {
    @Override
    public void onDown(StickerCanvasView stickerView, MotionEvent event) {

    }

    @Override
    public void onMove(StickerCanvasView stickerView, MotionEvent event) {

    }

    @Override
    public void onUp(StickerCanvasView stickerView, MotionEvent event) {
        BaseItem sticker = stickerView.currentSticker;
        if (sticker != null) {
            // Mirror horizontally around the sticker's center
            sticker.getCenter(stickerView.center);
            // preScale applies the flip before the sticker's existing transform, so the mirror
            // happens in the sticker's own frame.
            sticker.matrix.preScale(-1, 1, stickerView.center.x,
                    stickerView.center.y);
            // The flag is toggled to match the matrix, so two flips restore both.
            sticker.mirrorX = !sticker.mirrorX;
            if (stickerView.operationListener != null) {
                stickerView.operationListener.onStickerFlipped(sticker);
            }
            stickerView.invalidate();
        }
    }
}
