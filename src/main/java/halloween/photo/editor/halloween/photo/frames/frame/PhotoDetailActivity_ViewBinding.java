/*
 * Looks up the photo detail screen's views inside a root view and stores them in fields of the
 * PhotoDetailActivity target. Clicks on the delete, wallpaper and share icons all go to the
 * target's single OnClick method, which gets the tapped view so it can tell them apart. All of
 * this runs once, in the constructor, in source order. Each lookup throws if its id is absent from
 * the layout or the view has another type.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import halloween.photo.editor.halloween.photo.frames.R;

public class PhotoDetailActivity_ViewBinding implements Unbinder {
    public View viewDelete;
    public View viewSetWallpaper;
    public View viewShare;

    public PhotoDetailActivity_ViewBinding(final PhotoDetailActivity target, View view) {
        target.mImageBack = Utils.castView(Utils.findRequiredView(view, R.id.image_back_gallery, "field 'mImageBack'"), R.id.image_back_gallery, "field 'mImageBack'", ImageView.class);
        // One lookup serves both the field and the click handler, which is why the description
        // names both; that text only appears in the exception when the id is missing.
        View deleteView = Utils.findRequiredView(view, R.id.image_delete_photo, "field 'mImageDelete' and method 'OnClick'");
        target.mImageDelete = Utils.castView(deleteView, R.id.image_delete_photo, "field 'mImageDelete'", ImageView.class);
        this.viewDelete = deleteView;
        // ButterKnife's debouncing listener ignores further clicks on any such listener until a
        // reset posted to the main thread runs, so a fast double tap reaches OnClick once.
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.mImageEdit = Utils.castView(Utils.findRequiredView(view, R.id.image_edit_photo, "field 'mImageEdit'"), R.id.image_edit_photo, "field 'mImageEdit'", ImageView.class);
        View wallpaperView = Utils.findRequiredView(view, R.id.image_set_wallpaper, "field 'mImageSetWallpaper' and method 'OnClick'");
        target.mImageSetWallpaper = Utils.castView(wallpaperView, R.id.image_set_wallpaper, "field 'mImageSetWallpaper'", ImageView.class);
        this.viewSetWallpaper = wallpaperView;
        wallpaperView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        View shareView = Utils.findRequiredView(view, R.id.image_share_photo, "field 'mImageShare' and method 'OnClick'");
        target.mImageShare = Utils.castView(shareView, R.id.image_share_photo, "field 'mImageShare'", ImageView.class);
        this.viewShare = shareView;
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The ad container and shimmer view are checked for presence and type but not stored, so
        // the layout must still contain linear_ad as a LinearLayout and shimmer_100 as a
        // ShimmerFrameLayout, or binding fails.
        LinearLayout linearAd = Utils.castView(Utils.findRequiredView(view, R.id.linear_ad, "field 'linear_ad'"), R.id.linear_ad, "field 'linear_ad'", LinearLayout.class);
        ShimmerFrameLayout shimmer100 = Utils.castView(Utils.findRequiredView(view, R.id.shimmer_100, "field 'shimmer_100'"), R.id.shimmer_100, "field 'shimmer_100'", ShimmerFrameLayout.class);
        // mPager is assigned last. If any earlier lookup throws, the target keeps the fields set
        // before that point and mPager is not assigned here.
        target.mPager = Utils.castView(Utils.findRequiredView(view, R.id.pager_photo, "field 'mPager'"), R.id.pager_photo, "field 'mPager'", HackyViewPager.class);
    }

    // Nothing calls unbind: the bound views live as long as their target.
    @Override
    public void unbind() {
    }
}
