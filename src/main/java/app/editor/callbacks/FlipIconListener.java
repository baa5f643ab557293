package app.editor.callbacks;

import android.view.MotionEvent;

import halloween.photo.editor.halloween.photo.frames.frame.StickerView;

/**
 * The flip icon's event: a tap mirrors the handled sticker left to right about its centre.
 */
public class FlipIconListener implements StickerTouchHandler {
    @Override
    public void onStickerDown(StickerView view, MotionEvent event) {
    }

    @Override
    public void onStickerScale(StickerView view, MotionEvent event) {
    }

    @Override
    public void onStickerClick(StickerView view, MotionEvent event) {
        Sticker sticker = view.handlingSticker;
        if (sticker != null) {
            sticker.matrix.preScale(-1.0F, 1.0F, sticker.getWidth() / 2.0F, sticker.getHeight() / 2.0F);
            sticker.flippedHorizontally = !sticker.flippedHorizontally;
            view.invalidate();
        }
    }
}
