package halloween.photo.editor.halloween.photo.frames.frame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * The collage border, the top child of ManagerCollage: a white band as wide as the space between
 * cells around the whole collage, its inner edge rounded by the corner. It is scaled with the
 * collage, so the size only needs storing.
 */
public class ViewBorder extends View {
    public int corner;
    public int size = 100;
    public int space;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewBorder(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
    }

    public void setCorner(int corner) {
        this.corner = corner;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSpace(int space) {
        this.space = space;
    }

    public void refresh() {
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (space <= 0) {
            return;
        }
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0.0F, 0.0F, getWidth(), getHeight(), Path.Direction.CW);
        path.addRoundRect(new RectF(space, space, getWidth() - space, getHeight() - space), corner, corner,
                Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}
