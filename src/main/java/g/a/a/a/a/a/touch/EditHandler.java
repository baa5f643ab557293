/*
 * On release, passes the current sticker, even if it is null, to operationListener.onStickerEdit;
 * operationListener must be set.
 */
package g.a.a.a.a.a.touch;

import android.view.MotionEvent;

import brush.StickerCanvasView;

public class EditHandler implements StickerTouchListener {
    @Override
    public void onDown(StickerCanvasView stickerView, MotionEvent event) {

    }

    @Override
    public void onMove(StickerCanvasView stickerView, MotionEvent event) {

    }

    @Override
    public void onUp(StickerCanvasView stickerView, MotionEvent event) {
        stickerView.operationListener.onStickerEdit(stickerView.currentSticker);
    }
}
