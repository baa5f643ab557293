/*
 * A transparent view that collects finger strokes into its own ARGB bitmap once it has a size. A
 * stroke is previewed in onDraw while the finger moves and is drawn into the bitmap when the
 * finger lifts, with a copy of the current paint, then kept in drawnPaths so the bitmap can be
 * rebuilt on resize. Size and opacity setters store their value and rebuild drawPaint through
 * setupPaint only outside eraser mode.
 */
package app.core.editing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import app.editor.drawing.brush.BrushStroke;
import brush.BrushManager;
import listeners.ExportableMarker;

/**
 * The brush drawing layer over the editor photo. While drawing mode is on, each finger stroke is
 * drawn into the layer's bitmap: in PAINT mode in the paint colour at the paint opacity, in MAGIC
 * mode with a rainbow gradient at the magic opacity, in ERASER mode (4) clearing what was drawn at
 * the eraser size. Each finished stroke is reported to the BrushManager listening to it.
 */
public class BrushDrawingView extends View {

    public static final int MODE_PAINT = 1, MODE_MAGIC = 2, MODE_ERASER = 4;

    public boolean drawingEnabled;
    public boolean eraserMode;
    public int drawMode = MODE_PAINT;
    public Paint drawPaint = new Paint();
    public float brushSize = 25;
    public float eraserSize = 50;
    public int paintColor = Color.RED;
    public int paintOpacity = 255;
    public int magicOpacity = 255;
    public List<BrushStroke> drawnPaths = new ArrayList<>();
    /**
     * Emptied at the start of every stroke, so a new stroke discards whatever was there to redo.
     */
    public Stack<BrushStroke> redoPaths = new Stack<>();
    public List<PointF> points = new ArrayList<>();
    public Bitmap drawBitmap;
    public Canvas drawCanvas;
    public Path currentPath;
    public ExportableMarker changeListener;

    public BrushDrawingView(Context context) {
        this(context, null);
    }

    public BrushDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawPaint.setAntiAlias(true);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        setupPaint();
    }

    public void setBrushViewChangeListener(ExportableMarker listener) {
        changeListener = listener;
    }

    /**
     * Turning drawing off still makes the view visible; it only stops touch handling.
     */
    public void setBrushDrawingMode(boolean enabled) {
        drawingEnabled = enabled;
        setVisibility(VISIBLE);
    }

    /** Switches to painting (PAINT or MAGIC) and leaves the eraser. */
    public void setDrawMode(int mode) {
        drawMode = mode;
        eraserMode = false;
        setupPaint();
    }

    public void setBrushSize(float size) {
        brushSize = size;
        if (!eraserMode) setupPaint();
    }

    public void setBrushEraserSize(float size) {
        eraserSize = size;
        // The eraser width replaces the stroke width only while erasing; otherwise it waits in the
        // field.
        if (eraserMode) drawPaint.setStrokeWidth(size);
    }

    /** Opacity 0..255 of PAINT strokes. */
    public void setPaintOpacity(int alpha) {
        // Clamped, e.g. 300 becomes 255 and -5 becomes 0.
        paintOpacity = Math.max(0, Math.min(255, alpha));
        if (!eraserMode) setupPaint();
    }

    /** Opacity 0..255 of MAGIC strokes. */
    public void setMagicOpacity(int alpha) {
        magicOpacity = Math.max(0, Math.min(255, alpha));
        if (!eraserMode) setupPaint();
    }

    public void setupPaint() {
        drawPaint.setXfermode(null);
        drawPaint.setStrokeWidth(brushSize);
        if (drawMode == MODE_MAGIC) {
            // The gradient spans the view width, mirrored beyond it; Math.max keeps it at least 1
            // pixel before layout, and onSizeChanged calls setupPaint again for the real width.
            drawPaint.setShader(new LinearGradient(0, 0, Math.max(1, getWidth()), 0,
                    new int[]{Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA},
                    null, Shader.TileMode.MIRROR));
            drawPaint.setColor(Color.WHITE);
            drawPaint.setAlpha(magicOpacity);
        } else {
            drawPaint.setShader(null);
            drawPaint.setColor(paintColor);
            drawPaint.setAlpha(paintOpacity);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // createBitmap rejects a zero size, so the old bitmap is kept instead.
        if (w <= 0 || h <= 0) return;
        drawBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(drawBitmap);
        // Replays every finished stroke with its own saved paint, so resizing keeps the drawing.
        for (BrushStroke stroke : drawnPaths) drawCanvas.drawPath(stroke.path, stroke.paint);
        if (!eraserMode) setupPaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawBitmap != null) canvas.drawBitmap(drawBitmap, 0, 0, null);
        // The unfinished stroke is shown on screen only; outside eraser mode it reaches the bitmap
        // at ACTION_UP.
        if (currentPath != null && !eraserMode) canvas.drawPath(currentPath, drawPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch go to views underneath while drawing is off or before the
        // first size change.
        if (!drawingEnabled || drawCanvas == null) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                redoPaths.clear();
                points.clear();
                currentPath = new Path();
                currentPath.moveTo(x, y);
                currentPath.lineTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath == null) return true;
                PointF last = points.get(points.size() - 1);
                // Curves to the midpoint of the last and new points, using the last point as
                // control; e.g. last (10,10) and new (20,30) end the segment at (15,20).
                currentPath.quadTo(last.x, last.y, (x + last.x) / 2f, (y + last.y) / 2f);
                // In eraser mode the growing path goes straight into the bitmap on each move,
                // since onDraw shows no preview then.
                if (eraserMode) drawCanvas.drawPath(currentPath, drawPaint);
                break;
            case MotionEvent.ACTION_UP:
                if (currentPath == null) return true;
                currentPath.lineTo(x, y);
                // The paint is copied so later changes to drawPaint do not alter this saved
                // stroke.
                BrushStroke stroke = new BrushStroke(currentPath, new Paint(drawPaint));
                drawCanvas.drawPath(stroke.path, stroke.paint);
                drawnPaths.add(stroke);
                currentPath = null;
                // Only a BrushManager listener is told about the finished stroke; other
                // ExportableMarker listeners are not called here.
                if (changeListener instanceof BrushManager) ((BrushManager) changeListener).addBrushView(this);
                invalidate();
                return true;
            default:
                return true;
        }
        // DOWN also reaches this line, so the first move after it always finds a previous point.
        points.add(new PointF(x, y));
        invalidate();
        return true;
    }
}
