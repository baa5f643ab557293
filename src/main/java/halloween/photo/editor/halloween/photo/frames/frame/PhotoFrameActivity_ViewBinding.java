/*
 * Binds the frame picker screen's back button, home icon, frame pager and title text into
 * PhotoFrameActivity, with no click listeners. Each lookup throws if the layout lacks the id or
 * holds a different view type.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import halloween.photo.editor.halloween.photo.frames.R;

public class PhotoFrameActivity_ViewBinding implements Unbinder {
    public PhotoFrameActivity_ViewBinding(PhotoFrameActivity photoFrameActivity, View view) {
        photoFrameActivity.btnBack = Utils.castView(Utils.findRequiredView(view, R.id.btnBack, "field 'btnBack'"), R.id.btnBack, "field 'btnBack'", LinearLayout.class);
        // linear_ad is checked for presence and LinearLayout type but not stored, so the layout
        // must still contain it.
        LinearLayout linearAd = Utils.castView(Utils.findRequiredView(view, R.id.linear_ad, "field 'linear_ad'"), R.id.linear_ad, "field 'linear_ad'", LinearLayout.class);
        photoFrameActivity.btnHome = Utils.castView(Utils.findRequiredView(view, R.id.btnHome, "field 'btnHome'"), R.id.btnHome, "field 'btnHome'", ImageView.class);
        // The layout must inflate pager_frames as NonSwipeableViewPager, not a plain ViewPager, or
        // castView throws.
        photoFrameActivity.mViewPager = Utils.castView(Utils.findRequiredView(view, R.id.pager_frames, "field 'mViewPager'"), R.id.pager_frames, "field 'mViewPager'", NonSwipeableViewPager.class);
        photoFrameActivity.textTitle = Utils.castView(Utils.findRequiredView(view, R.id.text_action_bar_title, "field 'textTitle'"), R.id.text_action_bar_title, "field 'textTitle'", TextView.class);
    }

    // Nothing calls unbind: the bound views live as long as their target.
    @Override
    public void unbind() {
    }
}
