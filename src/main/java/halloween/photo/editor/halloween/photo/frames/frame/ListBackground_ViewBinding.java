/*
 * Binds the background panel's views into a ListBackground: apply and cancel images, the panel and
 * container layouts, two RecyclerViews and a reload label. Each lookup runs in order inside the
 * constructor. The first id missing from source, or the first view of another class, stops binding
 * with an exception and leaves the later fields unset.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import halloween.photo.editor.halloween.photo.frames.R;

public class ListBackground_ViewBinding implements Unbinder {
    public ListBackground_ViewBinding(ListBackground target, View source) {
        // The third argument only names the field in the exception message. It has no effect on
        // which view is found.
        target.backgroundApply = Utils.castView(Utils.findRequiredView(source, R.id.image_bkg_apply, "field 'backgroundApply'"), R.id.image_bkg_apply, "field 'backgroundApply'", ImageView.class);
        target.backgroundCancel = Utils.castView(Utils.findRequiredView(source, R.id.image_bkg_cancel, "field 'backgroundCancel'"), R.id.image_bkg_cancel, "field 'backgroundCancel'", ImageView.class);
        target.layoutBackground = Utils.castView(Utils.findRequiredView(source, R.id.layout_background, "field 'layoutBackground'"), R.id.layout_background, "field 'layoutBackground'", RelativeLayout.class);
        target.linearContainer = Utils.castView(Utils.findRequiredView(source, R.id.linear_container_bkg, "field 'linearContainer'"), R.id.linear_container_bkg, "field 'linearContainer'", LinearLayout.class);
        target.mListBkg = Utils.castView(Utils.findRequiredView(source, R.id.recycle_list_bkg, "field 'mListBkg'"), R.id.recycle_list_bkg, "field 'mListBkg'", RecyclerView.class);
        target.mListColor = Utils.castView(Utils.findRequiredView(source, R.id.recycle_list_color, "field 'mListColor'"), R.id.recycle_list_color, "field 'mListColor'", RecyclerView.class);
        // The progress view is fetched and cast but kept only in a local. The layout must still
        // contain this id as a ProgressBar, or binding fails.
        ProgressBar progressLoading = Utils.castView(Utils.findRequiredView(source, R.id.progress_loading_bkg, "field 'progressLoading'"), R.id.progress_loading_bkg, "field 'progressLoading'", ProgressBar.class);
        target.textReload = Utils.castView(Utils.findRequiredView(source, R.id.text_reload_bkg, "field 'textReload'"), R.id.text_reload_bkg, "field 'textReload'", TextView.class);
    }

    // Nothing calls unbind: the bound views live as long as their target.
    @Override
    public void unbind() {
    }
}
