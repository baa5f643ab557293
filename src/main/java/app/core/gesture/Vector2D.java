package app.core.gesture;

import android.graphics.PointF;

/**
 * A 2D point/vector.
 */
public class Vector2D extends PointF {

    public Vector2D(float x, float y) {
        super(x, y);
    }

    public void set(Vector2D other) {
        x = other.x;
        y = other.y;
    }

    /** Angle in degrees from vector a to vector b. */
    public static float angleBetween(Vector2D a, Vector2D b) {
        return (float) Math.toDegrees(Math.atan2(b.y, b.x) - Math.atan2(a.y, a.x));
    }
}
