/*
 * Callbacks that each receive a StickerView and a MotionEvent: one for a press, one for scaling,
 * one for a click.
 */
package app.editor.callbacks;

import android.view.MotionEvent;

import halloween.photo.editor.halloween.photo.frames.frame.StickerView;

public interface StickerTouchHandler {
    void onStickerDown(StickerView view, MotionEvent event);

    void onStickerScale(StickerView view, MotionEvent event);

    void onStickerClick(StickerView view, MotionEvent event);
}
