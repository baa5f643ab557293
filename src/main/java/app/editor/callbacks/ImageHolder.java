package app.editor.callbacks;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import halloween.photo.editor.halloween.photo.frames.R;

/**
 * A picked image in the selected-images strip, with its remove control.
 */
public class ImageHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final View removeView;
    public ItemListener listener;

    public ImageHolder(View itemView, ItemListener listener) {
        super(itemView);
        this.listener = listener;
        imageView = itemView.findViewById(R.id.image_selected);
        removeView = itemView.findViewById(R.id.image_remove);
    }

    /**
     * The screen that owns the strip; ItemRemoveListener reaches its adapter through it.
     */
    public interface ItemListener {
    }
}
