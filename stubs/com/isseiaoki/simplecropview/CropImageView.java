/*
 * Works in bitmap pixels throughout: the frame is mapped to view pixels only when drawn or
 * dragged, by the fit-centre scale from viewScale, and each new bitmap, mode or ratio resets it.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Stand-in for SimpleCropView's CropImageView (com.isseiaoki:simplecropview, not served): shows a
 * bitmap fitted in the view with a crop frame over it, free or at a fixed ratio; a drag moves the
 * frame, rotateImage turns the bitmap, and getCroppedBitmap cuts the framed part out of the bitmap
 * (mirrored when the view itself is flipped with a negative scale).
 */
public class CropImageView extends ImageView {

    /**
     * Only two of the library's crop modes; the real enum also has fixed ratios such as SQUARE and
     * RATIO_16_9.
     */
    public enum CropMode { FREE, CUSTOM }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);
        public final int value;
        RotateDegrees(int value) { this.value = value; }
    }

    public Bitmap bitmap;
    public CropMode cropMode = CropMode.FREE;
    public int ratioX = 1, ratioY = 1;
    /** Crop frame in bitmap coordinates. */
    public RectF frame = new RectF();
    public float lastX, lastY;
    public Paint framePaint = new Paint();

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        resetFrame();
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        resetFrame();
    }

    public void setCustomRatio(int x, int y) {
        ratioX = x;
        ratioY = y;
        cropMode = CropMode.CUSTOM;
        resetFrame();
    }

    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) return;
        Matrix m = new Matrix();
        m.postRotate(degrees.value);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true));
    }

    /** Largest frame of the mode's ratio centred in the bitmap (the whole bitmap when FREE). */
    public void resetFrame() {
        if (bitmap == null) return;
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        if (cropMode == CropMode.FREE) {
            frame.set(0, 0, w, h);
        } else {
            float fw = w, fh = w * ratioY / ratioX;
            if (fh > h) {
                fh = h;
                fw = h * ratioX / ratioY;
            }
            frame.set((w - fw) / 2f, (h - fh) / 2f, (w + fw) / 2f, (h + fh) / 2f);
        }
        invalidate();
    }

    public Bitmap getCroppedBitmap() {
        if (bitmap == null) return null;
        Rect r = new Rect();
        frame.round(r);
        r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Matrix m = new Matrix();
        m.setScale(getScaleX() < 0 ? -1 : 1, getScaleY() < 0 ? -1 : 1);
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height(), m, true);
    }

    public float viewScale() {
        return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || getWidth() == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            // A drag only moves the frame, clamped inside the bitmap; unlike the library, it has
            // no corner handles that resize the frame.
            case MotionEvent.ACTION_MOVE:
                float s = viewScale();
                float dx = (event.getX() - lastX) / s, dy = (event.getY() - lastY) / s;
                dx = Math.max(-frame.left, Math.min(dx, bitmap.getWidth() - frame.right));
                dy = Math.max(-frame.top, Math.min(dy, bitmap.getHeight() - frame.bottom));
                frame.offset(dx, dy);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0) return;
        float s = viewScale();
        float ox = (getWidth() - bitmap.getWidth() * s) / 2f, oy = (getHeight() - bitmap.getHeight() * s) / 2f;
        canvas.drawRect(ox + frame.left * s, oy + frame.top * s, ox + frame.right * s, oy + frame.bottom * s, framePaint);
    }
}
