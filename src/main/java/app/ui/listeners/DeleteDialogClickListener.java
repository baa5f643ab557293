/*
 * Shows the delete confirmation dialog for saved images. Its done button runs
 * DeleteConfirmListener with this dialog, so that listener can dismiss it afterwards. The cancel
 * button just closes it.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.activities.MyCreationActivity;

import java.util.Objects;

public final class DeleteDialogClickListener implements View.OnClickListener {
    public final MyCreationActivity activity;

    public DeleteDialogClickListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.delete_item);
        // Width is 95% of the screen, height wraps content. For example, 1080 px gives 1026.
        dialog.getWindow().setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.95d), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent window background lets the layout's own background and shape show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.findViewById(R.id.done).setOnClickListener(new DeleteConfirmListener(activity, dialog));
        dialog.findViewById(R.id.cancel).setOnClickListener(new app.editor.callbacks.DialogDismissListener(dialog));
        // Not cancelable, so back and outside touches do nothing. Only done or cancel closes it.
        dialog.setCancelable(false);
        dialog.show();
    }
}
