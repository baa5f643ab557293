/*
 * Glide request listener that hides a FrameCategoryAdapter row's loading view when the image loads
 * or fails. Both methods return false, so Glide still sets the resource or the error drawable on
 * the target itself.
 */
package app.editor.callbacks;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ImageLoadListener implements com.bumptech.glide.request.RequestListener {

    public final FrameCategoryAdapter.Holder holder;

    public ImageLoadListener(FrameCategoryAdapter adapter, FrameCategoryAdapter.Holder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        Drawable resource1 = (Drawable) resource;
        this.holder.loadingView.setVisibility(View.GONE);
        return false;
    }


    @Override
    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
        this.holder.loadingView.setVisibility(View.GONE);
        return false;
    }
}
