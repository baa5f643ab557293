/*
 * Hides a frame row's progress bar once its Glide load ends, whether the load failed or succeeded.
 * Both callbacks return false, so Glide still does its normal handling: it hands the resource to
 * the target, or runs its own failure handling.
 */
package app.editor.callbacks;

import android.view.View;

import halloween.photo.editor.halloween.photo.frames.frame.ListPhotoFramesAdapter;

public class ProgressRequestListener implements com.bumptech.glide.request.RequestListener {

	public final ListPhotoFramesAdapter.ViewHolder holder;

	public ProgressRequestListener(ListPhotoFramesAdapter adapter, ListPhotoFramesAdapter.ViewHolder viewHolder) {
		holder = viewHolder;
	}

	@Override
	public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
		holder.progressbar.setVisibility(View.GONE);
		return false;
	}

	@Override
	public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
		holder.progressbar.setVisibility(View.GONE);
		return false;
	}
}
