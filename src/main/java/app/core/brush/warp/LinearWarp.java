package app.core.brush.warp;

/** A warp shape with straight edges between two control points. */
public class LinearWarp extends ShapeWarp {
    public LinearWarp(Config config) {
    }

    @Override
    protected int pointCount() {
        return 2;
    }

    @Override
    protected void edgeTo(float px, float py, float x, float y) {
        path.lineTo(x, y);
    }
}
