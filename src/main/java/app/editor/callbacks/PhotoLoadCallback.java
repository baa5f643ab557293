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
    public void onBitmapReady(boolean hasBlur) {
        // Decode, adjust for the file, then scale with half the display size on both sides;
        // displaySize 1080 gives 540×540. onFinished reads this field, so this must run first.
        activity.collageBitmap = BitmapFactory.decodeFile(path);
        activity.collageBitmap = ImageUtils.adjustBitmap(activity.collageBitmap, path);
        activity.collageBitmap = AppHelper.getInstance().scaleBitmap(activity.collageBitmap, ListPhotoFrames.displaySize / 2, ListPhotoFrames.displaySize / 2);
    }

    @Override
    public void onFinished() {
        activity.setCollageBackground(activity.collageBitmap, true);
        // The primary dismissal is posted only after the background has been set.
        AppHelper.getInstance().postDismissPrimary();
    }
}
