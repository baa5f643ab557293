package halloween.photo.editor.halloween.photo.frames.mirror;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Half of a side-by-side 2D mirror; MirrorFragment links the pair through their touch listeners.
 */
public class Mirror2D_2Layer extends MirrorLayer {

    public Mirror2D_2Layer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
