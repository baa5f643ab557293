/*
 * Confirm-button listener that deletes the photo shown in PhotoDetailActivity. On a successful
 * delete it asks the media scanner to rescan the path, removes the current pager entry, flags the
 * gallery for reload and finishes the screen if nothing is left. The dialog is closed in every
 * case.
 */
package app.editor.callbacks;

import android.app.Dialog;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;

import halloween.photo.editor.halloween.photo.frames.frame.PhotoDetailActivity;
import halloween.photo.editor.halloween.photo.frames.frame.PhotoGalleryActivity;

import java.io.File;

public final class DeleteImageClickListener implements View.OnClickListener {
    public final PhotoDetailActivity activity;
    public final File file;
    public final Dialog dialog;

    public DeleteImageClickListener(PhotoDetailActivity activity, File file, Dialog dialog) {
        this.activity = activity;
        this.file = file;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Only a successful delete changes the list; if the delete fails, the dialog still closes
        // below.
        if (file.delete()) {
            MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {

                }
            });
            // The removed entry is the pager's current page, so images must be in the same order
            // as the pager's pages.
            PhotoDetailActivity.ImagePagerAdapter adapter = activity.pagerAdapter;
            int currentItem = activity.mPager.getCurrentItem();
            activity.images.remove(currentItem);
            adapter.notifyDataSetChanged();
            // When the last page is gone, the detail screen closes.
            if (activity.pagerAdapter.getCount() == 0) {
                activity.finish();
            }

            activity.selectedPosition = 0;
            // This static flag tells the gallery screen that its image list is stale.
            PhotoGalleryActivity.needsRefresh = true;
            if (activity.images.size() == 0)
                activity.finish();
        }
        dialog.dismiss();
    }
}
