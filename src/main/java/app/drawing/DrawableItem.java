/*
 * Draws a Drawable as a transformed item. Its size is the drawable's intrinsic size, and its alpha
 * is forwarded to the drawable.
 */
package app.drawing;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableItem extends BaseItem {
    public Drawable drawable;
    public Rect drawableBounds;

    public DrawableItem(Drawable drawable) {
        this.drawable = drawable;
        // The bounds are fixed at the intrinsic size read now. Later changes to that size do not
        // resize what draw uses.
        drawableBounds = new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        // save and restore keep the item's matrix from leaking into whatever the canvas draws
        // next.
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(drawableBounds);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getAlpha() {
        return drawable.getAlpha();
    }

    @Override
    public BaseItem setAlpha(int alpha) {
        drawable.setAlpha(alpha);
        return this;
    }


    /**
     * Drops the drawable reference. After this, the size, draw and alpha methods have no drawable
     * to use.
     */
    @Override
    public void release() {
        if (drawable != null) {
            drawable = null;
        }
    }
}
