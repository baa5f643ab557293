/*
 * Finishes the activity it was given when any dialog button is pressed, since onClick ignores
 * which button it was.
 */
package app.editor.callbacks;

import android.app.Activity;
import android.content.DialogInterface;

public class CloseDialogListener implements DialogInterface.OnClickListener {

	public final Activity activity;

	public CloseDialogListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
