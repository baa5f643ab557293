/*
 * Callback for a chosen sticker, given a sticker list and a position.
 */
package app.editor.callbacks;

public interface StickerSelectListener {
    void onStickerSelected(Object stickerList, int position);
}
