/*
 * Base drawable for animated shapes. Subclasses draw through drawContent and supply animators
 * through createAnimators, which start calls only once. start adds each animator's listener from
 * updateListeners and starts them all. stop removes the listeners and ends any animator that has
 * started. Bounds are copied on each change so drawContent can read them, and each draw gets this
 * instance's white, anti-aliased fill paint.
 */
package app.animation.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class AnimatedDrawable extends Drawable implements Animatable {
    /**
     * Zero-size rect used as the bounds until the first onBoundsChange.
     */
    public static final Rect EMPTY_BOUNDS = new Rect();
    public ArrayList<ValueAnimator> animators;
    public boolean initialized;
    public HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> updateListeners = new HashMap<>();
    public int alpha = 255;
    public Rect bounds = EMPTY_BOUNDS;
    public Paint paint = new Paint();

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Keeps a copy, so later changes to the caller's Rect do not change the drawable's bounds.
        this.bounds = new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        drawContent(canvas, this.paint);
    }

    public abstract void drawContent(Canvas canvas, Paint paint);

    @Override
    public int getAlpha() {
        return this.alpha;
    }

    @Override
    public void setAlpha(int alpha) {
        // The value is only stored; whether it affects drawing depends on the subclass's
        // drawContent.
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    public abstract ArrayList<ValueAnimator> createAnimators();

    // Reports the state of the first animator only
    @Override
    public boolean isRunning() {
        if (this.animators == null) {
            return false;
        }
        for (ValueAnimator animator : this.animators) {
            return animator.isRunning();
        }
        return false;
    }

    @Override
    public void stop() {
        if (this.animators != null) {
            for (ValueAnimator animator : this.animators) {
                if (animator != null && animator.isStarted()) {
                    // Removing the listeners before end keeps the final value from reaching them;
                    // start adds them back from updateListeners.
                    animator.removeAllUpdateListeners();
                    animator.end();
                }
            }
        }
    }

    @Override
    public void start() {
        // The animators are created once and reused across start and stop cycles.
        if (!this.initialized) {
            this.animators = createAnimators();
            this.initialized = true;
        }
        if (this.animators != null) {
            // Skip when the first animator is already started
            boolean isStarted = false;
            Iterator<ValueAnimator> it = this.animators.iterator();
            if (it.hasNext()) {
                isStarted = it.next().isStarted();
            }
            if (!isStarted) {
                for (int i = 0; i < this.animators.size(); i++) {
                    ValueAnimator animator = this.animators.get(i);
                    // An animator with no entry in the map starts without an update listener.
                    ValueAnimator.AnimatorUpdateListener updateListener = this.updateListeners.get(animator);
                    if (updateListener != null) {
                        animator.addUpdateListener(updateListener);
                    }
                    animator.start();
                }
                invalidateSelf();
            }
        }
    }

    public AnimatedDrawable() {
        this.paint.setColor(Color.WHITE);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
    }
}
