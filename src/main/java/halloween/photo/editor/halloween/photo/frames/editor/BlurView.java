package halloween.photo.editor.halloween.photo.frames.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import brush.BlurViewTouchListener;

/**
 * The blur brush canvas of BlurLayout: the photo fitted into the view (drawMatrix), and a blurred
 * copy of it that a finger paints in along its path (BlurViewTouchListener): on screen while the
 * finger moves, into resultBitmap when it lifts. Modes: 0 brush, 1 move (one finger pans), 2 pinch
 * zoom (set while two fingers scale; back to 0 when one lifts). brushSize is in photo pixels;
 * scaleFactor is the screen size of one photo pixel.
 */
public class BlurView extends ImageView {
    public static float scaleFactor = 1F;
    /** The box blur radius of the blurred copy, in photo pixels. */
    public static final int BLUR_RADIUS = 8;
    public ScaleGestureDetector gestureDetector;
    public int pointerCount;
    public int lastPointerCount;
    public PointF touchPoint = new PointF();
    public PointF lastPoint = new PointF();
    public PointF startPoint = new PointF();
    public float[] matrixValues = new float[9];
    public float bitmapX;
    public float bitmapY;
    public Paint blurPaint;
    public Paint circlePaint;
    public float brushSize = 40F;
    public Matrix drawMatrix = new Matrix();
    public int mode;
    public boolean isDrawing;
    public Path circlePath = new Path();
    public Path bitmapPath = new Path();
    public Path screenPath = new Path();
    public Canvas bitmapCanvas;
    public Bitmap resultBitmap;

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mode = 2;
                float factor = detector.getScaleFactor();
                drawMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                drawMatrix.getValues(matrixValues);
                scaleFactor = matrixValues[Matrix.MSCALE_X];
                return true;
            }
        });
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(Color.WHITE);
        circlePaint.setStrokeWidth(3F);
        setOnTouchListener(new BlurViewTouchListener(this));
    }

    /** The photo to blur: kept as the result's start, and blurred once for the brush. */
    public void setImage(Bitmap photo) {
        resultBitmap = photo.copy(Bitmap.Config.ARGB_8888, true);
        bitmapCanvas = new Canvas(resultBitmap);
        Bitmap blurred = boxBlur(photo, BLUR_RADIUS);
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setStyle(Paint.Style.STROKE);
        blurPaint.setStrokeCap(Paint.Cap.ROUND);
        blurPaint.setStrokeJoin(Paint.Join.ROUND);
        blurPaint.setShader(new BitmapShader(blurred, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        setImageBitmap(resultBitmap);
        fit(getWidth(), getHeight());
    }

    /** A box blur of the given radius, across the rows and then down the columns. */
    public static Bitmap boxBlur(Bitmap source, int radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        int[] across = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        blurLines(pixels, across, width, height, radius, 1, width);
        blurLines(across, pixels, height, width, radius, width, 1);
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return blurred;
    }

    /** Averages each pixel of each line with the radius pixels either side (edges repeat). */
    public static void blurLines(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        int window = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int[] sum = new int[4];
            for (int j = -radius; j <= radius; j++) {
                add(sum, in[base + Math.max(0, Math.min(length - 1, j)) * step], 1);
            }
            for (int i = 0; i < length; i++) {
                out[base + i * step] = Color.argb(sum[0] / window, sum[1] / window, sum[2] / window, sum[3] / window);
                add(sum, in[base + Math.min(length - 1, i + radius + 1) * step], 1);
                add(sum, in[base + Math.max(0, i - radius) * step], -1);
            }
        }
    }

    private static void add(int[] sum, int color, int sign) {
        sum[0] += sign * Color.alpha(color);
        sum[1] += sign * Color.red(color);
        sum[2] += sign * Color.green(color);
        sum[3] += sign * Color.blue(color);
    }

    /** Fits the photo into the view, centred. */
    public void fit(int width, int height) {
        if (resultBitmap == null || width == 0 || height == 0) {
            return;
        }
        scaleFactor = Math.min((float) width / resultBitmap.getWidth(), (float) height / resultBitmap.getHeight());
        drawMatrix.setScale(scaleFactor, scaleFactor);
        drawMatrix.postTranslate((width - resultBitmap.getWidth() * scaleFactor) / 2F,
                (height - resultBitmap.getHeight() * scaleFactor) / 2F);
        drawMatrix.getValues(matrixValues);
        setImageMatrix(drawMatrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit(w, h);
    }

    /** Redraws the stroke in progress and the brush circle. */
    public void updateBlur() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isDrawing) {
            canvas.drawPath(screenPath, blurPaint);
            canvas.drawPath(circlePath, circlePaint);
        }
    }
}
