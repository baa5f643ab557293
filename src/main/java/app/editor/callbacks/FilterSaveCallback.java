/*
 * Saves the edited photo in the background and opens the share screen, then dismisses progress and
 * asks the media scanner to index the saved file.
 */
package app.editor.callbacks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import halloween.photo.editor.halloween.photo.frames.frame.ListFilter;
import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;

import java.io.File;

public class FilterSaveCallback implements LoadCallback {
    public final PhotoEditorActivity activity;
    public final String filePath;

    public FilterSaveCallback(PhotoEditorActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onBackground(boolean success) {
        ListFilter listFilter = activity.listFilter;
        boolean useCapture;
        // A filter list that exists but is not selected means the composed sticker view is
        // captured. With no list, or with a selected one, the plain editBitmap is saved.
        if (listFilter != null && !listFilter.isSelected) {
            useCapture = true;
        } else {
            useCapture = false;
        }

        Bitmap bitmap;
        if (useCapture) {
            bitmap = activity.getStickerBitmap();
        } else {
            bitmap = activity.editBitmap;
        }

        boolean saved = ImageUtils.saveBitmap(bitmap, filePath);
        // A failed save only skips the share screen; onComplete does not check the outcome before
        // broadcasting the scan.
        if (saved) {
            this.activity.openShareScreen(filePath);
        }

    }

    @Override
    public void onComplete() {
        AppHelper.getInstance().postDismissPrimary();
        this.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePath))));
    }
}
