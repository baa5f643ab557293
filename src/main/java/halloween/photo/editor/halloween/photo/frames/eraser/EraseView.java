/*
 * Keeps two copies of the cut-out: an unchanged one that feeds the restore brush's shader, and a
 * mutable one that strokes are drawn into and that getResult returns. Touch points go through the
 * inverse of the fit matrix into bitmap pixels. stroke then draws from the previous point with the
 * current mode's brush, so setBitmap must run before any touch reaches drawing.
 */
package halloween.photo.editor.halloween.photo.frames.eraser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The eraser screen's canvas: shows a copy of the cut-out fitted in the view, and a finger drawn
 * over it clears the pixels under a round brush (ERASE) or paints the cut-out's own pixels back
 * (RESTORE). brushSize is the brush's width on the screen.
 */
public class EraseView extends View {
    public static final int ERASE = 0, RESTORE = 1;

    public Bitmap original;
    public Bitmap bitmap;
    public int mode = ERASE;
    public float brushSize = 40;
    /**
     * Scales and centres the bitmap in the view; fit rebuilds it before each draw and each touch.
     */
    public final Matrix matrix = new Matrix();
    public final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint restorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Canvas bitmapCanvas;
    /**
     * The previous brush point, in bitmap pixels.
     */
    private float lastX, lastY;

    public EraseView(Context context) {
        this(context, null);
    }

    public EraseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CLEAR makes the covered pixels fully transparent. SRC with the original's shader
        // replaces them, alpha included, with the original pixels.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        restorePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        for (Paint paint : new Paint[]{erasePaint, restorePaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }
    }

    public void setBitmap(Bitmap source) {
        original = source.copy(Bitmap.Config.ARGB_8888, false);
        bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        bitmapCanvas = new Canvas(bitmap);
        // The canvas draws in bitmap pixels and the shader has no matrix of its own, so each
        // restored point takes the original pixel at the same place.
        restorePaint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        invalidate();
    }

    /** The cut-out as it is now. */
    public Bitmap getResult() {
        return bitmap;
    }

    private void fit() {
        matrix.reset();
        // For a 540 by 540 bitmap in a 1080 by 1920 view, scale is min(2, 3.56) = 2. The image
        // then shifts 0 across and (1920 - 1080) / 2 = 420 down.
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            fit();
            canvas.drawBitmap(bitmap, matrix, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        // Refitted first so that the inverse matches what onDraw shows.
        fit();
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The line starts at the first point itself, so a tap leaves one round dot.
                lastX = point[0];
                lastY = point[1];
                stroke(point[0], point[1]);
                return true;
            case MotionEvent.ACTION_MOVE:
            // Up also draws its last segment.
            case MotionEvent.ACTION_UP:
                stroke(point[0], point[1]);
                return true;
            default:
                return true;
        }
    }

    /** Draws the brush from the last point to (x, y), in the bitmap's pixels. */
    private void stroke(float x, float y) {
        Paint paint = mode == ERASE ? erasePaint : restorePaint;
        // mapRadius(1) gives the fit scale, and dividing by it keeps the brush brushSize wide on
        // screen. At scale 0.5, a size of 40 becomes 80 bitmap pixels.
        paint.setStrokeWidth(brushSize / matrix.mapRadius(1));
        bitmapCanvas.drawLine(lastX, lastY, x, y, paint);
        lastX = x;
        lastY = y;
        invalidate();
    }
}
