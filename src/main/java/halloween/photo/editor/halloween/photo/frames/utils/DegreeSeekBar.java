/*
 * Turns horizontal drags into whole-number value changes and draws them as a ruler centred on the
 * current value. Touch movement builds up in remainder; each full TICK_SPACING becomes one step,
 * clamped to min..max through setCurrentDegrees. onDraw places every in-range value TICK_SPACING
 * apart around the centre, so the ruler moves one tick per step. The listener hears start, each
 * actual change, and end of a drag.
 */
package halloween.photo.editor.halloween.photo.frames.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal ruler seek bar: a drag to the left raises the value by one per tick spacing dragged
 * (within the range); the value is shown in the centre and reported to the scrolling listener.
 */
public class DegreeSeekBar extends View {

    /**
     * Used both to convert dragged pixels into steps and to space the drawn ticks, so one step
     * moves the ruler by exactly one tick.
     */
    public static final float TICK_SPACING = 20f;
    public int min = 0, max = 100, current;
    /**
     * remainder carries the part of a drag smaller than one tick across move events; two 12 px
     * moves to the left give 24, so 1 step, leaving 4.
     */
    public float lastX, remainder;
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ScrollingListener listener;

    public DegreeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(24);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.set(textPaint);
        centerTextPaint.setTextSize(32);
        pointPaint.setColor(Color.WHITE);
        pointPaint.setStrokeWidth(3);
    }

    public void setCenterTextColor(int color) {
        centerTextPaint.setColor(color);
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setPointColor(int color) {
        pointPaint.setColor(color);
        invalidate();
    }

    /**
     * Re-clamps the current value into the new range without notifying the listener.
     */
    public void setRange(int min, int max) {
        this.min = min;
        this.max = max;
        setCurrentDegrees(current);
    }

    /**
     * Never reports to the listener; only drags do.
     */
    public void setCurrentDegrees(int value) {
        current = Math.max(min, Math.min(max, value));
        invalidate();
    }

    public void setScrollingListener(ScrollingListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                // Reset on each new gesture so leftover distance from the last drag cannot add a
                // step.
                remainder = 0;
                if (listener != null) listener.onScrollStarted();
                return true;
            case MotionEvent.ACTION_MOVE:
                // lastX minus x is positive when the finger moves left, which raises the value.
                remainder += lastX - event.getX();
                lastX = event.getX();
                // The int cast truncates toward zero, so negative drags work the same way: -45
                // gives -2 steps, leaving -5.
                int steps = (int) (remainder / TICK_SPACING);
                if (steps != 0) {
                    remainder -= steps * TICK_SPACING;
                    int old = current;
                    setCurrentDegrees(current + steps);
                    // At either end of the range, clamping leaves current unchanged, so onScrolled
                    // is skipped; the distance is still used up.
                    if (current != old && listener != null) listener.onScrolled(current);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onScrollEnded();
                return true;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, y = getHeight() * 0.7f;
        // Walks the whole range and skips off-screen ticks; at width 400 with current 50, cx is
        // 200, value 60 lands at x 400 and is drawn, and 61 at 420 is skipped.
        for (int v = min; v <= max; v++) {
            float x = cx + (v - current) * TICK_SPACING;
            if (x < 0 || x > getWidth()) continue;
            canvas.drawPoint(x, y, pointPaint);
            // Labels go on multiples of ten, except at the current value, where the larger centre
            // text is drawn instead.
            if (v % 10 == 0 && v != current) canvas.drawText(String.valueOf(v), x, y - 20, textPaint);
        }
        canvas.drawText(String.valueOf(current), cx, y - 20, centerTextPaint);
    }

    public interface ScrollingListener {
        void onScrollStarted();

        void onScrolled(int value);

        void onScrollEnded();
    }
}
