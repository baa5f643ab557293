package app.callbacks;

import android.graphics.Bitmap;

import app.core.editing.BitmapCallback;

/**
 * Receives the editor canvas cropped to its drawn bounds.
 */
public interface CropBitmapCallback extends BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
