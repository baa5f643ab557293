/*
 * Sets up one half of a deep-zooming 2D mirror pair. setupMirror stores the context and partner,
 * and initMirror then installs a DualMirror3DTouchListener that receives both.
 */
package halloween.photo.editor.halloween.photo.frames.mirror;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;

import touch.DualMirror3DTouchListener;

/**
 * Half of a 2D mirror pair that zooms deep (past 3x) and drags vertically.
 */
public class Mirror2D_3Layer extends MirrorLayer {

    /**
     * Both fields are set in setupMirror and read in initMirror, so setupMirror has to be called
     * first or the listener gets null.
     */
    public Context context;
    public Mirror2D_3Layer partner;

    public Mirror2D_3Layer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupMirror(Context context, Mirror2D_3Layer partner) {
        this.context = context;
        this.partner = partner;
    }

    @Override
    public void initMirror() {
        // Calling super first resets scale and translation before the new listener takes over.
        super.initMirror();
        setOnTouchListener(new DualMirror3DTouchListener(this, new ScaleGestureDetector(context, this), partner));
    }
}
