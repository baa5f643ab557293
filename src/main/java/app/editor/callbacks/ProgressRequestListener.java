package app.editor.callbacks;

import android.view.View;

import halloween.photo.editor.halloween.photo.frames.frame.ListPhotoFramesAdapter;

/**
 * Both outcomes hide the row's progress bar so it never stays visible after a load ends. Both
 * return false.
 */
public class ProgressRequestListener implements f.e.a.q.f_2 {

	public final ListPhotoFramesAdapter.ViewHolder holder;

	public ProgressRequestListener(ListPhotoFramesAdapter adapter, ListPhotoFramesAdapter.ViewHolder viewHolder) {
		holder = viewHolder;
	}

	@Override
	public boolean b(f.e.a.m.v.r e, Object model, f.e.a.q.k.j_2 target, boolean isFirstResource) {
		holder.progressbar.setVisibility(View.GONE);
		return false;
	}

	@Override
	public boolean a(Object resource, Object model, f.e.a.q.k.j_2 target, f.e.a.m.a dataSource, boolean isFirstResource) {
		holder.progressbar.setVisibility(View.GONE);
		return false;
	}
}
