/*
 * Wires the editor's top bar. Its views are bound from the activity's decor view, and back and
 * save clicks are forwarded to the activity and the save dialog.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.editor.callbacks.SaveConfirmDialog;
import butterknife.ButterKnife;
import halloween.photo.editor.halloween.photo.frames.R;

/**
 * The editor's top bar: back (as the back key) and save (the save confirmation, as back asks it).
 */
public class ToolsTop implements View.OnClickListener {
    public final PhotoEditorActivity activity;
    public ImageView btnBack;
    public ImageView btnSave;
    public RelativeLayout layoutTopPhotoEditor;

    public ToolsTop(PhotoEditorActivity activity) {
        this.activity = activity;
        // Binding has to precede the setOnClickListener calls, which use the bound buttons.
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        btnBack.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    /**
     * Unlike ToolsSticker, only the bar's visibility changes here; the activity is not told.
     */
    public void setToolsVisibility(int visibility) {
        layoutTopPhotoEditor.setVisibility(visibility);
    }

    @Override
    public void onClick(View view) {
        if (view == btnBack) {
            // Going through onBackPressed gives the on-screen back button exactly the same
            // handling as the back key.
            activity.onBackPressed();
        } else if (view == btnSave) {
            // No reference is kept; the dialog is built with the activity and the alert dialog
            // style and left to itself.
            new SaveConfirmDialog(activity, R.style.AppCompatAlertDialogStyle);
        }
    }
}
