/*
 * Feeds StyleAdapter the drip background names, each formatted into
 * /HalloweenData/drip/background/%s.webp, and forwards taps to a background listener that can be
 * set at any time.
 */
package halloween.photo.editor.halloween.photo.frames.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.adapters.StyleAdapter;

import listeners.BackgroundClickListener;

import java.util.ArrayList;

/**
 * The drip backgrounds (background_N); a tap goes to backgroundClickListener.
 */
public class DripBackgroundAdapter extends StyleAdapter {
    public final ArrayList<String> items;
    public BackgroundClickListener backgroundClickListener;

    public DripBackgroundAdapter(Context context) {
        this(context, new ArrayList<String>());
    }

    /**
     * items is the same list object that is handed to StyleAdapter.
     */
    private DripBackgroundAdapter(Context context, ArrayList<String> items) {
        super(context, items, "/HalloweenData/drip/background/%s.webp", false);
        this.items = items;
    }

    @Override
    public void onItemClick(View view, int position, ImageView lock) {
        // Taps are ignored until a listener is set, and the lock view is not passed on.
        if (backgroundClickListener != null) {
            backgroundClickListener.onBackgroundListClick(view, position);
        }
    }
}
