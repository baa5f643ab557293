/*
 * Closes the dialog held by a SaveConfirmDialog and does nothing else, so its activity keeps
 * running.
 */
package app.editor.callbacks;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {

	public final SaveConfirmDialog dialogHolder;

	public DismissClickListener(SaveConfirmDialog dialogHolder) {
		this.dialogHolder = dialogHolder;
	}

	@Override
	public void onClick(View view) {
		dialogHolder.dialog.dismiss();
	}
}
