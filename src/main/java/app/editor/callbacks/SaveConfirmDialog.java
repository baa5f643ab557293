/*
 * Builds and shows the confirm-save dialog for PhotoEditorActivity as soon as the object is
 * constructed, with cancel, discard and save buttons. Each button gets a press animation and a
 * listener that holds this object. DismissClickListener, DismissFinishListener and
 * SaveClickListener therefore reach both the dialog and the activity through its public fields.
 */
package app.editor.callbacks;

import android.app.Dialog;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;

public class SaveConfirmDialog {
    public PhotoEditorActivity activity;
    public Dialog dialog;
    public int mode = -1;

    public SaveConfirmDialog(PhotoEditorActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
        // Nothing is built or shown while the activity is finishing, so dialog stays null in that
        // case.
        if (!activity.isFinishing()) {
            // Both branches of the mode check create the same themed dialog, so mode does not
            // change the result here.
            this.dialog = this.mode != -1 ? new Dialog(this.activity, R.style.ThemeWithCorners) : new Dialog(this.activity, R.style.ThemeWithCorners);
            this.dialog.setContentView(R.layout.pf_dialog);
            this.dialog.setCancelable(true);
            // The animation is set on the window attributes before show so that it applies when
            // the dialog appears.
            this.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationTransition;
            LinearLayout linearLayout = this.dialog.findViewById(R.id.linear_ads);
            TextView textView = this.dialog.findViewById(R.id.txtmsg);
            textView.setText(this.activity.getResources().getString(R.string.pc_message_confirm_save));
            Button cancelButton = this.dialog.findViewById(R.id.btncancel);
            Button discardButton = this.dialog.findViewById(R.id.btndiscard);
            Button saveButton = this.dialog.findViewById(R.id.btnsave);
            AppHelper.attachPressAnimation(this.activity, cancelButton);
            AppHelper.attachPressAnimation(this.activity, discardButton);
            AppHelper.attachPressAnimation(this.activity, saveButton);
            String[] fontPaths = AppConstants.fontPaths;
            // createFromAsset reads the font from the app's assets. Each call builds a separate
            // Typeface for the message and for each of the three buttons.
            Typeface typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/f1.ttf");
            textView.setTypeface(typeface);
            cancelButton.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "fonts/f1.ttf"));
            discardButton.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "fonts/f1.ttf"));
            saveButton.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "fonts/f1.ttf"));
            // Each listener receives this holder rather than the dialog itself, and all three are
            // attached before show.
            cancelButton.setOnClickListener(new DismissClickListener(this));
            discardButton.setOnClickListener(new DismissFinishListener(this));
            saveButton.setOnClickListener(new SaveClickListener(this));
            this.dialog.show();
        }
    }
}
