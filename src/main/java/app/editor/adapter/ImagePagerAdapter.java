/*
 * Serves ViewPager pages from a list held by reference. instantiateItem builds an ImageView for a
 * position, starts a Glide load into it and adds it to the container. destroyItem removes the view
 * and clears its Glide request. Because getItemPosition answers POSITION_NONE for every page,
 * notifyDataSetChanged treats each existing page as gone and builds it again from the current
 * list.
 */
package app.editor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.RequestManager;

import java.util.List;

/**
 * One page per image (a path or a File), loaded with Glide. The list is held by reference: after
 * the owner changes it, notifyDataSetChanged rebuilds every page.
 */
public class ImagePagerAdapter extends PagerAdapter {
    public final RequestManager requestManager;
    public final List<?> images;

    public ImagePagerAdapter(RequestManager requestManager, List<?> images) {
        this.requestManager = requestManager;
        this.images = images;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The tag carries the list element the page was built from, whether it is a path or a
        // File.
        imageView.setTag(images.get(position));
        requestManager.load(images.get(position)).into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        // Clearing after removal cancels any load still pending into the view and releases what
        // Glide held for it.
        requestManager.clear(view);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of failing.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object is the ImageView itself, so matching is by identity.
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
