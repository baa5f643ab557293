/*
 * Deletes the selected sticker when the touch is released, then notifies the view's listener,
 * clears the selection and redraws; down and move do nothing.
 */
package g.a.a.a.a.a.touch;

import android.view.MotionEvent;

import brush.StickerCanvasView;
import app.drawing.BaseItem;

public class DeleteHandler implements StickerTouchListener {
    @Override
    public void onDown(StickerCanvasView stickerView, MotionEvent event) {

    }

    @Override
    public void onMove(StickerCanvasView stickerView, MotionEvent event) {

    }

    @Override
    public void onUp(StickerCanvasView stickerView, MotionEvent event) {
        BaseItem sticker = stickerView.currentSticker;
        // A null or already-removed sticker fails this check, so the release does nothing.
        if (stickerView.stickers.contains(sticker)) {
            stickerView.stickers.remove(sticker);
            if (stickerView.operationListener != null) {
                stickerView.operationListener.onStickerDeleted(sticker);
            }
            // Checked again after the callback, so a selection changed during onStickerDeleted is
            // kept.
            if (stickerView.currentSticker == sticker) {
                stickerView.currentSticker = null;
            }
            stickerView.invalidate();
        }
    }
}
