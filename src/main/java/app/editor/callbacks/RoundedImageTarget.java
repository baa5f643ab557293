package app.editor.callbacks;

import android.widget.ImageView;

/**
 * Subclass of SimpleImageLoadingListener built with an ImageView; it declares nothing of its own.
 */
public class RoundedImageTarget extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    public RoundedImageTarget(ImageView imageView) {

    }
}
