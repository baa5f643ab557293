/*
 * Loads a picked file as the collage background in two steps. onBackground decodes the file,
 * rotates it by its EXIF orientation and scales it with half the screen width for both sides,
 * storing each result in the activity's collageBackgroundBitmap. onComplete then applies that
 * bitmap and posts dismissal of the primary progress. onComplete depends on onBackground having
 * run first.
 */
package app.editor.callbacks;

import android.graphics.BitmapFactory;

import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;

public class PhotoLoadCallback implements LoadCallback {

    public final PhotoEditorActivity activity;
    public final String path;

    public PhotoLoadCallback(PhotoEditorActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onBackground(boolean hasBlur) {
        activity.collageBackgroundBitmap = BitmapFactory.decodeFile(path);
        activity.collageBackgroundBitmap = ImageUtils.rotateByExif(activity.collageBackgroundBitmap, path);
        // For example, a screen width of 1080 passes 540 as both the width and the height.
        activity.collageBackgroundBitmap = AppHelper.getInstance().scaleBitmap(activity.collageBackgroundBitmap, ScreenSize.width / 2, ScreenSize.width / 2);
    }

    @Override
    public void onComplete() {
        activity.setCollageBackground(activity.collageBackgroundBitmap, true);
        AppHelper.getInstance().postDismissPrimary();
    }
}
