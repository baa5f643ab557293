package app.editor.callbacks;

import android.content.Context;

/**
 * A text sticker over the photo: a StickerView2 (move, rotate, scale, flip, delete handles) that
 * keeps the TextInfo it was made from, so a double tap can open it for editing.
 */
public class TextSticker extends StickerView2 {
    public TextInfo textInfo = new TextInfo();

    public TextSticker(Context context) {
        super(context);
    }

    public TextInfo getTextInfo() {
        return textInfo;
    }

    public boolean getBorderVisibility() {
        return getBorderVisbilty();
    }

    /** The same callbacks as StickerView2's. */
    public interface Listener extends StickerListener {
    }
}
