package app.editor.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap and file helpers shared by the screens.
 */
public class ImageUtils {

    /**
     * A new bitmap: source drawn through the named filter of FilterNames ("Original" and unknown
     * names give an unchanged copy).
     */
    public static Bitmap applyFilter(Bitmap source, String name) {
        ColorMatrix matrix = new ColorMatrix();
        switch (name) {
            case "Gray":
                matrix.setSaturation(0f);
                break;
            case "Sepia":
                matrix.setSaturation(0f);
                ColorMatrix tint = new ColorMatrix();
                tint.setScale(1f, 0.85f, 0.65f, 1f);
                matrix.postConcat(tint);
                break;
            case "Invert":
                matrix.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
                break;
            case "Warm":
                matrix.setScale(1.15f, 1f, 0.8f, 1f);
                break;
            case "Cool":
                matrix.setScale(0.8f, 1f, 1.15f, 1f);
                break;
            case "Bright":
                matrix.set(new float[]{1, 0, 0, 0, 40, 0, 1, 0, 0, 40, 0, 0, 1, 0, 40, 0, 0, 0, 1, 0});
                break;
            case "Contrast":
                matrix.set(new float[]{1.4f, 0, 0, 0, -51, 0, 1.4f, 0, 0, -51, 0, 0, 1.4f, 0, -51, 0, 0, 0, 1, 0});
                break;
            case "Vintage":
                matrix.setSaturation(0.5f);
                ColorMatrix fade = new ColorMatrix(new float[]{0.9f, 0, 0, 0, 30, 0, 0.85f, 0, 0, 20, 0, 0, 0.7f, 0, 10, 0, 0, 0, 1, 0});
                matrix.postConcat(fade);
                break;
            default:
                break;
        }
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    /** Writes a JPEG (quality 100); false when the bitmap is null or the file can't be written. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Opens the store page of packageName: the store app, or the web page when it is missing.
     */
    public static void openAppPage(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (Exception e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
