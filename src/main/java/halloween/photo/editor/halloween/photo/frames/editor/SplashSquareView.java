package halloween.photo.editor.halloween.photo.frames.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import brush.FrameMaskData;

/**
 * Shows a photo only inside a frame shape (the mask), with the frame drawn over it, on top of the
 * background image view. In mode 0 one finger moves the shape and two fingers scale it. Both
 * bitmaps are laid out as the background is: centred and fitted to the view.
 */
public class SplashSquareView extends View {

    public Bitmap image;
    public FrameMaskData sticker;
    /** Position and size of the shape in view coordinates (mask and frame are stretched over it). */
    public RectF shapeRect = new RectF();
    public int splashMode;
    public float lastX, lastY, lastSpan;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public Paint inPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public SplashSquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        invalidate();
    }

    public void setFrameMask(FrameMaskData data) {
        sticker = data;
        shapeRect.setEmpty();
        invalidate();
    }

    public FrameMaskData getSticker() {
        return sticker;
    }

    public void setSplashMode(int mode) {
        splashMode = mode;
    }

    /** Where the image lies in the view: centred and fitted, as the background image view shows it. */
    public RectF imageRect(Bitmap bitmap) {
        float s = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float w = bitmap.getWidth() * s, h = bitmap.getHeight() * s;
        return new RectF((getWidth() - w) / 2f, (getHeight() - h) / 2f, (getWidth() + w) / 2f, (getHeight() + h) / 2f);
    }

    /** The shape starts centred over the image at half its shorter side. */
    public void ensureShape() {
        if (!shapeRect.isEmpty() || image == null || getWidth() == 0) return;
        RectF r = imageRect(image);
        float side = Math.min(r.width(), r.height()) / 2f;
        shapeRect.set(r.centerX() - side / 2f, r.centerY() - side / 2f, r.centerX() + side / 2f, r.centerY() + side / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawShape(canvas);
    }

    public void drawShape(Canvas canvas) {
        if (image == null || sticker == null || sticker.mask == null) return;
        ensureShape();
        int layer = canvas.saveLayer(null, null);
        canvas.drawBitmap(sticker.mask, null, shapeRect, paint);
        canvas.drawBitmap(image, null, imageRect(image), inPaint);
        canvas.restoreToCount(layer);
        if (sticker.frame != null) canvas.drawBitmap(sticker.frame, null, shapeRect, paint);
    }

    /**
     * The background at its own size with the framed photo drawn over it where the view shows it.
     */
    public Bitmap createBitmap(Bitmap background) {
        Bitmap out = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        RectF r = imageRect(background);
        Matrix m = new Matrix();
        m.setRectToRect(r, new RectF(0, 0, background.getWidth(), background.getHeight()), Matrix.ScaleToFit.FILL);
        canvas.concat(m);
        drawShape(canvas);
        return out;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (splashMode != 0 || sticker == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ensureShape();
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpan = span(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float span = span(event);
                    if (lastSpan > 0) {
                        float s = span / lastSpan;
                        float cx = shapeRect.centerX(), cy = shapeRect.centerY();
                        float hw = shapeRect.width() * s / 2f, hh = shapeRect.height() * s / 2f;
                        shapeRect.set(cx - hw, cy - hh, cx + hw, cy + hh);
                    }
                    lastSpan = span;
                } else {
                    shapeRect.offset(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                lastSpan = 0;
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                return true;
        }
        return true;
    }

    public static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }
}
