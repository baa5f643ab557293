/*
 * Closes the SaveConfirmDialog's dialog first and then finishes its activity. Both branches of the
 * editorType check call finish, so the activity ends whatever the editor type.
 */
package app.editor.callbacks;

import android.view.View;

public class DismissFinishListener implements View.OnClickListener {

	public final SaveConfirmDialog dialogHolder;

	public DismissFinishListener(SaveConfirmDialog dialogHolder) {
		this.dialogHolder = dialogHolder;
	}

	@Override
	public void onClick(View view) {
		dialogHolder.dialog.dismiss();
		if (dialogHolder.activity.editorType == PhotoEditorType.PHOTO_EDITOR) {
			dialogHolder.activity.finish();
		} else {
			dialogHolder.activity.finish();
		}
	}
}
