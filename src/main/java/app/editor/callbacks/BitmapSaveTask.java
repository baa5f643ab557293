/*
 * Task that rebuilds the editor's collage from the activity's current state and then sets a given
 * bitmap as the frame.
 */
package app.editor.callbacks;

import android.graphics.Bitmap;

import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;

public class BitmapSaveTask implements Task {
    public final PhotoEditorActivity activity;
    public final Bitmap bitmap;

    public BitmapSaveTask(PhotoEditorActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }
    @Override
    public void execute() {
        // pickedImagePaths, gridStyle and imageIndex are read when execute runs, not when the task
        // is built, so the values current at that moment are used.
        activity.managerCollage.setupCollage(activity, ScreenSize.width,
                activity.pickedImagePaths, activity.gridStyle, activity.imageIndex, EditorMode.PHOTO_FRAME, activity);

        activity.setFrameBitmap(bitmap);
    }
}
