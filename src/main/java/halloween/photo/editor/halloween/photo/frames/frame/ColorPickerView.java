/*
 * Holds a colour as the hue, saturation, value and alpha fields, and draws three controls from
 * them: a saturation/value square, a vertical hue bar and an optional horizontal alpha bar. The
 * three rectangles are recomputed from the view size on every draw and touch. The square narrows
 * to leave room for the hue bar and, when the alpha slider shows, shortens for the alpha bar. A
 * drag keeps editing the part hit at ACTION_DOWN, with positions clamped to 0–1. Each change
 * notifies the listener and redraws.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The colour picker of ColorPickerDialog: a saturation/value square, a hue bar on its right and,
 * when shown, an alpha bar under it. A touch in a part sets that component and reports the colour.
 */
public class ColorPickerView extends View {
    public static final float BAR_WIDTH_DP = 24.0F;
    public static final float SPACING_DP = 10.0F;
    public final float density;
    public final float drawingOffset;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * HSV treats 360 like 0 (red), but 360 puts the hue marker at the top of the bar.
     */
    public float hue = 360.0F;
    public float saturation;
    public float value;
    public int alpha = 255;
    public boolean alphaSliderVisible;
    /**
     * 0 is none, 1 the hue bar, 2 the alpha bar, 3 the square; it is set only on ACTION_DOWN.
     */
    public int touchedPart;
    public OnColorChangedListener listener;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // The offset is 5 dp, but never under 4 pixels on low-density screens.
        drawingOffset = Math.max(5.0F * density, 4.0F);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(2.0F * density);
        markerPaint.setColor(Color.WHITE);
    }

    /** How far the parts sit inside the view's edges. */
    public float getDrawingOffset() {
        return drawingOffset;
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public void setAlphaSliderVisible(boolean visible) {
        alphaSliderVisible = visible;
        invalidate();
    }

    public int getColor() {
        return Color.HSVToColor(alpha, new float[]{hue, saturation, value});
    }

    /**
     * With callback false, a caller can set the starting colour without firing the listener; the
     * view redraws either way.
     */
    public void setColor(int color, boolean callback) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);
        hue = hsv[0];
        saturation = hsv[1];
        value = hsv[2];
        if (callback && listener != null) {
            listener.onColorChanged(getColor());
        }
        invalidate();
    }

    public RectF squareRect() {
        float bar = BAR_WIDTH_DP * density;
        float spacing = SPACING_DP * density;
        // The square stops above the alpha bar and its spacing only while the alpha slider is
        // visible.
        float bottom = getHeight() - drawingOffset - (alphaSliderVisible ? bar + spacing : 0.0F);
        // At density 2 on a 300-pixel-wide view, the offset is 10, the bar 48 and the spacing 20,
        // so the square spans x 10–222 and the hue bar 242–290.
        return new RectF(drawingOffset, drawingOffset, getWidth() - drawingOffset - bar - spacing, bottom);
    }

    public RectF hueRect() {
        RectF square = squareRect();
        return new RectF(getWidth() - drawingOffset - BAR_WIDTH_DP * density, square.top,
                getWidth() - drawingOffset, square.bottom);
    }

    public RectF alphaRect() {
        RectF square = squareRect();
        // The alpha bar runs under both the square and the hue bar, from the square's left edge to
        // the right offset.
        return new RectF(square.left, getHeight() - drawingOffset - BAR_WIDTH_DP * density,
                getWidth() - drawingOffset, getHeight() - drawingOffset);
    }

    @Override
    public void onDraw(Canvas canvas) {
        RectF square = squareRect();
        if (square.width() <= 0.0F || square.height() <= 0.0F) {
            return;
        }
        int pure = Color.HSVToColor(new float[]{hue, 1.0F, 1.0F});
        Shader saturationShader = new LinearGradient(square.left, square.top, square.right, square.top,
                Color.WHITE, pure, Shader.TileMode.CLAMP);
        Shader valueShader = new LinearGradient(square.left, square.top, square.left, square.bottom,
                Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        // MULTIPLY of the vertical white→black gradient and the horizontal white→hue gradient
        // gives the SV field: white top-left, the pure hue top-right, black along the bottom.
        paint.setShader(new ComposeShader(valueShader, saturationShader, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(square, paint);
        // The marker sits at saturation across and 1 − value down, so value 1 is at the top.
        canvas.drawCircle(square.left + saturation * square.width(), square.top + (1.0F - value) * square.height(),
                4.0F * density, markerPaint);
        RectF hueBar = hueRect();
        int[] hues = new int[7];
        for (int i = 0; i < 7; i++) {
            // Seven stops from 360 down to 0 in 60° steps put red at both ends and match the 360 −
            // hue mapping used by the marker and by touches.
            hues[i] = Color.HSVToColor(new float[]{360.0F - i * 60.0F, 1.0F, 1.0F});
        }
        paint.setShader(new LinearGradient(hueBar.left, hueBar.top, hueBar.left, hueBar.bottom, hues, null,
                Shader.TileMode.CLAMP));
        canvas.drawRect(hueBar, paint);
        float hueY = hueBar.top + (360.0F - hue) / 360.0F * hueBar.height();
        canvas.drawRect(hueBar.left, hueY - density, hueBar.right, hueY + density, markerPaint);
        if (alphaSliderVisible) {
            RectF alphaBar = alphaRect();
            int opaque = Color.HSVToColor(new float[]{hue, saturation, value});
            paint.setShader(new LinearGradient(alphaBar.left, alphaBar.top, alphaBar.right, alphaBar.top,
                    opaque, opaque & 0x00FFFFFF, Shader.TileMode.CLAMP));
            canvas.drawRect(alphaBar, paint);
            // Alpha 255 puts the marker at the left and 0 at the right; alpha 128 sits near the
            // middle, since (255 − 128)/255 ≈ 0.5.
            float alphaX = alphaBar.left + (255 - alpha) / 255.0F * alphaBar.width();
            canvas.drawRect(alphaX - density, alphaBar.top, alphaX + density, alphaBar.bottom, markerPaint);
        }
        paint.setShader(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN chooses the part. A down outside all three parts yields 0, and
            // returning false then means the view gets none of the rest of that gesture.
            touchedPart = hueRect().contains(x, y) ? 1
                    : alphaSliderVisible && alphaRect().contains(x, y) ? 2
                    : squareRect().contains(x, y) ? 3 : 0;
        }
        if (touchedPart == 0) {
            return false;
        }
        if (touchedPart == 1) {
            RectF bar = hueRect();
            // The top of the bar gives 360 and the bottom 0; a touch a quarter of the way down
            // gives 270.
            hue = 360.0F - clamp((y - bar.top) / bar.height()) * 360.0F;
        } else if (touchedPart == 2) {
            RectF bar = alphaRect();
            // The left edge gives 255 and the right edge 0, rounded to an int.
            alpha = Math.round(255.0F - clamp((x - bar.left) / bar.width()) * 255.0F);
        } else {
            RectF square = squareRect();
            saturation = clamp((x - square.left) / square.width());
            // Clamping keeps saturation and value in 0–1 while a drag that began in the square
            // wanders outside it.
            value = 1.0F - clamp((y - square.top) / square.height());
        }
        if (listener != null) {
            listener.onColorChanged(getColor());
        }
        invalidate();
        return true;
    }

    public static float clamp(float fraction) {
        return Math.max(0.0F, Math.min(1.0F, fraction));
    }

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }
}
