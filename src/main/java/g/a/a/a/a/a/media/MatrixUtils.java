/*
 * Matrix helpers for collage photo items: placing a drawable to cover its cell, reading a matrix's
 * uniform scale, and measuring a photo against its rotated cell. The static buffer and matrix are
 * shared by every call, so calls must not run concurrently.
 */
package g.a.a.a.a.a.media;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.halloween.photo.editor.frames.core.collage.grid.GridItem;
import app.halloween.photo.editor.frames.core.collage.grid.PhotoItem;

public class MatrixUtils {
    public static final float[] valuesBuffer = new float[9];
    public static final Matrix tempMatrix = new Matrix();

    public static Matrix createFitMatrix(PhotoItem item, Drawable drawable, float padding) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        RectF rect = item.getRect();
        Matrix matrix = new Matrix();
        matrix.postTranslate(rect.centerX() - (width / 2), rect.centerY() - (height / 2));
        float scale;
        // Cross-multiplied aspect test picks the scale that covers the rect: a 200x100 rect and
        // 100x100 drawable compare 10000 with 20000, so width wins and the scale is 2 with zero
        // padding.
        if (rect.height() * width > height * rect.width()) {
            scale = (rect.height() + padding) / height;
        } else {
            scale = (rect.width() + padding) / width;
        }
        matrix.postScale(scale, scale, rect.centerX(), rect.centerY());
        return matrix;
    }

    public static float getScale(Matrix matrix) {
        matrix.getValues(valuesBuffer);
        // For uniform scale s and rotation a, MSCALE_X is s times cos a and MSKEW_Y is s times sin
        // a, so the root of their squares gives s: scale 2 at 90 degrees reads 0 and 2, giving 2.
        double scaleX = Math.pow(valuesBuffer[Matrix.MSCALE_X], 2);
        matrix.getValues(valuesBuffer);
        return (float) Math.sqrt(scaleX + Math.pow(valuesBuffer[Matrix.MSKEW_Y], 2));
    }

    public static float getFitScale(GridItem item) {
        tempMatrix.reset();
        tempMatrix.setRotate(-item.getRotation());
        float[] points = rectToPoints(item.photo.getRect());
        tempMatrix.mapPoints(points);
        RectF rect = pointsToRect(points);
        return Math.max(rect.width() / item.getWidth(), rect.height() / item.getHeight());
    }

    public static float[] rectToPoints(RectF rect) {
        return new float[]{rect.left, rect.top, rect.right, rect.top, rect.right, rect.bottom, rect.left, rect.bottom};
    }

    public static RectF pointsToRect(float[] points) {
        RectF rect = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        for (int i = 1; i < points.length; i += 2) {
            // Rounding to one decimal, e.g. 10.04 to 10.0, removes float noise left by rotation.
            float x = ((float) Math.round(points[i - 1] * 10.0f)) / 10.0f;
            float y = ((float) Math.round(points[i] * 10.0f)) / 10.0f;
            rect.left = Math.min(x, rect.left);
            rect.top = Math.min(y, rect.top);
            rect.right = Math.max(x, rect.right);
            rect.bottom = Math.max(y, rect.bottom);
        }
        rect.sort();
        return rect;
    }
}
