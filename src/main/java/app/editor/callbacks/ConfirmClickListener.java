/*
 * Handles a choice in a dialog over the gallery's current photo list. The click closes the dialog,
 * shows progress and runs a load task through AppHelper. The background step sorts the shared list
 * in place while holding a lock on that list. The completion step installs the list as
 * currentPhotos and refreshes the existing image adapter, or builds the view through
 * showAlbumPhotos if there is none. The created task is recorded in the fragment's selectedViews.
 */
package app.editor.callbacks;

import android.content.DialogInterface;

import java.util.ArrayList;

public class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final GalleryFragment owner;
    public final ArrayList items;

    public ConfirmClickListener(GalleryFragment owner, ArrayList items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppHelper.getInstance().showProgress(owner.getActivity());
        // Sorting happens in onBackground, and the view is updated only in onComplete, once sorting
        // is done.
        AppHelper.getInstance().runLoadTask(new LoadCallback() {
            @Override
            public void onComplete() {
                ConfirmClickListener.this.owner.currentPhotos = ConfirmClickListener.this.items;
                if (ConfirmClickListener.this.owner.imageAdapter != null) {
                    ConfirmClickListener.this.owner.imageAdapter.items = ConfirmClickListener.this.items;
                    ConfirmClickListener.this.owner.imageAdapter.notifyDataSetChanged();
                } else {
                    ConfirmClickListener.this.owner.showAlbumPhotos(ConfirmClickListener.this.items);
                }

                AppHelper.getInstance().postDismissPrimary();
            }

            @Override
            public void onBackground(boolean success) {
                synchronized(ConfirmClickListener.this.items) {
                    // which, the clicked dialog item, goes to sortPhotos unchanged; the last
                    // argument here is 1, where ConfirmDialogListener passes 0.
                    GalleryFragment.sortPhotos(ConfirmClickListener.this.owner, which, ConfirmClickListener.this.items, 1);
                }

            }
        }, new ItemAdder());
    }

    /**
     * Receives the task that runLoadTask creates so that the fragment can track it in
     * selectedViews.
     */
    public class ItemAdder implements TaskResultCallback {
        @Override
        public void onTaskCreated(CallbackTask task) {
            ConfirmClickListener.this.owner.selectedViews.add(task);
        }
    }
}
