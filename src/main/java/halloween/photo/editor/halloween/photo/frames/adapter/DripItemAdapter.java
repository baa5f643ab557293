/*
 * Works like the background adapter but for drip styles: names format into
 * /HalloweenData/drip/style/%s.webp, StyleAdapter gets true instead of false, and taps reach a
 * layout listener.
 */
package halloween.photo.editor.halloween.photo.frames.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.adapters.StyleAdapter;

import listeners.LayoutClickListener;

import java.util.ArrayList;

/**
 * The drip styles (drip_N); a tap goes to layoutClickListener with the style's lock icon.
 */
public class DripItemAdapter extends StyleAdapter {
    public final ArrayList<String> items;
    public LayoutClickListener layoutClickListener;

    public DripItemAdapter(Context context) {
        this(context, new ArrayList<String>());
    }

    /**
     * items is the same list object that is handed to StyleAdapter.
     */
    private DripItemAdapter(Context context, ArrayList<String> items) {
        super(context, items, "/HalloweenData/drip/style/%s.webp", true);
        this.items = items;
    }

    @Override
    public void onItemClick(View view, int position, ImageView lock) {
        // The tapped item's lock view is forwarded along with the view and position; with no
        // listener set, the tap is dropped.
        if (layoutClickListener != null) {
            layoutClickListener.onLayoutListClick(view, position, lock);
        }
    }
}
