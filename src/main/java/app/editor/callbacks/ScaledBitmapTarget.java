/*
 * Glide target that takes a bitmap at the requested size, rescales it through AppHelper, sizes the
 * ImageView to the layout's item width and height, and shows it.
 */
package app.editor.callbacks;

import android.graphics.Bitmap;
import android.widget.ImageView;

import halloween.photo.editor.halloween.photo.frames.frame.ListLayout;

public class ScaledBitmapTarget extends com.bumptech.glide.request.target.SimpleTarget {
    public final ListLayout layout;
    public final ImageView imageView;

    public ScaledBitmapTarget(ListLayout layout, int width, int height, ImageView view) {
        super(width, height);
        this.layout = layout;
        this.imageView = view;
    }

    @Override
    public void onResourceReady(Object bitmap, com.bumptech.glide.request.transition.Transition transition) {
        // Both size arguments are itemHeight, so the bitmap is asked to be square even when
        // itemWidth differs.
        Bitmap resultBmp = AppHelper.getInstance().scaleBitmap((Bitmap) bitmap, layout.itemHeight, layout.itemHeight);
        this.imageView.getLayoutParams().width = layout.itemWidth;
        this.imageView.getLayoutParams().height = layout.itemHeight;
        this.imageView.setImageBitmap(resultBmp);
    }
}
