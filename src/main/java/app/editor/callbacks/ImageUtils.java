package app.editor.callbacks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.TypedValue;

/**
 * Bitmap and size helpers of the editor tools.
 */
public class ImageUtils {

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
}
