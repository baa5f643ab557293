/*
 * Task that, when executed, scales a given bitmap for the masking screen and then rebuilds the
 * editor's collage and frame bitmap. The ratio string picks the mask width. The collage manager is
 * set up from the editor's picked paths, grid style and image index. The frame bitmap is sized to
 * the screen width and four thirds of it.
 */
package app.editor.callbacks;

import android.graphics.Bitmap;

import com.technozer.framemasking.MainActivity;

import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;

public class CollageBitmapTask implements Task {

    public final PhotoEditorActivity editor;
    public final String ratio;
    public final Bitmap bitmap;
    public final int size;

    public CollageBitmapTask(PhotoEditorActivity editor, String ratio, Bitmap bitmap, int size) {
        this.editor = editor;
        this.ratio = ratio;
        this.bitmap = bitmap;
        this.size = size;
    }

    @Override
    public void execute() {
        MainActivity maskActivity = new MainActivity();
        int targetWidth;
        // Only the exact strings "9:16" and "16:7" pick 810 and 821; any other ratio gets 1080,
        // and a null ratio throws here.
        if (ratio.equals("9:16")) {
            targetWidth = 810;
        } else if (ratio.equals("16:7")) {
            targetWidth = 821;
        } else {
            targetWidth = 1080;
        }
        maskActivity.setBitmap(PhotoEditorActivity.scaleBitmap(bitmap, targetWidth, size));
        editor.managerCollage.setupCollage(editor, ScreenSize.width
                , editor.pickedImagePaths, editor.gridStyle, editor.imageIndex, EditorMode.PHOTO_FRAME, editor);
        // The division is integer and runs first, so a width of 1080 gives 360 * 4 = 1440, and
        // 1081 also gives 1440.
        editor.setFrameBitmap(PhotoEditorActivity.scaleBitmap(bitmap, ScreenSize.width, ScreenSize.width / 3 * 4));
    }
}
