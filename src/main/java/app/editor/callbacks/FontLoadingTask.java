/*
 * Task that shows a non-cancelable progress dialog in the CustomProgressbar style, keeps it in
 * AppHelper.primaryProgress, and draws the caller's message in the bundled f1 font.
 */
package app.editor.callbacks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import halloween.photo.editor.halloween.photo.frames.R;

public class FontLoadingTask implements Task {
    public final AppHelper controller;
    public final Activity activity;
    public final String message;

    public FontLoadingTask(AppHelper controller, Activity activity, String message) {
        this.controller = controller;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void execute() {
        // Skipped when the activity is finishing, so no dialog is attached to an activity that is
        // closing, or when primaryProgress already holds a dialog, a field LoadingDialogTask also
        // fills.
        if(!activity.isFinishing() && controller.primaryProgress == null) {
            SpannableString spanString = new SpannableString(message);
            Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/f1.ttf");
            // A relative size of 1f leaves the text at its normal size.
            spanString.setSpan(new RelativeSizeSpan(1f), 0 , spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The typeface span also covers the whole message, from index 0 to its length.
            spanString.setSpan(new CustomTypefaceSpan("", font), 0, spanString.length(), 0);
            controller.primaryProgress = new ProgressDialog(activity,R.style.CustomProgressbar);
            controller.primaryProgress.setMessage(spanString);
            controller.primaryProgress.setCancelable(false);
            controller.primaryProgress.show();
        }
    }
}
