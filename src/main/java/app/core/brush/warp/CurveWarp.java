package app.core.brush.warp;

/** A warp shape whose edges bend smoothly through three control points. */
public class CurveWarp extends ShapeWarp {
    public CurveWarp(Config config) {
    }

    @Override
    protected int pointCount() {
        return 3;
    }

    @Override
    protected void edgeTo(float px, float py, float x, float y) {
        path.quadTo(px, py, (px + x) / 2, (py + y) / 2);
        path.lineTo(x, y);
    }
}
