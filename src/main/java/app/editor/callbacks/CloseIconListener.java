/*
 * A touch handler for the sticker close icon. Press and scale do nothing. A click removes the
 * sticker the view is handling, releases it and redraws the view.
 */
package app.editor.callbacks;

import android.view.MotionEvent;

import halloween.photo.editor.halloween.photo.frames.frame.StickerView;

/**
 * The close icon's event: a tap removes the handled sticker.
 */
public class CloseIconListener implements StickerTouchHandler {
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
            view.stickers.remove(sticker);
            sticker.release();
            // Cleared after release so the view holds no reference to the released sticker.
            view.handlingSticker = null;
            view.currentHandle = null;
            view.invalidate();
        }
    }
}
