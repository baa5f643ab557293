/*
 * Glide target that sets a loaded bitmap as the top compound drawable of a sticker-library tab.
 * The image is requested at its original size, then bounded to a square half the indicator's
 * iconSize on a side.
 */
package app.editor.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.Target;

import halloween.photo.editor.halloween.photo.frames.frame.TabIconIndicatorLibSticker;

public class IconLoadTarget extends com.bumptech.glide.request.target.SimpleTarget {
    public final TabIconIndicatorLibSticker indicator;
    public final TabIconIndicatorLibSticker.TabView tab;

    public IconLoadTarget(TabIconIndicatorLibSticker indicator, TabIconIndicatorLibSticker.TabView tab) {
        super(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        this.indicator = indicator;
        this.tab = tab;
    }

    @Override
    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        Bitmap bitmap = (Bitmap) resource;

        try {
            // Example: an iconSize of 96 gives a 48 by 48 drawable, whatever the bitmap's own
            // size.
            int size = indicator.iconSize / 2;
            Drawable drawable = new BitmapDrawable(indicator.getContext().getResources(), bitmap);

            drawable.setBounds(0, 0, size, size);
            tab.setCompoundDrawables(null, drawable, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
