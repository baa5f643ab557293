/*
 * Binds the gallery screen's views into PhotoGalleryActivity and sends taps on the back image to
 * the activity's onClick. Lookups run once, in source order, in the constructor, and each throws
 * if its id is missing or the view has a different type.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import halloween.photo.editor.halloween.photo.frames.R;

public class PhotoGalleryActivity_ViewBinding implements Unbinder {
    /**
     * Holds the back image view that the click listener is attached to.
     */
    public View viewBack;

    public PhotoGalleryActivity_ViewBinding(final PhotoGalleryActivity photoGalleryActivity, View view) {
        // shimmer_300 and, further down, linear_ad are only checked for presence and type; neither
        // is stored in the activity.
        ShimmerFrameLayout shimmer300 = Utils.castView(Utils.findRequiredView(view, R.id.shimmer_300, "field 'shimmer_300'"), R.id.shimmer_300, "field 'shimmer_300'", ShimmerFrameLayout.class);
        photoGalleryActivity.btnBack = Utils.castView(Utils.findRequiredView(view, R.id.btnBack, "field 'btnBack'"), R.id.btnBack, "field 'btnBack'", LinearLayout.class);
        photoGalleryActivity.btnHome = Utils.castView(Utils.findRequiredView(view, R.id.btnHome, "field 'btnHome'"), R.id.btnHome, "field 'btnHome'", ImageView.class);
        photoGalleryActivity.gridPhoto = Utils.castView(Utils.findRequiredView(view, R.id.grid_gallery_photo, "field 'gridPhoto'"), R.id.grid_gallery_photo, "field 'gridPhoto'", RecyclerView.class);
        LinearLayout linearAd = Utils.castView(Utils.findRequiredView(view, R.id.linear_ad, "field 'linear_ad'"), R.id.linear_ad, "field 'linear_ad'", LinearLayout.class);
        photoGalleryActivity.relative_no_photo = Utils.castView(Utils.findRequiredView(view, R.id.relative_no_photo, "field 'relative_no_photo'"), R.id.relative_no_photo, "field 'relative_no_photo'", RelativeLayout.class);
        photoGalleryActivity.textTitle = Utils.castView(Utils.findRequiredView(view, R.id.text_action_bar_title, "field 'textTitle'"), R.id.text_action_bar_title, "field 'textTitle'", TextView.class);
        // image_back gets a method binding but no field, so there is no castView and any View
        // subclass is accepted. The btnBack field, a separate view, receives no listener here.
        View backView = Utils.findRequiredView(view, R.id.image_back, "method 'onClick'");
        this.viewBack = backView;
        // The debouncing listener drops repeat taps that come before its reset runs on the main
        // thread, so one quick double tap produces one onClick.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                photoGalleryActivity.onClick(v);
            }
        });
    }

    // Nothing calls unbind: the bound views live as long as their target.
    @Override
    public void unbind() {
    }
}
