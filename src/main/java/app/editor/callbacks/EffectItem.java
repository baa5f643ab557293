package app.editor.callbacks;

import android.graphics.Bitmap;

/**
 * One photo effect of EffectList: the ImageUtils.applyFilter effect of the given name.
 */
public class EffectItem {
    public final String filterName;

    public EffectItem(String filterName) {
        this.filterName = filterName;
    }

    /** A new bitmap: the source with the effect. */
    public Bitmap apply(Bitmap source) {
        return ImageUtils.applyFilter(source, filterName);
    }
}
