package halloween.photo.editor.halloween.photo.frames.mirror;

import android.content.Context;
import android.util.AttributeSet;

/**
 * One of four pieces of a kaleidoscope mirror; its gestures move the other three mirrored.
 */
public class Mirror3D_4Layer extends MirrorLayer {

    public Mirror3D_4Layer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupMirror(Context context, Mirror3D_4Layer second, Mirror3D_4Layer third, Mirror3D_4Layer fourth) {
        link(context, second, third, fourth);
    }
}
