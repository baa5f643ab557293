package app.editor.callbacks;

import android.widget.ImageView;

/**
 * Subclass of f.l.a.b.r.b built with an ImageView; it declares nothing of its own.
 */
public class RoundedImageTarget extends f.l.a.b.r.b {
    public RoundedImageTarget(ImageView imageView) {

    }
}
