package halloween.photo.editor.halloween.photo.frames.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Stack;

import com.photo.editor.lib.base.core.adapters.ColorAdapter2;
import app.editor.drawing.brush.BrushStroke;

/**
 * The photo over its recoloured (hue-shifted) copy: each finger stroke cuts the photo away with a
 * soft brush (erasePaint, DST_OUT), so the recoloured copy behind shows through. The view takes the photo's aspect ratio
 * and stretches it over its bounds; strokes are kept in view coordinates for undo and redo.
 */
public class ColoredView extends View {

    public Bitmap image;
    public ColorAdapter2.ColorItem coloredItem;
    public Path currentPath = new Path();
    public boolean pathStarted;
    public Paint erasePaint = new Paint();
    public Paint drawPaint = new Paint();
    public Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public float brushSize = 30;
    public float lastX, lastY;
    public Stack<BrushStroke> undoStack = new Stack<>();
    public Stack<BrushStroke> redoStack = new Stack<>();
    public Stack<BrushStroke> strokes = new Stack<>();

    public ColoredView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        erasePaint.setAntiAlias(true);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeWidth(brushSize);
        erasePaint.setMaskFilter(new BlurMaskFilter(15.0F, BlurMaskFilter.Blur.NORMAL));
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        drawPaint.set(erasePaint);
        drawPaint.setMaskFilter(null);
        drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
    }

    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        requestLayout();
        invalidate();
    }

    public void setColoredItems(ColorAdapter2.ColorItem item) {
        coloredItem = item;
        invalidate();
    }

    public void setBrushBitmapSize(int size) {
        brushSize = size;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = MeasureSpec.getSize(widthSpec), h = MeasureSpec.getSize(heightSpec);
        if (image != null && w > 0 && h > 0) {
            float s = Math.min(w / (float) image.getWidth(), h / (float) image.getHeight());
            w = Math.round(image.getWidth() * s);
            h = Math.round(image.getHeight() * s);
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null) return;
        int layer = canvas.saveLayer(null, null);
        canvas.drawBitmap(image, null, new RectF(0, 0, getWidth(), getHeight()), bitmapPaint);
        for (BrushStroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        if (pathStarted) canvas.drawPath(currentPath, erasePaint);
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(x, y);
                currentPath.lineTo(x, y);
                pathStarted = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!pathStarted) return true;
                currentPath.quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f);
                break;
            case MotionEvent.ACTION_UP:
                if (!pathStarted) return true;
                currentPath.lineTo(x, y);
                BrushStroke stroke = new BrushStroke(currentPath, new Paint(erasePaint));
                strokes.push(stroke);
                undoStack.push(stroke);
                redoStack.clear();
                pathStarted = false;
                break;
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
