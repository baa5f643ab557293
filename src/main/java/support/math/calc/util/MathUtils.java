package support.math.calc.util;

/**
 * Small arithmetic used by ZoomLayout.
 */
public class MathUtils {
    /**
     * (size - contentSize / scale) / divisor * factor. ZoomLayout passes (w, scale, w, 2, scale),
     * which gives w * (scale - 1) / 2: how far a child of width w zoomed by scale may pan each way
     * before its edge enters the view.
     */
    public static float maxOffset(float size, float scale, float contentSize, float divisor, float factor) {
        return (size - contentSize / scale) / divisor * factor;
    }
}
