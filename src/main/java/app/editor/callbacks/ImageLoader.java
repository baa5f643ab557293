package app.editor.callbacks;

import android.widget.ImageView;

public class ImageLoader {
    /**
     * Loads url into imageView, using the view's own context.
     */
    public void loadImage(String url, ImageView imageView) {
        f.e.a.b.f(imageView.getContext()).k().H(url)
                .K(f.e.a.m.x.e.d_2.b()).E(imageView);
    }

}
