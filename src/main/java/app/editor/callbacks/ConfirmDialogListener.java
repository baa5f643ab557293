/*
 * Handles a choice in a dialog over the gallery's album list. The click closes the dialog, shows
 * progress and runs a load task through AppHelper. In the background, the list is sorted in place
 * while a lock on it is held. On completion it becomes albumPhotos and the album adapter is
 * refreshed, or the grid is built if no adapter exists. The created task is recorded in the
 * fragment's selectedViews.
 */
package app.editor.callbacks;

import android.content.DialogInterface;

import java.util.ArrayList;

public class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final GalleryFragment owner;
    public final ArrayList items;

    public ConfirmDialogListener(GalleryFragment owner, ArrayList items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppHelper.getInstance().showProgress(owner.getActivity());
        // Sorting happens in onBackground, and onComplete publishes the list and closes the
        // progress.
        AppHelper.getInstance().runLoadTask(new LoadCallback() {
            @Override
            public void onComplete() {
                ArrayList photos = ConfirmDialogListener.this.items;
                ConfirmDialogListener.this.owner.albumPhotos = photos;
                if (ConfirmDialogListener.this.owner.albumAdapter != null) {
                    ConfirmDialogListener.this.owner.albumAdapter.items = photos;
                    ConfirmDialogListener.this.owner.albumAdapter.notifyDataSetChanged();
                } else {
                    // With no adapter yet, initAlbumGrid builds the grid, and albumPhotos already
                    // holds the sorted list at this point.
                    ConfirmDialogListener.this.owner.initAlbumGrid();
                }

                AppHelper.getInstance().postDismissPrimary();
            }

            @Override
            public void onBackground(boolean success) {
                synchronized(ConfirmDialogListener.this.items) {
                    // The clicked item index is passed through unchanged, with 0 as the last
                    // argument.
                    GalleryFragment.sortPhotos(ConfirmDialogListener.this.owner, which, ConfirmDialogListener.this.items, 0);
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
            ConfirmDialogListener.this.owner.selectedViews.add(task);
        }
    }
}
