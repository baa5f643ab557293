/*
 * Draws a checkerboard by painting it once, in onBoundsChange, into a bitmap the size of the
 * bounds, then copying that bitmap in draw. Alpha and colour filter are applied to the paint used
 * for the copy, not to the paints of the squares.
 */
package app.editor.callbacks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The grey and white checkerboard shown under a see-through colour (ColorPickerPanelView), in
 * squares of squarePx. The pattern bitmap is rebuilt for each new bounds.
 */
public class CheckerboardDrawable extends Drawable {
    public final int squarePx;
    public final Paint paint = new Paint();
    public final Paint whitePaint = new Paint();
    public final Paint grayPaint = new Paint();
    public Bitmap bitmap;

    public CheckerboardDrawable(int squarePx) {
        // Sizes below 1 become 1, so the square loops always advance.
        this.squarePx = Math.max(1, squarePx);
        whitePaint.setColor(0xFFFFFFFF);
        grayPaint.setColor(0xFFCBCBCB);
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, getBounds(), paint);
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Empty bounds drop the bitmap, because createBitmap rejects a zero size; draw then paints
        // nothing.
        if (bounds.width() <= 0 || bounds.height() <= 0) {
            bitmap = null;
            return;
        }
        bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect square = new Rect();
        // Squares are laid from the top-left. When the size is not a multiple of squarePx, the
        // bitmap edge clips the last row and column; for example, 50 px wide with 16 px squares
        // gives four columns, the last only 2 px wide.
        for (int row = 0; row * squarePx < bounds.height(); row++) {
            for (int column = 0; column * squarePx < bounds.width(); column++) {
                square.set(column * squarePx, row * squarePx, (column + 1) * squarePx, (row + 1) * squarePx);
                // Squares whose row plus column is even are white, so the top-left square is
                // white.
                canvas.drawRect(square, (row + column) % 2 == 0 ? whitePaint : grayPaint);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
