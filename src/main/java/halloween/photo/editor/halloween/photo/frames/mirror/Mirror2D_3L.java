package halloween.photo.editor.halloween.photo.frames.mirror;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;

import touch.Mirror3LTouchListener;

/**
 * One of three pieces of a 2D mirror; its transform is mirrored onto the other two.
 */
public class Mirror2D_3L extends MirrorLayer {

    public Context context;

    public Mirror2D_3L(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupMirror(Context context, Mirror2D_3L second, Mirror2D_3L third) {
        this.context = context;
        link(context, second, third);
    }

    @Override
    public void initMirror() {
        super.initMirror();
        setOnTouchListener(new Mirror3LTouchListener(this, new ScaleGestureDetector(context, this)));
    }
}
