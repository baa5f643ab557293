/*
 * Binds the filter panel's views into a ListFilter: apply and cancel images, the original-image
 * layout, the list container, a progress bar, and an alpha SeekBar with its value label. Lookups
 * run top to bottom inside the constructor. findRequiredView throws when an id is absent from
 * source, and castView throws when the view has another class, so the first failure leaves every
 * later field unset.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import halloween.photo.editor.halloween.photo.frames.R;

import java.util.Objects;

public class ListFilter_ViewBinding implements Unbinder {
  public ListFilter_ViewBinding(ListFilter target, View source) {
    // This lookup runs before the target check, so a layout without this id fails here even when
    // target is null. The image is held only in a local, yet it still has to exist as an
    // ImageView.
    ImageView bgOriginFilter = Utils.castView(Utils.findRequiredView(source, R.id.bgOriginFilter, "field 'bgOriginFilter'"), R.id.bgOriginFilter, "field 'bgOriginFilter'", ImageView.class);
    // A null target throws NullPointerException here rather than at the first field assignment.
    Objects.requireNonNull(target);
    target.filterApply = Utils.castView(Utils.findRequiredView(source, R.id.filterApply, "field 'filterApply'"), R.id.filterApply, "field 'filterApply'", ImageView.class);
    // The id is txtfilter in lower case, while sibling ids use camel case, such as txtAlphaFilter.
    // The layout must match this exact spelling, and the view must be a TextView.
    TextView txtfilter = Utils.castView(Utils.findRequiredView(source, R.id.txtfilter, "field 'txtfilter'"), R.id.txtfilter, "field 'txtfilter'", TextView.class);
    target.filterCancel = Utils.castView(Utils.findRequiredView(source, R.id.filterCancel, "field 'filterCancel'"), R.id.filterCancel, "field 'filterCancel'", ImageView.class);
    target.filterOriginal = Utils.castView(Utils.findRequiredView(source, R.id.filterOriginal, "field 'filterOriginal'"), R.id.filterOriginal, "field 'filterOriginal'", RelativeLayout.class);
    target.layoutListFilter = Utils.castView(Utils.findRequiredView(source, R.id.layoutListFilter, "field 'layoutListFilter'"), R.id.layoutListFilter, "field 'layoutListFilter'", RelativeLayout.class);
    target.listFilter = Utils.castView(Utils.findRequiredView(source, R.id.listFilter, "field 'listFilter'"), R.id.listFilter, "field 'listFilter'", LinearLayout.class);
    target.loadingListFilter = Utils.castView(Utils.findRequiredView(source, R.id.loadingListFilter, "field 'loadingListFilter'"), R.id.loadingListFilter, "field 'loadingListFilter'", ProgressBar.class);
    target.seekBarAlphaFilter = Utils.castView(Utils.findRequiredView(source, R.id.seekBarAlphaFilter, "field 'seekBarAlphaFilter'"), R.id.seekBarAlphaFilter, "field 'seekBarAlphaFilter'", SeekBar.class);
    target.txtAlphaFilter = Utils.castView(Utils.findRequiredView(source, R.id.txtAlphaFilter, "field 'txtAlphaFilter'"), R.id.txtAlphaFilter, "field 'txtAlphaFilter'", TextView.class);
    TextView txtTitleAlphaFilter = Utils.castView(Utils.findRequiredView(source, R.id.txtTitleAlphaFilter, "field 'txtTitleAlphaFilter'"), R.id.txtTitleAlphaFilter, "field 'txtTitleAlphaFilter'", TextView.class);
  }

    // Nothing calls unbind: the bound views live as long as their target.
    @Override
    public void unbind() {
    }
}
