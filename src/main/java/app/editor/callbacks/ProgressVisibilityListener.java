package app.editor.callbacks;

import android.view.View;

/**
 * onNativeFailed() hides the ad container and onNativeLoaded() shows it. Both stop the shimmer first. The
 * fragment argument is not stored.
 */
public class ProgressVisibilityListener implements ads.AdsManager.NativeCallback {

    public final FrameCategoryAdapter.ProgressHolder holder;

    public ProgressVisibilityListener(FrameCategoryAdapter adapter, FrameCategoryAdapter.ProgressHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onNativeFailed() {
        this.holder.shimmerLayout.stopShimmer();
        this.holder.adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onNativeLoaded() {
        this.holder.shimmerLayout.stopShimmer();
        this.holder.adContainer.setVisibility(View.VISIBLE);
    }
}
