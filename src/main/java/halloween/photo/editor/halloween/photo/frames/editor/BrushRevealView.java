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

import app.editor.drawing.brush.BrushStroke;

/**
 * The photo over a copy of it (ColoredView, MosaicView): each finger stroke cuts the photo away with
 * a soft brush (DST_OUT), so the copy behind shows through. The view takes the photo's aspect ratio
 * and stretches it over its bounds; strokes are kept in view coordinates for undo and redo. The
 * subclasses hold the brush paint, the drawn strokes and the drawing flag under the names their
 * fragments use.
 */
public abstract class BrushRevealView extends View {

    public Bitmap image;
    public Path currentPath = new Path();
    public Paint drawPaint = new Paint();
    public Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public float brushSize = 30;
    public float lastX, lastY;
    public Stack<BrushStroke> undoStack = new Stack<>();
    public Stack<BrushStroke> redoStack = new Stack<>();

    public BrushRevealView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        drawPaint.set(softEraser(brushSize));
        drawPaint.setMaskFilter(null);
        drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
    }

    /** A round, soft-edged stroke of the given width that clears what it covers (DST_OUT). */
    public static Paint softEraser(float size) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(size);
        paint.setMaskFilter(new BlurMaskFilter(15.0F, BlurMaskFilter.Blur.NORMAL));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        return paint;
    }

    /** The brush that the next stroke is drawn with. */
    protected abstract Paint brushPaint();

    /** The strokes drawn so far, in order. */
    protected abstract Stack<BrushStroke> strokes();

    protected abstract boolean drawing();

    protected abstract void setDrawing(boolean drawing);

    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        requestLayout();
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
        for (BrushStroke stroke : strokes()) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        if (drawing()) canvas.drawPath(currentPath, brushPaint());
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
                setDrawing(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!drawing()) return true;
                currentPath.quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f);
                break;
            case MotionEvent.ACTION_UP:
                if (!drawing()) return true;
                currentPath.lineTo(x, y);
                BrushStroke stroke = new BrushStroke(currentPath, new Paint(brushPaint()));
                strokes().push(stroke);
                undoStack.push(stroke);
                redoStack.clear();
                setDrawing(false);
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
