/*
 * Abstract base for a sticker placed by a Matrix; subclasses supply the drawable, size, drawing
 * and alpha. The corner and center helpers work in the sticker's own coordinates (0 to width, 0 to
 * height), and mapPoint sends the center through the matrix into view space. The float arrays are
 * reused scratch buffers, so each call overwrites them.
 */
package app.editor.callbacks;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class Sticker {
  /**
   * Eight floats hold four x,y corner pairs.
   */
  public final float[] boundPoints = new float[8];
  public final float[] cornerBuffer = new float[8];
  public final Matrix matrix = new Matrix();
  public final float[] matrixValues = new float[9];
  public final RectF bounds = new RectF();
  public final float[] tempPoint = new float[2];
  public final float[] mappedBoundPoints = new float[8];
  public boolean flippedHorizontally;
  public boolean flippedVertically;

  /**
   * The result replaces pt. For example, width 100 and height 60 with a matrix translating by (10,
   * 20) give (60, 50). dst and src each need at least 2 entries.
   */
  public void mapPoint(PointF pt, float[] dst, float[] src) {
    this.getCenter(pt);
    src[0] = pt.x;
    src[1] = pt.y;
    this.matrix.mapPoints(dst, src);
    pt.set(dst[0], dst[1]);
  }

  public abstract Sticker setAlpha(int alpha);

  public void release() {
  }

  /**
   * Scale is the length of the matrix's first column, sqrt(MSCALE_X² + MSKEW_Y²), so rotation does
   * not change it. For example, scale 2 rotated 90° gives values 0 and 2, so the result is 2.
   */
  public float getScale(Matrix matrix) {
    matrix.getValues(this.matrixValues);
    double sx = Math.pow(this.matrixValues[0], 2.0D);
    matrix.getValues(this.matrixValues);
    return (float) Math.sqrt(sx + Math.pow(this.matrixValues[3], 2.0D));
  }

  public abstract void draw(Canvas canvas);

  /**
   * Fills four x,y pairs in the slot order top-left, top-right, bottom-left, bottom-right,
   * swapping coordinates for each flip so each slot holds the corner that lands there. For
   * example, a horizontal flip with width 100 puts (100, 0) in slot 0.
   */
  public void fillCorners(float[] corners) {
    if (this.flippedHorizontally) {
      if (this.flippedVertically) {
        corners[0] = this.getWidth();
        corners[1] = this.getHeight();
        corners[2] = 0.0F;
        corners[3] = this.getHeight();
        corners[4] = this.getWidth();
        corners[5] = 0.0F;
        corners[6] = 0.0F;
        corners[7] = 0.0F;
      } else {
        corners[0] = this.getWidth();
        corners[1] = 0.0F;
        corners[2] = 0.0F;
        corners[3] = 0.0F;
        corners[4] = this.getWidth();
        corners[5] = this.getHeight();
        corners[6] = 0.0F;
        corners[7] = this.getHeight();
      }
    } else if (this.flippedVertically) {
      corners[0] = 0.0F;
      corners[1] = this.getHeight();
      corners[2] = this.getWidth();
      corners[3] = this.getHeight();
      corners[4] = 0.0F;
      corners[5] = 0.0F;
      corners[6] = this.getWidth();
      corners[7] = 0.0F;
    } else {
      corners[0] = 0.0F;
      corners[1] = 0.0F;
      corners[2] = this.getWidth();
      corners[3] = 0.0F;
      corners[4] = 0.0F;
      corners[5] = this.getHeight();
      corners[6] = this.getWidth();
      corners[7] = this.getHeight();
    }

  }

  public abstract Drawable getDrawable();

  public abstract int getHeight();

  public abstract int getWidth();

  /**
   * Local center before any matrix; a width of 101 gives 50.5 because the math is in float.
   */
  public void getCenter(PointF point) {
    point.set((float) this.getWidth() * 1.0F / 2.0F, (float) this.getHeight() * 1.0F / 2.0F);
  }
}
