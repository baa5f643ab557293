package app.core.brush.warp;

import android.graphics.PointF;

/** One handle of a warp shape: a start point on its first edge and an end point on its second. */
public class ControlPoint {
    private final PointF start;
    private final PointF end;

    public ControlPoint(float startX, float startY, float endX, float endY) {
        start = new PointF(startX, startY);
        end = new PointF(endX, endY);
    }

    public PointF startPoint() {
        return start;
    }

    public PointF endPoint() {
        return end;
    }
}
