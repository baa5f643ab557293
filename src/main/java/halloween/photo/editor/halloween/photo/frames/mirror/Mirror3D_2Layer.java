package halloween.photo.editor.halloween.photo.frames.mirror;

import android.content.Context;
import android.util.AttributeSet;

/**
 * One of two pieces of a mirror whose gestures move its partner mirrored.
 */
public class Mirror3D_2Layer extends MirrorLayer {

    public Mirror3D_2Layer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupMirror(Context context, Mirror3D_2Layer partner) {
        link(context, partner);
    }
}
