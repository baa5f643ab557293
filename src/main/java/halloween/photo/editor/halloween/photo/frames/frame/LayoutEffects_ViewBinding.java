/*
 * Binds the effect item's views into a LayoutEffects by id. Three views are looked up and cast to
 * ImageView, RelativeLayout and TextView, and the selection marker is stored as a plain View. The
 * constructor does all the work, so target's fields are set once it returns.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import halloween.photo.editor.halloween.photo.frames.R;

public class LayoutEffects_ViewBinding implements Unbinder {
  public LayoutEffects_ViewBinding(LayoutEffects target, View source) {
    target.gpuImage = Utils.castView(Utils.findRequiredView(source, R.id.gpu_image_filter, "field 'gpuImage'"), R.id.gpu_image_filter, "field 'gpuImage'", ImageView.class);
    target.relativeRoot = Utils.castView(Utils.findRequiredView(source, R.id.relative_root_item_effects, "field 'relativeRoot'"), R.id.relative_root_item_effects, "field 'relativeRoot'", RelativeLayout.class);
    target.textTitleFilter = Utils.castView(Utils.findRequiredView(source, R.id.text_item_effects, "field 'textTitleFilter'"), R.id.text_item_effects, "field 'textTitleFilter'", TextView.class);
    // There is no castView here, so a view of any type under this id is accepted.
    target.viewSelected = Utils.findRequiredView(source, R.id.viewEffectSelected, "field 'viewSelected'");
  }

    // Nothing calls unbind: the bound views live as long as their target.
    @Override
    public void unbind() {
    }
}
