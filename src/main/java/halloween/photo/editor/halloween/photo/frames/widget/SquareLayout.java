/*
 * Measures itself as a square and passes that same exact size to its children as both width and
 * height.
 */
package halloween.photo.editor.halloween.photo.frames.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * FrameLayout that is always square: the side is the smaller of the space it is given.
 */
public class SquareLayout extends FrameLayout {

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
        // An unspecified height (for example inside a vertical scroll) takes the width, an
        // unspecified width takes the height, and otherwise the smaller side wins: 1080 by 1500
        // gives 1080.
        int side = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? w
                : MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? h : Math.min(w, h);
        int spec = View.MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY);
        // The same EXACTLY spec on both axes makes the children measure inside the square.
        super.onMeasure(spec, spec);
    }
}
