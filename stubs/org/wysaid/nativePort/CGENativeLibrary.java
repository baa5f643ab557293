package org.wysaid.nativePort;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Stand-in for android-gpuimage-plus' CGENativeLibrary (native code, not served): applies a CGE
 * rule string to a bitmap on the CPU. Only the rule the app uses is supported: "@adjust hue X"
 * (X in radians), a luminance-keeping hue rotation, mixed with the original by intensity.
 * Returns a new bitmap.
 */
public class CGENativeLibrary {

    public static Bitmap filterImage_MultipleEffects(Bitmap src, String rule, float intensity) {
        String[] parts = rule.trim().split("\\s+");
        if (parts.length != 3 || !parts[0].equals("@adjust") || !parts[1].equals("hue")) {
            throw new IllegalArgumentException("unsupported rule: " + rule);
        }
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(hueMatrix(Float.parseFloat(parts[2]))));
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(src, 0, 0, null);
        paint.setAlpha(Math.round(255 * Math.max(0f, Math.min(1f, intensity))));
        canvas.drawBitmap(src, 0, 0, paint);
        return out;
    }

    /** Hue rotation by the given angle in radians that keeps luminance (0.213, 0.715, 0.072). */
    public static ColorMatrix hueMatrix(float radians) {
        float cos = (float) Math.cos(radians), sin = (float) Math.sin(radians);
        float lr = 0.213f, lg = 0.715f, lb = 0.072f;
        return new ColorMatrix(new float[]{
                lr + cos * (1 - lr) + sin * (-lr), lg + cos * (-lg) + sin * (-lg), lb + cos * (-lb) + sin * (1 - lb), 0, 0,
                lr + cos * (-lr) + sin * 0.143f, lg + cos * (1 - lg) + sin * 0.140f, lb + cos * (-lb) + sin * -0.283f, 0, 0,
                lr + cos * (-lr) + sin * (-(1 - lr)), lg + cos * (-lg) + sin * lg, lb + cos * (1 - lb) + sin * lb, 0, 0,
                0, 0, 0, 1, 0});
    }
}
