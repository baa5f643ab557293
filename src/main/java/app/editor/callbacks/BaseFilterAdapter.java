package app.editor.callbacks;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for list adapters that share one inflater built from the context and a PhotoSource listener
 * for item actions.
 */
public abstract class BaseFilterAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    public final LayoutInflater inflater;
    public final PhotoSource listener;

    public BaseFilterAdapter(Context context, PhotoSource listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }
}
