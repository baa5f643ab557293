/*
 * Loads a URL into an ImageView through Glide as a drawable, using the view's context, with a
 * cross-fade.
 */
package app.editor.callbacks;

import android.widget.ImageView;

public class ImageLoader {
    public void loadImage(String url, ImageView imageView) {
        com.bumptech.glide.Glide.with(imageView.getContext()).asDrawable().load(url)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

}
