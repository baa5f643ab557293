package app.editor.callbacks;

import android.app.Dialog;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;

/**
 * The constructor builds and shows the dialog. The fields stay public because the button listeners
 * read dialog and activity from this holder.
 */
public class SaveConfirmDialog {
    public PhotoEditorActivity activity;
    public Dialog dialog;
    public int mode = -1;

    public SaveConfirmDialog(PhotoEditorActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
        // A finishing activity gets no dialog, and dialog stays null, so listeners must not be
        // created in that case.
        if (!activity.isFinishing()) {
            this.dialog = this.mode != -1 ? new Dialog(this.activity, R.style.ThemeWithCorners) : new Dialog(this.activity, R.style.ThemeWithCorners);
            this.dialog.setContentView(R.layout.pf_dialog);
            // Back press can dismiss it without any button listener running.
            this.dialog.setCancelable(true);
            this.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationTransition;
            LinearLayout linearLayout = (LinearLayout) this.dialog.findViewById(R.id.linear_ads);
            TextView textView = (TextView) this.dialog.findViewById(R.id.txtmsg);
            textView.setText((CharSequence) this.activity.getResources().getString(R.string.pc_message_confirm_save));
            Button button = (Button) this.dialog.findViewById(R.id.btncancel);
            Button button2 = (Button) this.dialog.findViewById(R.id.btndiscard);
            Button button3 = (Button) this.dialog.findViewById(R.id.btnsave);
            AppHelper.attachPressAnimation(this.activity, button);
            AppHelper.attachPressAnimation(this.activity, button2);
            AppHelper.attachPressAnimation(this.activity, button3);
            String[] fontPaths = AppConstants.fontPaths;
            // Each of the message and three buttons loads its own typeface from fonts/f1.ttf.
            Typeface createFromAsset = Typeface.createFromAsset((AssetManager) this.activity.getAssets(), "fonts/f1.ttf");
            textView.setTypeface(createFromAsset);
            button.setTypeface(Typeface.createFromAsset((AssetManager) this.activity.getAssets(), "fonts/f1.ttf"));
            button2.setTypeface(Typeface.createFromAsset((AssetManager) this.activity.getAssets(), "fonts/f1.ttf"));
            button3.setTypeface(Typeface.createFromAsset((AssetManager) this.activity.getAssets(), "fonts/f1.ttf"));
            // Every listener gets this holder. SaveClickListener reads dialog and activity from
            // it.
            button.setOnClickListener(new DismissClickListener(this));
            button2.setOnClickListener(new DismissFinishListener(this));
            button3.setOnClickListener(new SaveClickListener(this));
            // Shown only after every view has its text, font and listener.
            this.dialog.show();
        }
    }
}
