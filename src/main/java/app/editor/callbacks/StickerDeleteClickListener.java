/*
 * Dialog button listener that asks AppHelper to request a permission for the given sticker screen,
 * sticker id and index.
 */
package app.editor.callbacks;

import android.content.DialogInterface;

import halloween.photo.editor.halloween.photo.frames.frame.StickerActivityLibSticker;

public class StickerDeleteClickListener implements DialogInterface.OnClickListener {

    public final StickerActivityLibSticker sticker;
    public final String stickerId;
    public final int index;

    public StickerDeleteClickListener(StickerActivityLibSticker sticker, String stickerId, int index) {
        this.sticker = sticker;
        this.stickerId = stickerId;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is ignored, so every button of the dialog this listener is attached to makes the
        // same request.
        AppHelper.getInstance().requestPermission(sticker, stickerId, index);
    }
}
