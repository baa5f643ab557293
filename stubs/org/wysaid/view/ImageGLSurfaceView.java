package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.wysaid.nativePort.CGENativeLibrary;

/**
 * Stand-in for android-gpuimage-plus' ImageGLSurfaceView (GL, native, not served): shows the
 * editor photo with a CGE rule applied, drawn on the CPU through CGENativeLibrary.
 */
public class ImageGLSurfaceView extends ImageView {

    public Bitmap source;

    public ImageGLSurfaceView(Context context) {
        super(context);
    }

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        super.setImageBitmap(bitmap);
    }

    /** Shows the source with the rule applied; an empty rule shows the source as it is. */
    public void setFilterWithConfig(String rule) {
        if (source == null) return;
        super.setImageBitmap(rule == null || rule.isEmpty() ? source : CGENativeLibrary.filterImage_MultipleEffects(source, rule, 1f));
    }
}
