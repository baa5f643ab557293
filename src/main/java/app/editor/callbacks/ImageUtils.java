package app.editor.callbacks;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import java.io.InputStream;
import android.util.TypedValue;

/**
 * Bitmap and file helpers of the editor.
 */
public class ImageUtils {

    public static DisplayMetrics getDisplayMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /** A detached ImageView for the image loader to load url into (its tag is the url). */
    public static ImageView createImageView(Context context, String url) {
        ImageView imageView = new ImageView(context);
        imageView.setTag(url);
        return imageView;
    }

    public static void createFolder(String path) {
        File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdirs();
        }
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

    /** Turns the bitmap upright by the orientation tag of the file it came from. */
    public static Bitmap rotateByExif(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return null;
        }
        int degrees;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (IOException e) {
            degrees = 0;
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }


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


    /**
     * The bitmap scaled down, keeping its shape, to fit maxWidth x maxHeight (never scaled up).
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale >= 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }


    /**
     * A width x height copy of source that keeps only the pixels where mask is opaque.
     */
    public static Bitmap applyMask(Bitmap source, Bitmap mask, int width, int height) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(Bitmap.createScaledBitmap(source, width, height, true), 0, 0, null);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(Bitmap.createScaledBitmap(mask, width, height, true), 0, 0, paint);
        return result;
    }


    /**
     * A copy of bitmap in color, keeping the bitmap's transparency.
     */
    public static Bitmap tintBitmap(Bitmap bitmap, int color) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }


    /**
     * A bitmap from the app's assets, or null when it can't be read.
     */
    public static Bitmap loadAssetBitmap(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }


    /** A new ARGB copy of a tool's snapshot, which the caller recycles afterwards. */
    public static Bitmap processBitmap(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }


    /** A blurred copy of the same size: box blur over an eighth-size copy, scaled back up. */
    public static Bitmap blur(Bitmap bitmap) {
        int w = Math.max(1, bitmap.getWidth() / 8), h = Math.max(1, bitmap.getHeight() / 8);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] px = new int[w * h], out = new int[w * h];
        small.getPixels(px, 0, w, 0, 0, w, h);
        int r = 2;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, rr = 0, g = 0, b = 0, n = 0;
                for (int dy = -r; dy <= r; dy++) {
                    for (int dx = -r; dx <= r; dx++) {
                        int xx = Math.min(w - 1, Math.max(0, x + dx)), yy = Math.min(h - 1, Math.max(0, y + dy));
                        int c = px[yy * w + xx];
                        a += c >>> 24; rr += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff; n++;
                    }
                }
                out[y * w + x] = (a / n) << 24 | (rr / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        small.setPixels(out, 0, w, 0, 0, w, h);
        Bitmap result = Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
        small.recycle();
        return result;
    }


    /** A pixelated copy of the same size, in blocks of about a thirtieth of the longer side. */
    public static Bitmap pixelate(Bitmap bitmap) {
        int block = Math.max(2, Math.max(bitmap.getWidth(), bitmap.getHeight()) / 30);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / block),
                Math.max(1, bitmap.getHeight() / block), false);
        Bitmap result = Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), false);
        small.recycle();
        return result;
    }


    /** A grey copy (saturation 0). */
    public static Bitmap grayscale(Bitmap bitmap) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(bitmap, 0, 0, paint);
        return out;
    }


    /** A pencil-sketch copy: the grey image colour-dodged with its blurred negative. */
    public static Bitmap sketch(Bitmap bitmap) {
        Bitmap gray = grayscale(bitmap);
        Bitmap blurred = blur(gray);
        int w = gray.getWidth(), h = gray.getHeight();
        int[] g = new int[w * h], b = new int[w * h];
        gray.getPixels(g, 0, w, 0, 0, w, h);
        blurred.getPixels(b, 0, w, 0, 0, w, h);
        for (int i = 0; i < g.length; i++) {
            int base = g[i] & 0xff, inverted = 255 - (b[i] & 0xff);
            int v = inverted == 255 ? 255 : Math.min(255, base * 255 / (255 - inverted));
            g[i] = 0xff000000 | v << 16 | v << 8 | v;
        }
        gray.setPixels(g, 0, w, 0, 0, w, h);
        blurred.recycle();
        return gray;
    }


    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * True when the camera may be used; otherwise asks for it (request code 1, answered in the
     * fragment's onRequestPermissionsResult) and returns false.
     */
    public static boolean hasCameraPermission(androidx.fragment.app.Fragment fragment) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(fragment.requireContext(), android.Manifest.permission.CAMERA) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        fragment.requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 1);
        return false;
    }

    /**
     * True when a photo may be written to storage; otherwise asks for it (request code 3) and
     * returns false. From API 29 the app's own picture folder needs no permission.
     */
    public static boolean hasStoragePermission(androidx.fragment.app.Fragment fragment) {
        if (android.os.Build.VERSION.SDK_INT >= 29 || androidx.core.content.ContextCompat.checkSelfPermission(fragment.requireContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        fragment.requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
        return false;
    }

    /** False for a missing or finishing activity, else whether a network is connected. */
    public static boolean isNetworkAvailable(Activity activity) {
        return activity != null && !activity.isFinishing() && app.editor.network.ConnectivityReceiver.isConnected(activity);
    }

    /**
     * A small bitmap (about 256 px on its longer side) of MediaStore image imageId, turned by
     * orientation degrees; null when the image can't be read.
     */
    public static Bitmap getThumbnail(Context context, long imageId, int orientation) {
        Uri uri = android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
        try (android.database.Cursor cursor = context.getContentResolver().query(uri, new String[]{android.provider.MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            String path = cursor.getString(0);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 256);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null || orientation == 0) {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            return null;
        }
    }

    /** Sets rect to the smallest box around the x,y pairs in points. */
    public static void computeBounds(android.graphics.RectF rect, float[] points) {
        rect.set(points[0], points[1], points[0], points[1]);
        for (int i = 2; i + 1 < points.length; i += 2) {
            rect.union(points[i], points[i + 1]);
        }
    }
}
