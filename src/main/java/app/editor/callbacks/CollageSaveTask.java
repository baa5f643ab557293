/*
 * Task that scales a bitmap to a width chosen by aspect ratio, hands it to a new MainActivity,
 * rebuilds the collage, then sets a screen-sized copy as the frame bitmap.
 */
package app.editor.callbacks;

import android.graphics.Bitmap;

import com.technozer.framemasking.MainActivity;

import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;

public class CollageSaveTask implements Task {
    public final PhotoEditorActivity activity;
    public final String ratio;
    public final Bitmap bitmap;
    public final int maxSize;
    public CollageSaveTask(PhotoEditorActivity activity, String ratio, Bitmap bitmap, int maxSize) {
        this.activity = activity;
        this.ratio = ratio;
        this.bitmap = bitmap;
        this.maxSize = maxSize;
    }
    @Override
    public void execute() {
        // Ratio strings are matched exactly: "9:16" passes 810 as scaleBitmap's first size
        // argument, "16:7" passes 821, and any other string, including other spacing, passes 1080.
        if(ratio.equals("9:16")) {
            new MainActivity().setBitmap(PhotoEditorActivity.scaleBitmap(bitmap, 810, maxSize));
        }else  if(ratio.equals("16:7")) {
            new MainActivity().setBitmap(PhotoEditorActivity.scaleBitmap(bitmap, 821, maxSize));
        } else {
            new MainActivity().setBitmap(PhotoEditorActivity.scaleBitmap(bitmap, 1080, maxSize));
        }

        activity.managerCollage.setupCollage(activity, ScreenSize.width,
                activity.pickedImagePaths, activity.gridStyle, activity.imageIndex, EditorMode.PHOTO_FRAME, activity);

        // The height divides before it multiplies, in integers: a width of 1080 gives 360 * 4 =
        // 1440, and a width of 1081 also gives 1440.
        activity.setFrameBitmap(PhotoEditorActivity.scaleBitmap(bitmap, ScreenSize.width, ScreenSize.width / 3 * 4));
    }
}
