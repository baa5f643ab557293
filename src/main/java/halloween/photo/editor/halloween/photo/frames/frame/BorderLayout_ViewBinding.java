/*
 * Fills the seven view fields of BorderLayout from the given root view, the step ButterKnife.bind
 * performs for that class. Each field is found by its id with findRequiredView, which throws when
 * the id is absent, and is then cast by castView to the field's declared type, which throws on a
 * type mismatch; the quoted field name goes into those error messages. A missing or wrongly typed
 * view therefore fails at bind time rather than later as a null field.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import halloween.photo.editor.halloween.photo.frames.R;

public class BorderLayout_ViewBinding implements Unbinder {
    /**
     * The view is the container passed to ButterKnife.bind, so all seven ids must lie somewhere
     * under it.
     */
    public BorderLayout_ViewBinding(BorderLayout borderLayout, View view) {
        borderLayout.borderApply = Utils.castView(Utils.findRequiredView(view, R.id.borderApply, "field 'borderApply'"), R.id.borderApply, "field 'borderApply'", ImageView.class);
        borderLayout.borderCancel = Utils.castView(Utils.findRequiredView(view, R.id.borderCancel, "field 'borderCancel'"), R.id.borderCancel, "field 'borderCancel'", ImageView.class);
        borderLayout.layoutBorder = Utils.castView(Utils.findRequiredView(view, R.id.layoutBorder, "field 'layoutBorder'"), R.id.layoutBorder, "field 'layoutBorder'", RelativeLayout.class);
        borderLayout.layoutBorderCorner = Utils.castView(Utils.findRequiredView(view, R.id.layoutBorderCorner, "field 'layoutBorderCorner'"), R.id.layoutBorderCorner, "field 'layoutBorderCorner'", LinearLayout.class);
        borderLayout.seekBarCornerBorder = Utils.castView(Utils.findRequiredView(view, R.id.seekBarCornerBorder, "field 'seekBarCornerBorder'"), R.id.seekBarCornerBorder, "field 'seekBarCornerBorder'", SeekBar.class);
        borderLayout.seekBarSizeBorder = Utils.castView(Utils.findRequiredView(view, R.id.seekBarSizeBorder, "field 'seekBarSizeBorder'"), R.id.seekBarSizeBorder, "field 'seekBarSizeBorder'", SeekBar.class);
        borderLayout.seekBarSpaceBorder = Utils.castView(Utils.findRequiredView(view, R.id.seekBarSpaceBorder, "field 'seekBarSpaceBorder'"), R.id.seekBarSpaceBorder, "field 'seekBarSpaceBorder'", SeekBar.class);
    }

    // Nothing calls unbind: the bound views live as long as their target.
    @Override
    public void unbind() {
    }
}
