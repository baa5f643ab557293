package listeners;

import android.view.View;
import android.widget.ImageView;

/**
 *  This interface capture the layout click and
 *  pass the selected item by its method 'onLayoutListClick'
 */
public interface LayoutClickListener {
    /**
     * Passes the clicked view, its position and the background image view.
     */
    void onLayoutListClick(View view, int position, ImageView backgroundImageView);
}
