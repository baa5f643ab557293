package drawables.base;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Drawing logic hosted by AnimatedDrawableWrapper, which sets callback when it wraps the delegate.
 */
public abstract class DrawableDelegate {
    /**
     * Callback of the owning drawable
     */
    public Drawable.Callback callback;

    /**
     * The default draws nothing; subclasses override it to paint.
     */
    @Deprecated
    public void draw(final Canvas canvas, final Rect bounds) {
    }

    /**
     * A method to start the drawable animation
     */
    public abstract void startAnimation();

    /**
     * A method to set Alpha value of the drawable
     *
     * @param alpha Alpha value of the drawable to be set
     */
    public abstract void setAlpha(final int alpha);

    /**
     * A method to apply Color filter to the drawable
     *
     * @param colorFilter ColorFilter to be applied
     */
    public abstract void setColorFilter(final ColorFilter colorFilter);
}
