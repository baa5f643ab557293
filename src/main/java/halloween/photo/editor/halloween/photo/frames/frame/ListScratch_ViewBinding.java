/*
 * Binds the scratch panel's views into a ListScratch: apply and cancel images, the original-image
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

public class ListScratch_ViewBinding implements Unbinder {
  public ListScratch_ViewBinding(ListScratch target, View source) {
    // This lookup runs before the target check, so a layout without this id fails here even when
    // target is null. The image is held only in a local, yet it still has to exist as an
    // ImageView.
    ImageView bgOriginScratch = Utils.castView(Utils.findRequiredView(source, R.id.bgOriginScratch, "field 'bgOriginScratch'"), R.id.bgOriginScratch, "field 'bgOriginScratch'", ImageView.class);
    // A null target throws NullPointerException here rather than at the first field assignment.
    Objects.requireNonNull(target);
    // These ids start with a capital (ScratchApply, ScratchCancel, ScratchOriginal), while the
    // fields start in lower case. The layout must keep the capitalized ids.
    target.scratchApply = Utils.castView(Utils.findRequiredView(source, R.id.ScratchApply, "field 'scratchApply'"), R.id.ScratchApply, "field 'scratchApply'", ImageView.class);
    // The id txtscratches is plural and all lower case, unlike the other Scratch ids. Its TextView
    // is required even though it is kept only in a local.
    TextView txtscratches = Utils.castView(Utils.findRequiredView(source, R.id.txtscratches, "field 'txtscratches'"), R.id.txtscratches, "field 'txtscratches'", TextView.class);
    target.scratchCancel = Utils.castView(Utils.findRequiredView(source, R.id.ScratchCancel, "field 'scratchCancel'"), R.id.ScratchCancel, "field 'scratchCancel'", ImageView.class);
    target.scratchOriginal = Utils.castView(Utils.findRequiredView(source, R.id.ScratchOriginal, "field 'scratchOriginal'"), R.id.ScratchOriginal, "field 'scratchOriginal'", RelativeLayout.class);
    target.layoutListScratch = Utils.castView(Utils.findRequiredView(source, R.id.layoutListScratch, "field 'layoutListScratch'"), R.id.layoutListScratch, "field 'layoutListScratch'", RelativeLayout.class);
    target.listScratch = Utils.castView(Utils.findRequiredView(source, R.id.listScratch, "field 'listScratch'"), R.id.listScratch, "field 'listScratch'", LinearLayout.class);
    target.loadingListScratch = Utils.castView(Utils.findRequiredView(source, R.id.loadingListScratch, "field 'loadingListScratch'"), R.id.loadingListScratch, "field 'loadingListScratch'", ProgressBar.class);
    target.seekBarAlphaScratch = Utils.castView(Utils.findRequiredView(source, R.id.seekBarAlphaScratch, "field 'seekBarAlphaScratch'"), R.id.seekBarAlphaScratch, "field 'seekBarAlphaScratch'", SeekBar.class);
    target.txtAlphaScratch = Utils.castView(Utils.findRequiredView(source, R.id.txtAlphaScratch, "field 'txtAlphaScratch'"), R.id.txtAlphaScratch, "field 'txtAlphaScratch'", TextView.class);
    TextView txtTitleAlphaScratch = Utils.castView(Utils.findRequiredView(source, R.id.txtTitleAlphaScratch, "field 'txtTitleAlphaScratch'"), R.id.txtTitleAlphaScratch, "field 'txtTitleAlphaScratch'", TextView.class);
  }

    // Nothing calls unbind: the bound views live as long as their target.
    @Override
    public void unbind() {
    }
}
