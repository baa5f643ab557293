/*
 * Renders the editor's final picture into the first slot of the caller's bitmaps array on a
 * background thread, saves it to filePath and, on success, opens the share screen. Completion
 * dismisses progress and triggers a media scan of the file. Collage mode draws the scaled border
 * centered on collageRootBitmap, with a capture of the sticker view on top. Other modes capture
 * the zoom layout and resize it to the frame bitmap's dimensions.
 */
package app.editor.callbacks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;

import java.io.File;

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
    public void onBackground(boolean success) {
        // Collage mode composes into collageBitmapRoot, which is then the picture saved.
        if (activity.editorType == PhotoEditorType.PHOTO_COLLAGE) {
            Matrix matrix = new Matrix();
            // The border is scaled twice: first by the activity's border scale factors here, then
            // by the collage manager's view scale.
            matrix.postScale(activity.borderScaleX, activity.borderScaleY);
            float scale = activity.managerCollage.getScaleX();
            activity.collageBorderBitmap = Bitmap.createBitmap(activity.collageBorderBitmap, 0, 0, activity.collageBorderBitmap.getWidth(), activity.collageBorderBitmap.getHeight(), matrix, true);
            // Example: a 400 wide by 300 high border at scale 1.5 passes 450, from the height,
            // then 600, from the width; the int casts drop any fraction.
            activity.collageBorderBitmap = AppHelper.getInstance().scaleBitmap(activity.collageBorderBitmap, (int) ((float) activity.collageBorderBitmap.getHeight() * scale), (int) ((float) activity.collageBorderBitmap.getWidth() * scale));
            Bitmap stickerBitmap = app.animation.drawable.AppUtils.captureView(activity.stickerView);
            // Drawing goes straight into collageRootBitmap, which must be mutable as Canvas
            // requires; that same bitmap then becomes the saved picture.
            Canvas canvas = new Canvas(activity.collageRootBitmap);
            Paint paint = new Paint();
            // The centering offsets use integer halves: a root 1000 wide and a border 601 wide
            // give 500 - 300 = 200.
            canvas.drawBitmap(activity.collageBorderBitmap, (float) (activity.collageRootBitmap.getWidth() / 2 - activity.collageBorderBitmap.getWidth() / 2), (float) (activity.collageRootBitmap.getHeight() / 2 - activity.collageBorderBitmap.getHeight() / 2), paint);
            // The sticker capture is drawn second, at the origin, so the stickers appear above the
            // border.
            canvas.drawBitmap(stickerBitmap, 0, 0, paint);
            bitmaps[0] = activity.collageRootBitmap;
        } else {
            View layoutZoom = activity.layoutZoom;
            Bitmap bitmap;
            // Render the zoom layout, including its background, into a new bitmap
            try {
                // createBitmap throws IllegalArgumentException when the layout's width or height
                // is zero, for example before layout; the catch then leaves the bitmap null.
                bitmap = Bitmap.createBitmap(layoutZoom.getWidth(), layoutZoom.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Drawable background = layoutZoom.getBackground();
                if (background != null) {
                    background.draw(canvas);
                } else {
                    canvas.drawColor(Color.TRANSPARENT);
                }
                layoutZoom.draw(canvas);
            } catch (IllegalArgumentException e) {
                bitmap = null;
            }
            activity.collageRootBitmap = bitmap;
            // Without a frame bitmap, the first slot is not set here and keeps whatever the caller
            // put in it.
            if (activity.frameBitmap != null) {
                // Passing false as the filter flag scales to the frame's exact size without
                // bilinear filtering.
                bitmaps[0] = Bitmap.createScaledBitmap(activity.collageRootBitmap, activity.frameBitmap.getWidth(), activity.frameBitmap.getHeight(), false);
            }
        }

        // The share screen opens only after the write succeeds.
        if (ImageUtils.saveBitmap(bitmaps[0], filePath)) {
            activity.openShareScreen(filePath);
        }
    }

    @Override
    public void onComplete() {
        AppHelper.getInstance().postDismissPrimary();
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePath))));
    }
}
