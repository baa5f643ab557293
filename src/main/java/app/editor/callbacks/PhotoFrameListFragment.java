/*
 * Fragment that shows photo frames for one category and subcategory in a two-column staggered
 * grid, loads a native ad into its own container, and forwards item clicks to the host
 * PhotoFrameActivity. category, subcategory, activity and listener are read but not set here.
 * onCreateView builds the grid and calls setupAdapter. setupAdapter creates the adapter on first
 * use and afterwards only scrolls to the top and refreshes. Clicks are passed on with a new
 * FrameItem, the position and the adapter's frame category.
 */
package app.editor.callbacks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;

import ads2.AdConfigLoader;
import app.editor.fragments.BaseEditorFragment;

import halloween.photo.editor.halloween.photo.frames.frame.ListPhotoFramesAdapter;
import halloween.photo.editor.halloween.photo.frames.frame.PhotoFrameActivity;

import java.util.List;
import java.util.Objects;

public class PhotoFrameListFragment extends BaseEditorFragment implements AdapterView.OnItemClickListener {

    public RecyclerView recyclerView;
    public LinearLayout adContainer;
    public ShimmerFrameLayout shimmerLayout;
    public List<FrameItem> items;
    public ListPhotoFramesAdapter adapter;
    public String category;
    /**
     * Cast to PhotoFrameActivity when a click is forwarded, so it must be of that type.
     */
    public FrameClickListener listener;
    public String subcategory;
    public PhotoFrameActivity activity;

    /**
     * Forwards only when a listener is set, and requireNonNull throws if no adapter exists yet.
     */
    public ItemClickCallback itemClickCallback = new ItemClickCallback() {
        public void onItemClick(View view, int position) {
            if (PhotoFrameListFragment.this.listener != null) {
                Objects.requireNonNull(adapter);
                ((PhotoFrameActivity) PhotoFrameListFragment.this.listener).onFrameItemClick(ClickType.PHOTO_FRAME_ITEM_CLICK, new FrameItem(), position, adapter.frameCategory);
            }
        }
    };

    /**
     * The category arguments matter only the first time; once an adapter exists they are ignored,
     * and the grid is just scrolled to the top and redrawn.
     */
    public final void setupAdapter(String category, String subcategory, ItemClickCallback itemClickCallback) {
        if (adapter == null) {
            this.adapter = new ListPhotoFramesAdapter(this.activity, category, subcategory, itemClickCallback);
            recyclerView.setAdapter(this.adapter);
            return;
        }
        this.recyclerView.scrollToPosition(0);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Does nothing before the first view has created the adapter.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, because the fragment manager adds the view itself.
        View view = inflater.inflate(halloween.photo.editor.halloween.photo.frames.R.layout.pf_fragment_list_frames, container, false);
        ButterKnife.bind(this, view);


        this.recyclerView = (RecyclerView) view.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.grid_photo_Frames);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        this.recyclerView.setNestedScrollingEnabled(false);

        // Two spans, vertical orientation.
        this.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // adapter is still null on the first view; setupAdapter() below creates and attaches
        // it.
        this.recyclerView.setAdapter(adapter);

        // Runs after the layout manager is set, so the new adapter is laid out in the two-column
        // grid.
        setupAdapter(this.category, this.subcategory, this.itemClickCallback);

        adContainer = (LinearLayout) view.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.linear_ad);
        shimmerLayout = view.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.shimmer_100);
        // The ad ids and the showNativeListFrame switch come from AdConfigLoader, and no callback
        // is passed.
        ads.AdsManager.loadNativeAd(getActivity(), adContainer
                , shimmerLayout
                , AdConfigLoader.nativeId1
                , AdConfigLoader.nativeId2
                , AdConfigLoader.nativeId3, AdConfigLoader.showNativeListFrame, halloween.photo.editor.halloween.photo.frames.R.layout.ad_google_layout_100_dp, null);
        return view;
    }


    /**
     * Click path from an AdapterView: it refreshes the adapter, then forwards the same values as
     * itemClickCallback.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast fails unless the AdapterView is backed by a ListPhotoFramesAdapter.
        ListPhotoFramesAdapter adapter = (ListPhotoFramesAdapter) parent.getAdapter();
        if (this.listener != null) {
            adapter.notifyDataSetChanged();
            ((PhotoFrameActivity) this.listener).onFrameItemClick(ClickType.PHOTO_FRAME_ITEM_CLICK, new FrameItem(), position, adapter.frameCategory);
        }
    }

}
