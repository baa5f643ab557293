package listeners;

import android.view.View;

/**
 * This interface capture the background change layers click and
 * pass the selected item by method 'onBackgroundListClick'
 */
public interface BackgroundClickListener {
    /**
     * Called with the clicked view and the selected item's position.
     */
    void onBackgroundListClick(View view, int position);
}
