/*
 * Deferred task that rebuilds the activity's collage in photo-frame mode from its current image
 * paths, grid style and index, then applies the stored frame bitmap.
 */
package app.editor.callbacks;

import android.graphics.Bitmap;

import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;

public class CollageApplyTask implements Task {

  public final PhotoEditorActivity activity;
  /**
   * Frame image kept from construction until execute puts it on the rebuilt collage.
   */
  public final Bitmap bitmap;

  public CollageApplyTask(PhotoEditorActivity activity, Bitmap bitmap) {
    this.activity = activity;
    this.bitmap = bitmap;
  }

  @Override
  public void execute() {
    activity.managerCollage.setupCollage(activity, ScreenSize.width, activity.pickedImagePaths, activity.gridStyle, activity.imageIndex, EditorMode.PHOTO_FRAME, activity);
    activity.setFrameBitmap(bitmap);
  }
}
