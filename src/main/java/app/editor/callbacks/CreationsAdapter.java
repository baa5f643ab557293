/*
 * Shows a list of saved files in a RecyclerView, loading each file path into a thumbnail ImageView
 * with Glide and showing two badge icons for video files. onCreateViewHolder inflates the item
 * layout and CreationViewHolder looks up its views once. onBindViewHolder then fills them for a
 * position and attaches a PhotoOpenListener that carries this adapter and that position.
 */
package app.editor.callbacks;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import halloween.photo.editor.halloween.photo.frames.R;

import java.io.File;
import java.util.List;

public class CreationsAdapter extends RecyclerView.Adapter {
    public Activity context;
    public List<File> files;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CreationViewHolder viewHolder = (CreationViewHolder)holder;
        // This is a substring match on the whole absolute path, so a path such as a folder named
        // "clips.mp4" also shows the icons. Views are recycled, so the else branch must hide the
        // icons again for other items.
        if (this.files.get(position).getAbsolutePath().contains(".mp4")) {
            viewHolder.videoIcon.setVisibility(View.VISIBLE);
            viewHolder.transIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.videoIcon.setVisibility(View.GONE);
            viewHolder.transIcon.setVisibility(View.GONE);
        }
        viewHolder.itemView.setOnClickListener(new PhotoOpenListener(this, position));
        // The Glide request is tied to the activity, and the absolute path string is the load
        // source.
        com.bumptech.glide.Glide.with(this.context).load(this.files.get(position).getAbsolutePath()).into(viewHolder.stickerImage);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CreationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pf_item_sticker_photo_my_creation, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }

    public CreationsAdapter(Activity activity, List<File> list) {
        this.context = activity;
        this.files = list;
        list.size();
        LayoutInflater.from(this.context);
    }

    /**
     * Holds the image views an item needs, found once per inflated view so binding does not search
     * the layout each time.
     */
    public class CreationViewHolder
            extends RecyclerView.ViewHolder {
        public ImageView stickerImage;
        public ImageView videoIcon;
        public ImageView transIcon;

        public CreationViewHolder(View view) {
            super(view);
            this.stickerImage = view.findViewById(R.id.image_sticker);
            ProgressBar progressBar = view.findViewById(R.id.pbLoading);
            this.videoIcon = view.findViewById(R.id.imgVideo);
            this.transIcon = view.findViewById(R.id.imgtrans);
        }
    }

}
