package app.core.editing;

/**
 * Base type of the callbacks BrushManager.saveBitmap reports to.
 */
public interface BitmapCallback {
}
