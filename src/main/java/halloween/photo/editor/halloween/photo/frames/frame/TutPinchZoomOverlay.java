package halloween.photo.editor.halloween.photo.frames.frame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The pinch-to-zoom tutorial laid over the editor; back or a tap hides it.
 */
public class TutPinchZoomOverlay extends FrameLayout implements View.OnClickListener {
    public TutPinchZoomOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        hide();
    }
}
