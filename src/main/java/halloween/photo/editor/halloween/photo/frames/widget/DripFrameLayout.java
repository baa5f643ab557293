package halloween.photo.editor.halloween.photo.frames.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the layers of an Art or Drip composite; it is drawn into a bitmap to save the result.
 */
public class DripFrameLayout extends FrameLayout {

    public DripFrameLayout(Context context) {
        super(context);
    }

    public DripFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
