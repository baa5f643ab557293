package g.a.a.a.a.a.touch;

import android.view.MotionEvent;

import brush.StickerView2;

public class EditHandler implements StickerTouchListener {
    @Override
    public void onDown(StickerView2 stickerView, MotionEvent event) {

    }

    @Override
    public void onMove(StickerView2 stickerView, MotionEvent event) {

    }

    @Override
    public void onUp(StickerView2 stickerView, MotionEvent event) {
        // Fires on release only and hands the current selection to the listener unchanged.
        stickerView.operationListener.onStickerEdit(stickerView.currentSticker);
    }
}
