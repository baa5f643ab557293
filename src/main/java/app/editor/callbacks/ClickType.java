/*
 * Names click kinds: none, a frame category click, or a photo frame item click.
 */
package app.editor.callbacks;

public enum ClickType {
    NONE,
    FRAME_CATEGORY_CLICK,
    PHOTO_FRAME_ITEM_CLICK
}
