package app.editor.callbacks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;

import java.io.File;

/**
 * Writes the finished image to filePath, shares it after a successful save, then asks the media
 * scanner to index the file.
 */
public class ImageSaveCallback implements LoadCallback {
    public final PhotoEditorActivity activity;
    public final Bitmap[] bitmaps;
    public final String filePath;
    public ImageSaveCallback(PhotoEditorActivity activity, Bitmap[] bitmaps, String filePath) {
        this.activity = activity;
        this.bitmaps = bitmaps;
        this.filePath = filePath;
    }

    @Override
    public void applyResult(boolean success) {
        // Collage mode composes into collageBitmapRoot and leaves bitmaps[0] as the caller passed
        // it.
        if (activity.photoEditorType == PhotoEditorType.PHOTO_COLLAGE) {
            Matrix matrix = new Matrix();
            matrix.postScale(activity.scaleXCollage, activity.scaleYCollage);
            float scale = activity.managerCollage.getScaleX();
            // Applies the collage X/Y scale before the uniform manager scale below.
            activity.collageBitmapBorder = Bitmap.createBitmap(activity.collageBitmapBorder, 0, 0, activity.collageBitmapBorder.getWidth(), activity.collageBitmapBorder.getHeight(), matrix, true);
            activity.collageBitmapBorder = EditorController.getInstance().scaleBitmap(activity.collageBitmapBorder, (int) ((float) activity.collageBitmapBorder.getHeight() * scale), (int) ((float) activity.collageBitmapBorder.getWidth() * scale));
            Bitmap stickerBitmap = app.animation.drawable.AppUtils.captureView(activity.stickerView);
            Canvas canvas = new Canvas(activity.collageBitmapRoot);
            Paint paint = new Paint();
            // Centers the border on the root. For a root 1000 wide and a border 800 wide, x = 500
            // - 400 = 100. Integer division drops odd halves.
            canvas.drawBitmap(activity.collageBitmapBorder, (float) (activity.collageBitmapRoot.getWidth() / 2 - activity.collageBitmapBorder.getWidth() / 2), (float) (activity.collageBitmapRoot.getHeight() / 2 - activity.collageBitmapBorder.getHeight() / 2), paint);
            // Stickers are drawn last, at the origin, so they sit above the border.
            canvas.drawBitmap(stickerBitmap, (float) 0, (float) 0, paint);
        } else {
            View layoutZoom = activity.layoutZoom;
            Bitmap bitmap;
            // Render the zoom layout, including its background, into a new bitmap
            try {
                // createBitmap throws IllegalArgumentException for a zero width or height, so an
                // unlaid-out layout yields a null bitmap.
                bitmap = Bitmap.createBitmap(layoutZoom.getWidth(), layoutZoom.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Drawable background = layoutZoom.getBackground();
                if (background != null) {
                    background.draw(canvas);
                } else {
                    canvas.drawColor(0);
                }
                layoutZoom.draw(canvas);
            } catch (IllegalArgumentException e) {
                bitmap = null;
            }
            activity.collageBitmapRoot = bitmap;
            // Output is resized to resultBitmap's size only when resultBitmap exists.
            if (activity.resultBitmap != null) {
                bitmaps[0] = Bitmap.createScaledBitmap(activity.collageBitmapRoot, activity.resultBitmap.getWidth(), activity.resultBitmap.getHeight(), false);
            }
        }

        // Sharing happens only when the save reports success.
        if (ImageUtils.saveBitmap(bitmaps[0], filePath)) {
            activity.sharePhoto(filePath);
        }
    }

    @Override
    public void onFinished() {
        EditorController.getInstance().postDismissPrimary();
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePath))));
    }
}
