package halloween.photo.editor.halloween.photo.frames.editor;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * One layer of the Art and Drip composites (art, style, cut-out, background).
 */
public class DripView extends AppCompatImageView {

    public DripView(Context context) {
        super(context);
    }

    public DripView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lets the user move, scale and turn this layer with the given gesture listener.
     */
    public void setOnTouchListenerCustom(OnTouchListener listener) {
        setOnTouchListener(listener);
    }
}
