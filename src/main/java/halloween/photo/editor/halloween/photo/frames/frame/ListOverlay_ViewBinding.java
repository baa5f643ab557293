/*
 * Binds the overlay panel's views into a ListOverlay: apply and cancel images, the original-image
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

public class ListOverlay_ViewBinding implements Unbinder {
  public ListOverlay_ViewBinding(ListOverlay target, View source) {
    // This lookup runs before the target check, so a layout without this id fails here even when
    // target is null. The image is held only in a local, yet it still has to exist as an
    // ImageView.
    ImageView bgOriginOverlay = Utils.castView(Utils.findRequiredView(source, R.id.bgOriginOverlay, "field 'bgOriginOverlay'"), R.id.bgOriginOverlay, "field 'bgOriginOverlay'", ImageView.class);
    // A null target throws NullPointerException here rather than at the first field assignment.
    Objects.requireNonNull(target);
    // These ids start with a capital (OverlayApply, OverlayCancel, OverlayOriginal), while the
    // fields start in lower case. The layout must keep the capitalized ids.
    target.overlayApply = Utils.castView(Utils.findRequiredView(source, R.id.OverlayApply, "field 'overlayApply'"), R.id.OverlayApply, "field 'overlayApply'", ImageView.class);
    // The id txtoverlay is all lower case. Its TextView is required even though it is kept only in
    // a local.
    TextView txtoverlay = Utils.castView(Utils.findRequiredView(source, R.id.txtoverlay, "field 'txtoverlay'"), R.id.txtoverlay, "field 'txtoverlay'", TextView.class);
    target.overlayCancel = Utils.castView(Utils.findRequiredView(source, R.id.OverlayCancel, "field 'overlayCancel'"), R.id.OverlayCancel, "field 'overlayCancel'", ImageView.class);
    target.overlayOriginal = Utils.castView(Utils.findRequiredView(source, R.id.OverlayOriginal, "field 'overlayOriginal'"), R.id.OverlayOriginal, "field 'overlayOriginal'", RelativeLayout.class);
    target.layoutListOverlay = Utils.castView(Utils.findRequiredView(source, R.id.layoutListOverlay, "field 'layoutListOverlay'"), R.id.layoutListOverlay, "field 'layoutListOverlay'", RelativeLayout.class);
    target.listOverlay = Utils.castView(Utils.findRequiredView(source, R.id.listOverlay, "field 'listOverlay'"), R.id.listOverlay, "field 'listOverlay'", LinearLayout.class);
    target.loadingListOverlay = Utils.castView(Utils.findRequiredView(source, R.id.loadingListOverlay, "field 'loadingListOverlay'"), R.id.loadingListOverlay, "field 'loadingListOverlay'", ProgressBar.class);
    target.seekBarAlphaOverlay = Utils.castView(Utils.findRequiredView(source, R.id.seekBarAlphaOverlay, "field 'seekBarAlphaOverlay'"), R.id.seekBarAlphaOverlay, "field 'seekBarAlphaOverlay'", SeekBar.class);
    target.txtAlphaOverlay = Utils.castView(Utils.findRequiredView(source, R.id.txtAlphaOverlay, "field 'txtAlphaOverlay'"), R.id.txtAlphaOverlay, "field 'txtAlphaOverlay'", TextView.class);
    TextView txtTitleAlphaOverlay = Utils.castView(Utils.findRequiredView(source, R.id.txtTitleAlphaOverlay, "field 'txtTitleAlphaOverlay'"), R.id.txtTitleAlphaOverlay, "field 'txtTitleAlphaOverlay'", TextView.class);
  }

    // Nothing calls unbind: the bound views live as long as their target.
    @Override
    public void unbind() {
    }
}
