package app.drawing;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import app.editor.callbacks.ImageUtils;

/**
 * Base for items drawn on a canvas through a shared transform matrix. Subclasses supply size,
 * drawing and alpha. The base uses them to work out the corners, center, rotation and touch hits.
 * The scratch arrays and bounds are fields that each call overwrites, so results must be read
 * before the next call on the same item.
 */
public abstract class BaseItem {
    public final float[] corners = new float[8];
    public boolean visible = true;
    public boolean mirrorX;
    public boolean mirrorY;
    public final float[] transformedCorners = new float[8];
    public final Matrix matrix = new Matrix();
    public final float[] matrixValues = new float[9];
    public final RectF bounds = new RectF();
    public final float[] point = new float[2];
    public final float[] tempCorners = new float[8];

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);

    public abstract int getAlpha();

    public abstract BaseItem setAlpha(int alpha);

    public void release() {

    }

    // Fills the four corner points, swapped according to the mirror flags.
    public void getCorners(float[] points) {
        // With no flags the order is top-left, top-right, bottom-left, bottom-right. With mirrorY
        // alone each x swaps between 0 and the width. With mirrorX alone each y swaps between 0
        // and the height. For a 100 by 50 item with mirrorY, the first point is (100, 0).
        if (!mirrorX && !mirrorY) {
            points[0] = 0;
            points[1] = 0;

            points[2] = getWidth();
            points[3] = 0;

            points[4] = 0;
            points[5] = getHeight();

            points[6] = getWidth();
            points[7] = getHeight();

        } else if (!mirrorX && mirrorY) {
            points[0] = getWidth();
            points[1] = 0;

            points[2] = 0;
            points[3] = 0;

            points[4] = getWidth();
            points[5] = getHeight();

            points[6] = 0;
            points[7] = getHeight();

        } else if (mirrorX && !mirrorY) {
            points[0] = 0;
            points[1] = getHeight();

            points[2] = getWidth();
            points[3] = getHeight();

            points[4] = 0;
            points[5] = 0;

            points[6] = getWidth();
            points[7] = 0;
        } else {
            points[0] = getWidth();
            points[1] = getHeight();

            points[2] = 0;
            points[3] = getHeight();

            points[4] = getWidth();
            points[5] = 0;

            points[6] = 0;
            points[7] = 0;
        }
    }

    public void getCenter(PointF center) {
        center.set(1f * getWidth() / 2, 1f * getHeight() / 2);
    }

    /**
     * The item's local corners are mapped through matrix. Then both the corners and the touch
     * point in src are rotated back by the current rotation before the box test, so a rotated item
     * is hit-tested in its own frame.
     */
    public boolean containsPoint(float[] src) {
        // We need to "unrotate" the bounds and the touchPoint to make touch work properly
        // when image is rotated.
        Matrix rotationMatrix = new Matrix();
        rotationMatrix.setRotate(-getRotation());
        getCorners(corners);
        matrix.mapPoints(transformedCorners, corners);
        rotationMatrix.mapPoints(tempCorners, transformedCorners);
        rotationMatrix.mapPoints(point, src);
        ImageUtils.computeBounds(bounds, tempCorners);
        return bounds.contains(point[0], point[1]);
    }

    /**
     * For a pure rotation by θ, Android's matrix holds cos θ at MSCALE_X and −sin θ at MSKEW_X.
     * Negating the atan2 gives θ back in degrees, in (−180, 180]. For example, at 90° the values
     * are scale 0 and skew −1, and −atan2(−1, 0) gives 90.
     */
    public float getRotation() {
        matrix.getValues(matrixValues);
        return (float) Math.toDegrees(-Math.atan2(matrixValues[Matrix.MSKEW_X],
                matrixValues[Matrix.MSCALE_X]));
    }

    /**
     * Maps the local center through matrix and writes the screen position back into center. The
     * arrays temp and src are caller-owned scratch of at least two floats.
     */
    public void mapPoint(PointF center, float[] temp, float[] src) {
        getCenter(center);
        src[0] = center.x;
        src[1] = center.y;
        matrix.mapPoints(temp, src);
        center.set(temp[0], temp[1]);
    }
}
