package halloween.photo.editor.halloween.photo.frames.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * One effect of the effect screen (layout item_effects): the photo with the effect, its name and
 * the selection mark. EffectOption names the effects FilterEffectsActivity offers, in list order;
 * each is an ImageUtils.applyFilter effect of the same name.
 */
public class LayoutEffects {
    public ImageView gpuImage;
    public RelativeLayout relativeRoot;
    public TextView textTitleFilter;
    public View viewSelected;

    public LayoutEffects(View view) {
        ButterKnife.bind(this, view);
    }

    public enum EffectOption {
        Original, Gray, Sepia, Invert, Warm, Cool, Bright, Contrast, Vintage
    }
}
