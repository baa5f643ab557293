/*
 * Sticker kinds, each holding a label string passed in through its constructor.
 */
package app.editor.callbacks;

public enum StickerType {
    NONE(""),
    TATTOO("Tattoo"),
    ANIME("EyesEmotion"),
    GHOSTY("Ghosty"),
    CROWN("Crown"),
    SIX_PACK("SixPack");

    public String label;

    StickerType(String label) {
        this.label = label;
    }
}
