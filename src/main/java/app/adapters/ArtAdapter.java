/*
 * Lists the art styles as lockable thumbnails loaded from the art front path, and passes each tap,
 * with the tapped row's lock icon, to the listener set from outside.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import listeners.LayoutClickListener;

import java.util.ArrayList;

/**
 * The art styles (art_N); a tap goes to listener with the style's lock icon.
 */
public class ArtAdapter extends StyleAdapter {
    public final ArrayList<String> artList;
    public LayoutClickListener listener;

    public ArtAdapter(Context context) {
        this(context, new ArrayList<String>());
    }

    /**
     * Keeps the same list object that StyleAdapter reads as names, so names added to artList
     * appear once the adapter is notified.
     */
    private ArtAdapter(Context context, ArrayList<String> artList) {
        super(context, artList, "/HalloweenData/art/front/%s_front.webp", true);
        this.artList = artList;
    }

    @Override
    public void onItemClick(View view, int position, ImageView lock) {
        // With no listener set, taps are ignored.
        if (listener != null) {
            listener.onLayoutListClick(view, position, lock);
        }
    }
}
