/*
 * Supplies the placeholder delegate that DrawableFactory registers under id 1. Its static block
 * builds two three-element float arrays shared by every instance, and startAnimation jumps the
 * public progress value straight to its end value of 1 with no intermediate frames.
 */
package drawables;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import drawables.base.DrawableDelegate;

/**
 * Drawable delegate used for placeholder views.
 */
public class PlaceholderDrawable extends DrawableDelegate {

    /**
     * Float array of three values
     */
    public static final float[] scratchA;
    /**
     * Float array of three values
     */
    public static final float[] scratchB;

    /**
     * Starts at 0 and is set to 1 by startAnimation; nothing shown lowers it again.
     */
    public float progress;

    static {
        new FastOutSlowInInterpolator();
        new AccelerateInterpolator();
        new DecelerateInterpolator();
        // Both arrays are static, so every placeholder instance reads and writes the same six
        // floats.
        scratchA = new float[3];
        scratchB = new float[3];
    }

    @Override public void draw(final Canvas canvas, final Rect bounds) {
        canvas.save();
        throw new NullPointerException();
    }

    /**
     * Sets the animation progress to its end value.
     */
    @Override public void startAnimation() {
        progress = 1.0f;
    }

    @Override public void setAlpha(final int alpha) {
        throw new NullPointerException();
    }

    @Override public void setColorFilter(final ColorFilter colorFilter) {
        throw new NullPointerException();
    }
}
