package app.halloween.photo.editor.frames.core.collage.grid;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import g.a.a.a.a.a.media.MatrixUtils;

/**
 * One photo of the collage grid: its drawable, the area it fills and the matrix that places the
 * drawable over that area.
 */
public class GridItem {
    public Drawable drawable;
    public PhotoItem photo;
    public final Matrix matrix = new Matrix();
    public String path;

    public GridItem(Drawable drawable, PhotoItem photo, String path) {
        this.drawable = drawable;
        this.photo = photo;
        this.path = path;
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    /**
     * Centres the drawable on its area, scaled so it covers the whole area.
     */
    public void fit() {
        matrix.set(MatrixUtils.createFitMatrix(photo, drawable, 0f));
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        drawable.setBounds(0, 0, getWidth(), getHeight());
        fit();
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.clipRect(photo.getRect());
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restore();
    }

    public float getRotation() {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) -Math.toDegrees(Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X]));
    }

    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }
}
