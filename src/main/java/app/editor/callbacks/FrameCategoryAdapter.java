/*
 * Binds a mixed list into a RecyclerView. FrameCategory entries become title-and-thumbnail rows,
 * and every other entry becomes a native ad slot that AdsManager loads. getItemViewType picks the
 * row type from the entry's class, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the holder back to fill it. Tapping a category row goes to
 * InterstitialAdClickListener with that row's position. The static fields are shared by every
 * adapter instance and by other screens.
 */
package app.editor.callbacks;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;

import ads.AdsManager;
import ads2.AdConfigLoader;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.frame.FrameCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The RecyclerView adapter of MenuNative's frame categories. The list holds
 * FrameCategory rows and, between them, plain Object placeholders that become native ad slots.
 */
public class FrameCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the row types from getItemViewType. onCreateViewHolder checks only for
     * TYPE_CATEGORY, so any other value gets the ad layout.
     */
    public static final int TYPE_CATEGORY = 0;
    public static final int TYPE_AD = 1;

    /** Photo count and layout of the collage under the frame; PhotoEditorActivity reads them in frame mode. */
    public static int selectedGridStyle = 1;
    public static int selectedImageIndex = 1;
    /** The opened category's collage_num and collage_type (set by AdsManager.openFrameCategory). */
    public static int collageNum;
    public static int collageType;

    public final Activity activity;
    /** The adapter's items: categories at their adapter positions, ad placeholders in between. */
    public final List<FrameCategory> frameCategories;
    public final List<Object> items;

    @SuppressWarnings("unchecked")
    public FrameCategoryAdapter(Context context, ArrayList<Object> items) {
        // The cast throws ClassCastException when the context is not an Activity.
        this.activity = (Activity) context;
        this.items = items;
        // This is the same list object as items, with no copy made, so both fields always see the
        // same entries.
        this.frameCategories = (List<FrameCategory>) (List<?>) items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any entry that is not a FrameCategory, null included, counts as an ad slot. For example,
        // [category, object, category] gives types 0, 1, 0.
        return items.get(position) instanceof FrameCategory ? TYPE_CATEGORY : TYPE_AD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_CATEGORY) {
            return new Holder(inflater.inflate(R.layout.pf_item_frame_category, parent, false));
        }
        return new ProgressHolder(inflater.inflate(R.layout.pf_item_frame_ad, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The holder's class matches the view type chosen for this position, so it decides which
        // branch fills the row.
        if (viewHolder instanceof Holder) {
            Holder holder = (Holder) viewHolder;
            FrameCategory category = (FrameCategory) items.get(position);
            holder.titleView.setText(category.getTitle());
            // Set on every bind because a recycled holder may still show the state of an earlier
            // row.
            holder.loadingView.setVisibility(View.VISIBLE);
            // The category shows its first frame's thumbnail.
            String url = String.format(Locale.US, UrlConstants.domainUrl + UrlConstants.framePathThumbFormat, category.getFolder(), 1);
            // Glide.with(activity) ties the request to the activity's lifecycle, and loading into
            // a reused imageView replaces its earlier request.
            Glide.with(activity).load(url).listener(new ImageLoadListener(this, holder)).into(holder.imageView);
            // The listener keeps the position this row had when it was bound.
            holder.itemView.setOnClickListener(new InterstitialAdClickListener(this, position));
        } else {
            ProgressHolder holder = (ProgressHolder) viewHolder;
            // The call gets the whole items list and this position, three ad unit ids and the
            // showNativeFrameAdapter setting from AdConfigLoader. ProgressVisibilityListener gets
            // this adapter and the holder.
            AdsManager.loadRecyclerNativeAd(activity, holder.adContainer, holder.shimmerLayout,
                    AdConfigLoader.nativeId1, AdConfigLoader.nativeId2, AdConfigLoader.nativeId3,
                    AdConfigLoader.showNativeFrameAdapter, R.layout.ad_google_layout_100_dp, items, position,
                    new ProgressVisibilityListener(this, holder));
        }
    }

    /**
     * Category row: thumbnail, title and a loading view that is made visible at each bind.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView titleView;
        public final View loadingView;

        public Holder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_frame_category);
            titleView = itemView.findViewById(R.id.text_frame_category);
            loadingView = itemView.findViewById(R.id.loading_frame_category);
        }
    }

    /**
     * Ad slot row: the shimmer layout and the container, both handed to
     * AdsManager.loadRecyclerNativeAd.
     */
    public static class ProgressHolder extends RecyclerView.ViewHolder {
        public final ShimmerFrameLayout shimmerLayout;
        public final LinearLayout adContainer;

        public ProgressHolder(View itemView) {
            super(itemView);
            shimmerLayout = itemView.findViewById(R.id.shimmer_frame_ad);
            adContainer = itemView.findViewById(R.id.linear_frame_ad);
        }
    }

    /**
     * Handed to AdsManager before a category tap, so openFrameCategory finds this list again.
     */
    public class FrameClickHandler implements AdsManager.AdsToken {
        /**
         * Refers to the enclosing adapter instance, so each token carries the adapter that created
         * it.
         */
        public final FrameCategoryAdapter adapter = FrameCategoryAdapter.this;
    }
}
