package halloween.photo.editor.halloween.photo.frames.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.core.editing.BrushDrawingView;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * The editor canvas: the original photo at the bottom, the edited photo over it (in the filter
 * view, so hiding that view compares with the original), and the brush layer on top. The photos
 * are centred and fitted; the rest of the canvas is transparent.
 */
public class CustomView extends FrameLayout {

    public ImageView originalView;
    public ImageGLSurfaceView glSurfaceView;
    public BrushDrawingView brushDrawingView;
    public Bitmap source;
    public String filterEffect;

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        originalView = new ImageView(context);
        glSurfaceView = new ImageGLSurfaceView(context);
        brushDrawingView = new BrushDrawingView(context);
        originalView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        glSurfaceView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(originalView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(glSurfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(brushDrawingView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows bitmap as the edited photo; the first one is also kept as the original. */
    public void setImageSource(Bitmap bitmap) {
        if (source == null) originalView.setImageBitmap(bitmap);
        source = bitmap;
        glSurfaceView.setImageBitmap(bitmap);
        if (filterEffect != null) glSurfaceView.setFilterWithConfig(filterEffect);
    }

    public BrushDrawingView getBrushDrawingView() {
        return brushDrawingView;
    }

    public ImageGLSurfaceView getGLSurfaceView() {
        return glSurfaceView;
    }

    /** Shows the edited photo through a CGE rule ("" for none). */
    public void setFilterEffect(String rule) {
        filterEffect = rule;
        glSurfaceView.setFilterWithConfig(rule);
    }
}
