package app.editor.callbacks;

import android.view.View;

import halloween.photo.editor.halloween.photo.frames.frame.ToolsSticker;

/**
 * Shows or hides the sticker tool panel on the AppHelper handler (PhotoEditorActivity
 * setStickerControls).
 */
public class StickerToolsVisibilityTask implements Task {
    public final ToolsSticker tools;
    public final boolean visible;

    public StickerToolsVisibilityTask(ToolsSticker tools, boolean visible) {
        this.tools = tools;
        this.visible = visible;
    }

    @Override
    public void execute() {
        tools.setToolsVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
