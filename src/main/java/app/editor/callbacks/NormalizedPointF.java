package app.editor.callbacks;

import android.graphics.PointF;

/**
 * Extension of PointF that can be scaled to unit length.
 */
public class NormalizedPointF extends PointF {
  public static final int ZERO_FLAG;

  static {
    ZERO_FLAG = 0;
  }

  /**
   * A (0,0) point divides 0 by 0 and becomes (NaN, NaN).
   */
  public void normalize() {
    float length = (float) Math.sqrt(this.x * this.x + this.y * this.y);
    this.x /= length;
    this.y /= length;
  }
}
