/*
 * Draws a color swatch: a rectangle in the border color, then a checkerboard one pixel inside it,
 * then the current color over the checkerboard, so a translucent color lets the pattern show
 * through. onSizeChanged builds the two rectangles and the checkerboard from the size and padding,
 * and onDraw relies on them being set before the first draw. setColor and setBorderColor store the
 * value and invalidate so the next draw uses it.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.editor.callbacks.CheckerboardDrawable;

public class ColorPickerPanelView extends View {
    public Paint borderPaint;
    public Paint colorPaint;
    /**
     * Screen density, read in the constructor; it sizes the checkerboard cells.
     */
    public float density;
    public CheckerboardDrawable checkerboard;
    public RectF borderRect;
    public RectF innerRect;
    public int borderColor;
    public int color;

    public ColorPickerPanelView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.density = 1.0f;
        this.borderColor = -9539986;
        this.color = Color.BLACK;
        this.borderPaint = new Paint();
        this.colorPaint = new Paint();
        this.density = this.getContext().getResources().getDisplayMetrics().density;
    }

    @Override
    public void onDraw(Canvas canvas) {
        RectF rectF = this.innerRect;
        this.borderPaint.setColor(this.borderColor);
        canvas.drawRect(this.borderRect, this.borderPaint);
        CheckerboardDrawable drawable = this.checkerboard;
        if (drawable != null) {
            canvas.drawBitmap(drawable.bitmap, null, drawable.getBounds(),
                    drawable.paint);
        }
        this.colorPaint.setColor(this.color);
        canvas.drawRect(rectF, this.colorPaint);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.borderRect = new RectF();
        this.borderRect.left = this.getPaddingLeft();
        this.borderRect.right = width - this.getPaddingRight();
        this.borderRect.top = this.getPaddingTop();
        this.borderRect.bottom = height - this.getPaddingBottom();
        // Inset by one pixel on every side, which leaves a one-pixel frame of the border color
        // visible around the swatch.
        this.innerRect = new RectF(this.borderRect.left + 1.0f, this.borderRect.top + 1.0f, this.borderRect.right - 1.0f, this.borderRect.bottom - 1.0f);
        // Cell size in pixels scales with density: at density 2 the argument is 10, and the cast
        // truncates, so density 2.75 gives 13.
        this.checkerboard = new CheckerboardDrawable((int) (this.density * 5.0f));
        this.checkerboard.setBounds(Math.round(this.innerRect.left), Math.round(this.innerRect.top), Math.round(this.innerRect.right), Math.round(this.innerRect.bottom));
    }

    public int getBorderColor() {
        return this.borderColor;
    }

    public int getColor() {
        return this.color;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the size from each spec whatever its mode, so the view fills the space its parent
        // offers.
        this.setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        this.invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        this.invalidate();
    }
}
