package app.ui.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import halloween.photo.editor.halloween.photo.frames.activities.CollageActivity;

import java.util.ArrayList;

/**
 * Receives one photo of the collage. The targets share one list; when the expected number of
 * photos has arrived or failed (a null bitmap) the activity builds the collage.
 */
public class CollageImageTarget implements Target {
    public final CollageActivity activity;
    public final ArrayList loaded;
    public final int expected;
    public Bitmap bitmap;

    public CollageImageTarget(CollageActivity activity, ArrayList loaded, int expected) {
        this.activity = activity;
        this.loaded = loaded;
        this.expected = expected;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        this.bitmap = bitmap;
        loaded.add(bitmap);
        if (loaded.size() == expected) {
            activity.onImagesLoaded();
        }
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        onBitmapLoaded(null, null);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
