/*
 * Reuses the colour swatch list and forwards each chosen colour item to the ArtColorListener given
 * here.
 */
package app.adapters;

import android.content.Context;

/**
 * The colour swatches of the Art screen's background.
 */
public class BackgroundColorAdapter extends ColorAdapter {

    public interface ArtColorListener {
        void onArtColorSelected(ColorItem item);
    }

    public BackgroundColorAdapter(Context context, final ArtColorListener listener) {
        // The anonymous ColorListener only relays; a null listener is not caught here and would
        // fail at the first tap.
        super(context, new ColorListener() {
            @Override
            public void onColorSelected(ColorItem item) {
                listener.onArtColorSelected(item);
            }
        });
    }
}
