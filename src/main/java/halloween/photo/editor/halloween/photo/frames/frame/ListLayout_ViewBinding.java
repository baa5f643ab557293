/*
 * Binds the layout-picker panel's views into a ListLayout: apply and cancel images, the bottom
 * bar, the panel itself, the LinearLayout holding the choices, and a progress bar. Every lookup is
 * stored on target. The first id missing from source, or the first view of another class, stops
 * the constructor with an exception.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import halloween.photo.editor.halloween.photo.frames.R;

public class ListLayout_ViewBinding implements Unbinder {
  public ListLayout_ViewBinding(ListLayout target, View source) {
    target.layoutApply = Utils.castView(Utils.findRequiredView(source, R.id.layoutApply, "field 'layoutApply'"), R.id.layoutApply, "field 'layoutApply'", ImageView.class);
    target.layoutBottomLayout = Utils.castView(Utils.findRequiredView(source, R.id.layoutBottomLayout, "field 'layoutBottomLayout'"), R.id.layoutBottomLayout, "field 'layoutBottomLayout'", LinearLayout.class);
    target.layoutCancel = Utils.castView(Utils.findRequiredView(source, R.id.layoutCancel, "field 'layoutCancel'"), R.id.layoutCancel, "field 'layoutCancel'", ImageView.class);
    target.layoutListLayout = Utils.castView(Utils.findRequiredView(source, R.id.layoutListLayout, "field 'layoutListLayout'"), R.id.layoutListLayout, "field 'layoutListLayout'", RelativeLayout.class);
    // listLayout and layoutBottomLayout are both LinearLayouts, so the class check alone will not
    // catch ids swapped between them.
    target.listLayout = Utils.castView(Utils.findRequiredView(source, R.id.listLayout, "field 'listLayout'"), R.id.listLayout, "field 'listLayout'", LinearLayout.class);
    target.loadingListLayout = Utils.castView(Utils.findRequiredView(source, R.id.loadingListLayout, "field 'loadingListLayout'"), R.id.loadingListLayout, "field 'loadingListLayout'", ProgressBar.class);
  }

    // Nothing calls unbind: the bound views live as long as their target.
    @Override
    public void unbind() {
    }
}
