package app.editor.callbacks;

import android.graphics.drawable.Drawable;
import android.view.View;

import halloween.photo.editor.halloween.photo.frames.frame.ListFrame;

public class ThumbLoadListener implements f.e.a.q.f_2 {
    public final ListFrame.FrameItem.Holder holder;

    public ThumbLoadListener(ListFrame.FrameItem frameItem, ListFrame.FrameItem.Holder holder) {
        super();
        this.holder = holder;
    }

    /**
     * thumbnailView is hidden on success as well as failure. Returning false keeps the loader's
     * default handling.
     */
    @Override
    public boolean a(Object resource, Object model, f.e.a.q.k.j_2 target, f.e.a.m.a dataSource, boolean isFirstResource) {
        Drawable resource1 = (Drawable) resource;
        this.holder.thumbnailView.setVisibility(View.GONE);
        return false;
    }


    @Override
    public boolean b(f.e.a.m.v.r e, Object model, f.e.a.q.k.j_2 target, boolean isFirstResource) {
        this.holder.thumbnailView.setVisibility(View.GONE);
        return false;
    }
}
