/*
 * Glide request listener for a frame list row that hides the holder's thumbnailView when the image
 * load finishes, whether it succeeded or failed. Returning false from both methods leaves Glide to
 * put the result or the error drawable on the target.
 */
package app.editor.callbacks;

import android.graphics.drawable.Drawable;
import android.view.View;

import halloween.photo.editor.halloween.photo.frames.frame.ListFrame;

public class ThumbLoadListener implements com.bumptech.glide.request.RequestListener {
    /**
     * Row whose thumbnailView is hidden by either callback.
     */
    public final ListFrame.FrameItem.Holder holder;

    public ThumbLoadListener(ListFrame.FrameItem frameItem, ListFrame.FrameItem.Holder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        Drawable resource1 = (Drawable) resource;
        this.holder.thumbnailView.setVisibility(View.GONE);
        return false;
    }


    @Override
    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
        this.holder.thumbnailView.setVisibility(View.GONE);
        return false;
    }
}
