package app.editor.callbacks;

import android.view.View;

/**
 * a() hides the ad container and b() shows it. Both call b() on the shimmer layout first. The
 * fragment argument is not stored.
 */
public class ProgressVisibilityListener implements f.p.a.f_2.p_2 {

    public final FrameListFragment.ProgressHolder holder;

    public ProgressVisibilityListener(FrameListFragment listFragment, FrameListFragment.ProgressHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a() {
        this.holder.shimmerLayout.b();
        this.holder.adContainer.setVisibility(View.GONE);
    }

    @Override
    public void b() {
        this.holder.shimmerLayout.b();
        this.holder.adContainer.setVisibility(View.VISIBLE);
    }
}
