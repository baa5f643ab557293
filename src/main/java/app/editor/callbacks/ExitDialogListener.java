/*
 * Finishes the activity it was given when any dialog button is pressed, ignoring which button it
 * was.
 */
package app.editor.callbacks;

import android.app.Activity;
import android.content.DialogInterface;

public class ExitDialogListener implements DialogInterface.OnClickListener {
	public final Activity activity;

	public ExitDialogListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		activity.finish();
	}
}
