/*
 * Draws a Drawable as a sticker through the matrix inherited from Sticker, sizing it from the
 * drawable's intrinsic dimensions. It forwards scale, click and down touch events to an optional
 * listener. The drawable is the only source of width, height and alpha, so once release clears it
 * the sticker must not be drawn or measured.
 */
package app.editor.callbacks;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import halloween.photo.editor.halloween.photo.frames.frame.StickerView;

public class DrawableSticker extends Sticker implements StickerTouchHandler {

    public Drawable drawable;
    public Rect drawableBounds;
    public float alpha;
    public int stickerTag;
    public float offsetX;
    public float offsetY;
    public StickerTouchHandler listener;

    public DrawableSticker(Drawable drawable, int tag) {
        this.drawable = drawable;
        this.stickerTag = 0;
        // Bounds are fixed to the intrinsic size at construction; getIntrinsicWidth and
        // getIntrinsicHeight return -1 when the drawable has no intrinsic size.
        this.drawableBounds = new Rect(0, 0, getWidth(), getHeight());
        // This field starts at 30, but setAlpha writes to the drawable and leaves the field
        // unchanged.
        this.alpha = 30.0f;
        this.stickerTag = tag;
    }

    @Override
    public void draw(Canvas canvas) {
        // save and restore keep the sticker's matrix from affecting whatever the canvas draws
        // next.
        canvas.save();
        canvas.concat(this.matrix);
        this.drawable.setBounds(this.drawableBounds);
        this.drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public int getHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public int getWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    @Override
    public void release() {
        if (this.drawable != null) {
            this.drawable = null;
        }
    }

    @Override
    public Sticker setAlpha(int alpha) {
        this.drawable.setAlpha(alpha);
        return this;
    }

    @Override
    public void onStickerScale(StickerView stickerView, MotionEvent motionEvent) {
        // Touch callbacks are dropped silently while listener is unset.
        if (this.listener != null) {
            this.listener.onStickerScale(stickerView, motionEvent);
        }
    }

    @Override
    public void onStickerClick(StickerView stickerView, MotionEvent motionEvent) {
        if (this.listener != null) {
            this.listener.onStickerClick(stickerView, motionEvent);
        }
    }

    @Override
    public void onStickerDown(StickerView stickerView, MotionEvent motionEvent) {
        if (this.listener != null) {
            this.listener.onStickerDown(stickerView, motionEvent);
        }
    }
}
