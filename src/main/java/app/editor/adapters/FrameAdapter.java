/*
 * Counts the frame shapes once, at construction, by listing assets/frame and counting names that
 * start with image_mask_; that count is the list size. Each bind loads
 * frame/image_frame_(position+1).webp as the row's thumbnail. A tap records the selection and
 * rebinds all rows so only that row is opaque. It then gives the FrameSelectListener a
 * FrameMaskData built from the mask and frame files of the same number.
 */
package app.editor.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.animation.drawable.AppUtils;
import brush.FrameMaskData;

/**
 * Horizontal list of the frame shapes in assets (frame/image_mask_N.webp with
 * frame/image_frame_N.webp, N from 1); a tap hands a fresh mask/frame pair to the listener.
 */
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.Holder> {

    public Context context;
    public FrameSelectListener listener;
    public int count;
    public int selected;

    public FrameAdapter(Context context, FrameSelectListener listener) {
        this.context = context;
        this.listener = listener;
        // Any failure while listing, including a null array reaching the loop, leaves the list
        // empty.
        try {
            String[] names = context.getAssets().list("frame");
            for (String name : names) {
                // Only mask files are counted, so masks 1 to 5 give five rows; the frame file of
                // the same number is looked up by that index.
                if (name.startsWith("image_mask_")) count++;
            }
        } catch (Exception e) {
            count = 0;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        // The size is a fixed 120 by 120 in raw pixels, not dp.
        view.setLayoutParams(new RecyclerView.LayoutParams(120, 120));
        view.setPadding(8, 8, 8, 8);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ImageView view = (ImageView) holder.itemView;
        // The thumbnail is read from assets again on every bind.
        Bitmap thumb = AppUtils.loadAssetBitmap(context, "frame/image_frame_" + (position + 1) + ".webp");
        view.setImageBitmap(thumb);
        // Unselected rows are dimmed to 60% opacity.
        view.setAlpha(position == selected ? 1f : 0.6f);
        view.setOnClickListener(v -> {
            // Asset names are 1-based, so adapter position 0 maps to image_mask_1.webp and
            // image_frame_1.webp.
            int n = holder.getAdapterPosition() + 1;
            selected = n - 1;
            // Rebinding every row moves the full-opacity highlight from the old selection to the
            // new one.
            notifyDataSetChanged();
            listener.setMaskFrame(new FrameMaskData(
                    AppUtils.loadAssetBitmap(context, "frame/image_mask_" + n + ".webp"),
                    AppUtils.loadAssetBitmap(context, "frame/image_frame_" + n + ".webp")));
        });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(ImageView view) {
            super(view);
        }
    }

    public interface FrameSelectListener {
        void setMaskFrame(FrameMaskData mask);
    }
}
