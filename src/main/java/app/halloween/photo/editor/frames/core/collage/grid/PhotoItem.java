package app.halloween.photo.editor.frames.core.collage.grid;

import android.graphics.RectF;

/**
 * One area of a collage layout. The area is kept as fractions of the collage (0..1) and laid out
 * to pixels by {@link #layout(float, float, float)}.
 */
public class PhotoItem {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    private final RectF rect = new RectF();

    public PhotoItem(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Pixel rect inside a width x height collage, inset by padding on each side.
     */
    public void layout(float width, float height, float padding) {
        rect.set(left * width + padding, top * height + padding, right * width - padding, bottom * height - padding);
    }

    public RectF getRect() {
        return rect;
    }

    public boolean contains(float x, float y) {
        return rect.contains(x, y);
    }
}
