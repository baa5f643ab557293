/*
 * Binds the Filmy panel's views into a ListFilmy: apply and cancel images, the original-image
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

public class ListFilmy_ViewBinding implements Unbinder {
  public ListFilmy_ViewBinding(ListFilmy target, View source) {
    // This lookup runs before the target check, so a layout without this id fails here even when
    // target is null. The image is held only in a local, yet it still has to exist as an
    // ImageView.
    ImageView bgOriginFilmy = Utils.castView(Utils.findRequiredView(source, R.id.bgOriginFilmy, "field 'bgOriginFilmy'"), R.id.bgOriginFilmy, "field 'bgOriginFilmy'", ImageView.class);
    // A null target throws NullPointerException here rather than at the first field assignment.
    Objects.requireNonNull(target);
    target.FilmyApply = Utils.castView(Utils.findRequiredView(source, R.id.FilmyApply, "field 'FilmyApply'"), R.id.FilmyApply, "field 'FilmyApply'", ImageView.class);
    // The id is spelled txtFlimy, unlike the other Filmy ids, and the layout must use that exact
    // name. The TextView is required even though it is kept only in a local.
    TextView txtFlimy = Utils.castView(Utils.findRequiredView(source, R.id.txtFlimy, "field 'txtFlimy'"), R.id.txtFlimy, "field 'txtFlimy'", TextView.class);
    target.FilmyCancel = Utils.castView(Utils.findRequiredView(source, R.id.FilmyCancel, "field 'FilmyCancel'"), R.id.FilmyCancel, "field 'FilmyCancel'", ImageView.class);
    target.FilmyOriginal = Utils.castView(Utils.findRequiredView(source, R.id.FilmyOriginal, "field 'FilmyOriginal'"), R.id.FilmyOriginal, "field 'FilmyOriginal'", RelativeLayout.class);
    target.layoutListFilmy = Utils.castView(Utils.findRequiredView(source, R.id.layoutListFilmy, "field 'layoutListFilmy'"), R.id.layoutListFilmy, "field 'layoutListFilmy'", RelativeLayout.class);
    target.listFilmy = Utils.castView(Utils.findRequiredView(source, R.id.listFilmy, "field 'listFilmy'"), R.id.listFilmy, "field 'listFilmy'", LinearLayout.class);
    target.loadingListFilmy = Utils.castView(Utils.findRequiredView(source, R.id.loadingListFilmy, "field 'loadingListFilmy'"), R.id.loadingListFilmy, "field 'loadingListFilmy'", ProgressBar.class);
    target.seekBarAlphaFilmy = Utils.castView(Utils.findRequiredView(source, R.id.seekBarAlphaFilmy, "field 'seekBarAlphaFilmy'"), R.id.seekBarAlphaFilmy, "field 'seekBarAlphaFilmy'", SeekBar.class);
    target.txtAlphaFilmy = Utils.castView(Utils.findRequiredView(source, R.id.txtAlphaFilmy, "field 'txtAlphaFilmy'"), R.id.txtAlphaFilmy, "field 'txtAlphaFilmy'", TextView.class);
    TextView txtTitleAlphaFilmy = Utils.castView(Utils.findRequiredView(source, R.id.txtTitleAlphaFilmy, "field 'txtTitleAlphaFilmy'"), R.id.txtTitleAlphaFilmy, "field 'txtTitleAlphaFilmy'", TextView.class);
  }

    // Nothing calls unbind: the bound views live as long as their target.
    @Override
    public void unbind() {
    }
}
