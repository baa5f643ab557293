package app.core.brush.warp;

import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * A filled shape bent by control points. layout() spreads the points across the bounds, each with its
 * start on the top edge and its end on the bottom edge; arrange() keeps them inside the padded bounds;
 * update() rebuilds the outline (top edge through the starts, bottom edge back through the ends) with
 * corners rounded by the radius.
 */
public abstract class ShapeWarp {
    public static class Config {
        public int type;
        public float left, top, right, bottom, padding, radius;
        public int color;
        public List<ControlPointInfo> controlPoints = new ArrayList<>();
    }

    public static class ControlPointInfo {
        public float startX, startY, endX, endY;
    }

    protected final RectF bounds = new RectF();
    protected final List<ControlPoint> points = new ArrayList<>();
    protected final Path path = new Path();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float padding;

    /** How many control points layout() makes. */
    protected abstract int pointCount();

    /** Continues the outline from the current point to (x, y), after the previous point (px, py). */
    protected abstract void edgeTo(float px, float py, float x, float y);

    public void setBounds(RectF rect) {
        bounds.set(rect);
    }

    public void layout() {
        points.clear();
        int n = pointCount();
        for (int i = 0; i < n; i++) {
            float x = bounds.left + bounds.width() * i / (n - 1);
            points.add(new ControlPoint(x, bounds.top, x, bounds.bottom));
        }
    }

    public void setPadding(float padding) {
        this.padding = padding;
    }

    public void setRadius(float radius) {
        paint.setPathEffect(radius > 0 ? new CornerPathEffect(radius) : null);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public List<ControlPoint> getControlPoints() {
        return points;
    }

    public void arrange() {
        for (ControlPoint point : points) {
            clamp(point.startPoint());
            clamp(point.endPoint());
        }
    }

    private void clamp(PointF p) {
        p.set(Math.max(bounds.left + padding, Math.min(bounds.right - padding, p.x)),
                Math.max(bounds.top + padding, Math.min(bounds.bottom - padding, p.y)));
    }

    public void update() {
        path.reset();
        if (points.isEmpty()) {
            return;
        }
        float px = points.get(0).startPoint().x, py = points.get(0).startPoint().y;
        path.moveTo(px, py);
        for (int i = 1; i < points.size(); i++) {
            edgeTo(px, py, px = points.get(i).startPoint().x, py = points.get(i).startPoint().y);
        }
        for (int i = points.size() - 1; i >= 0; i--) {
            edgeTo(px, py, px = points.get(i).endPoint().x, py = points.get(i).endPoint().y);
        }
        path.close();
    }
}
