/*
 * Task that merges the editor's stickers into a bitmap and then returns the screen to the filter
 * view. execute shows a progress indicator and starts an AppHelper load task, which is added to
 * the activity's running tasks. onBackground captures and saves the sticker bitmap. onComplete
 * shows the filter and dismisses the progress.
 */
package app.editor.callbacks;

import android.graphics.Bitmap;

import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;

public class PhotoEditorSaveTask implements Task {

    public final PhotoEditorActivity activity;

    public PhotoEditorSaveTask(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        AppHelper.getInstance().showProgress(activity);
        AppHelper.getInstance().runLoadTask(new StickerCaptureListener(), new StickerAddListener());
    }

    public class StickerAddListener implements TaskResultCallback {
        @Override
        public void onTaskCreated(CallbackTask result) {
            activity.runningTasks.add(result);
        }
    }

    public class StickerCaptureListener implements LoadCallback {

        @Override
        public void onBackground(boolean success) {
            Bitmap stickerBmp;
            // With no stickers, nothing is captured or saved, and editorImagePath keeps its old
            // value.
            if (activity.stickerView.hasNoStickers()) {
                stickerBmp = null;
            } else {
                activity.setStickerControls(false);
                stickerBmp = activity.getStickerBitmap();
            }
            if (stickerBmp != null) {
                // The display is posted to photoMain while the same bitmap is written to a fixed
                // temp file, which each save overwrites.
                activity.photoMain.post(new ShowBitmapTask(activity, stickerBmp));
                activity.editorImagePath = AppConstants.tempFolder + ".tmp_photo_sticker.jpg";
                ImageUtils.saveBitmap(stickerBmp, activity.editorImagePath);
            }
        }

        @Override
        public void onComplete() {
            activity.showFilter(true);
            AppHelper.getInstance().postDismissPrimary();
        }
    }
}
