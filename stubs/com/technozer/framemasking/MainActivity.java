package com.technozer.framemasking;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

/**
 * Stand-in for the maker's frame-masking library (com.technozer.framemasking, not served). The app
 * only creates it with new and hands it the frame bitmap scaled for the "ratio" area
 * (setBitmap, obfuscated a). This replacement keeps that frame for the whole process and works out
 * its mask: the see-through part of the frame (alpha below 128), where the photo shows, as an
 * opaque white mask, and the bounds of that window.
 */
public class MainActivity {
    public static Bitmap frame;
    public static Bitmap mask;
    public static Rect window;

    public void setBitmap(Bitmap bitmap) {
        frame = bitmap;
        mask = null;
        window = null;
        if (bitmap == null) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                if (Color.alpha(pixels[i]) < 128) {
                    pixels[i] = Color.WHITE;
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                } else {
                    pixels[i] = Color.TRANSPARENT;
                }
            }
        }
        mask = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        window = right < 0 ? new Rect(0, 0, width, height) : new Rect(left, top, right + 1, bottom + 1);
    }

}
