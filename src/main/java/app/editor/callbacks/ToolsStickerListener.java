package app.editor.callbacks;

/**
 * The PhotoEditorActivity as seen by the sticker tool panel (ToolsSticker); the panel casts it back to the activity, so it
 * declares nothing.
 */
public interface ToolsStickerListener {
}
