package app.editor.callbacks;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ImageLoadListener implements f.e.a.q.f_2 {

    public final FrameListFragment.Holder holder;

    public ImageLoadListener(FrameListFragment frameListFragment, FrameListFragment.Holder holder) {
        super();
        this.holder = holder;
    }

    /**
     * Hides the loading view. Returning false leaves normal handling of the result to the loader.
     */
    @Override
    public boolean a(Object resource, Object model, f.e.a.q.k.j_2 target, f.e.a.m.a dataSource, boolean isFirstResource) {
        Drawable resource1 = (Drawable) resource;
        this.holder.loadingView.setVisibility(View.GONE);
        return false;
    }


    /**
     * Failure also hides the indicator, so it does not stay visible.
     */
    @Override
    public boolean b(f.e.a.m.v.r e, Object model, f.e.a.q.k.j_2 target, boolean isFirstResource) {
        this.holder.loadingView.setVisibility(View.GONE);
        return false;
    }
}
