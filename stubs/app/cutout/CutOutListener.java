package app.cutout;

import android.graphics.Bitmap;

/**
 * Stand-in (with CutOutTask) for the person cut-out service, which can't be had here. Receives
 * the cut-out: the photo with everything but the person transparent; the other arguments are
 * the mask and the photo's width and height.
 */
public interface CutOutListener {
    void onBitmapReady(Bitmap cutOut, Bitmap mask, int width, int height);
}
