/*
 * Handles the save button of a SaveConfirmDialog. It dismisses the dialog, clears the sticker
 * borders on the editor activity, and then opens the add-more dialog.
 */
package app.editor.callbacks;

import android.app.Dialog;
import android.view.View;

import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;

public class SaveClickListener
        implements View.OnClickListener {
    public final SaveConfirmDialog dialogHolder;

    @Override
    public void onClick(final View source) {
        Dialog dialog = this.dialogHolder.dialog;
        dialog.dismiss();
        PhotoEditorActivity photoEditorActivity = this.dialogHolder.activity;
        photoEditorActivity.clearStickerBorders();
        // The tools panel is hidden and the sticker controls are turned off only when that panel
        // is showing, before the next dialog appears.
        if (photoEditorActivity.toolsSticker.isShowing()) {
            photoEditorActivity.updateToolsVisibility(false);
            photoEditorActivity.setStickerControls(false);
        }
        photoEditorActivity.showAddMoreDialog();
    }
    
    public SaveClickListener(final SaveConfirmDialog dialogHolder) {
        this.dialogHolder = dialogHolder;
    }
}
