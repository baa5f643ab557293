/*
 * Runs when the delete dialog is confirmed. It deletes each selected saved image from disk. After
 * each successful delete it reloads the adapter's file list from the app's DCIM folder, newest
 * entry first, and it shows the empty view when nothing is left. Finally it notifies the activity
 * and the adapter and dismisses the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;

import app.adapters.GalleryAdapter;

import halloween.photo.editor.halloween.photo.frames.activities.MyCreationActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

public final class DeleteConfirmListener implements View.OnClickListener {
    public final MyCreationActivity activity;
    public final Dialog dialog;

    public DeleteConfirmListener(MyCreationActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        GalleryAdapter adapter = activity.galleryAdapter;
        Objects.requireNonNull(adapter);
        // The positions are copied first, because the loop below clears selectedItems on the first
        // successful delete.
        ArrayList<Integer> selectedPositions = new ArrayList<>(adapter.selectedItems.size());
        for (int i = 0; i < adapter.selectedItems.size(); i++) {
            selectedPositions.add(adapter.selectedItems.keyAt(i));
        }
        // Deletes from the highest position down so lower positions stay valid.
        for (int index = selectedPositions.size() - 1; index >= 0; index--) {
            GalleryAdapter galleryAdapter = activity.galleryAdapter;
            int position = selectedPositions.get(index);
            Objects.requireNonNull(galleryAdapter);
            File file = new File(galleryAdapter.files.get(position).getPath());
            // A file that is missing or cannot be deleted leaves the list and selection untouched.
            if (file.exists() && file.delete()) {
                galleryAdapter.selectedItems.clear();
                galleryAdapter.files.clear();
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/HalloWeenPhotoFrame/");
                File[] folderFiles;
                // A missing folder yields an empty list, which then shows the empty view.
                if (!folder.exists()) {
                    folderFiles = new File[0];
                } else {
                    folderFiles = folder.listFiles(galleryAdapter.new ImageFilter());
                    if (folderFiles == null) {
                        folderFiles = new File[0];
                    }
                    // Arrays.asList is backed by folderFiles, so reversing the list reverses the
                    // array in place.
                    Collections.reverse(Arrays.asList(folderFiles));
                    galleryAdapter.notifyDataSetChanged();
                }
                ArrayList<File> remainingFiles = new ArrayList<>(Arrays.asList(folderFiles));
                galleryAdapter.files = remainingFiles;
                if (remainingFiles.isEmpty()) {
                    ((MyCreationActivity) galleryAdapter.context).emptyView.setVisibility(View.VISIBLE);
                }
                galleryAdapter.selectedPosition = -1;
            }
        }
        activity.onFilesDeleted();
        activity.galleryAdapter.notifyDataSetChanged();
        // Dismissing while the activity is finishing can fail, so it is skipped then, and other
        // errors are only logged.
        if (!activity.isFinishing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
