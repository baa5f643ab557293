package app.editor.callbacks;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for list adapters that share one inflater built from the context and an ImageLoader for
 * their thumbnails.
 */
public abstract class BasePickerAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    public final LayoutInflater inflater;
    public final ImageLoader thumbnailLoader;

    public BasePickerAdapter(Context context, ImageLoader thumbnailLoader) {
        this.inflater = LayoutInflater.from(context);
        this.thumbnailLoader = thumbnailLoader;
    }
}
