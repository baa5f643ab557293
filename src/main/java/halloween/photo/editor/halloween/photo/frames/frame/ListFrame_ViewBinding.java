/*
 * Binds the frame panel's views into a ListFrame: apply and cancel images, the bottom bar and
 * panel layouts, and the horizontal RecyclerView of frames. All lookups run inside the
 * constructor. The first id missing from source, or the first view of the wrong class, throws, so
 * later fields stay unset.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import halloween.photo.editor.halloween.photo.frames.R;

public class ListFrame_ViewBinding implements Unbinder {
  public ListFrame_ViewBinding(ListFrame target, View source) {
    target.frameApply = Utils.castView(Utils.findRequiredView(source, R.id.frameApply, "field 'frameApply'"), R.id.frameApply, "field 'frameApply'", ImageView.class);
    // This view is kept only in a local, yet the layout must still hold txtframe as a TextView or
    // binding fails here.
    TextView txtFrame = Utils.castView(Utils.findRequiredView(source, R.id.txtframe, "field 'txtframe'"), R.id.txtframe, "field 'txtframe'", TextView.class);
    target.frameCancel = Utils.castView(Utils.findRequiredView(source, R.id.frameCancel, "field 'frameCancel'"), R.id.frameCancel, "field 'frameCancel'", ImageView.class);
    target.layoutBottomListFrame = Utils.castView(Utils.findRequiredView(source, R.id.layoutBottomListFrame, "field 'layoutBottomListFrame'"), R.id.layoutBottomListFrame, "field 'layoutBottomListFrame'", LinearLayout.class);
    target.layoutListFrame = Utils.castView(Utils.findRequiredView(source, R.id.layoutListFrame, "field 'layoutListFrame'"), R.id.layoutListFrame, "field 'layoutListFrame'", RelativeLayout.class);
    // Like the label above, loadingListFrame is required as a ProgressBar but is not stored on
    // target.
    ProgressBar loadingListFrame = Utils.castView(Utils.findRequiredView(source, R.id.loadingListFrame, "field 'loadingListFrame'"), R.id.loadingListFrame, "field 'loadingListFrame'", ProgressBar.class);
    // The field recyclerViewListFrame is filled from horizontal_recycler_view, an id that does not
    // follow the field's name.
    target.recyclerViewListFrame = Utils.castView(Utils.findRequiredView(source, R.id.horizontal_recycler_view, "field 'recyclerViewListFrame'"), R.id.horizontal_recycler_view, "field 'recyclerViewListFrame'", RecyclerView.class);
  }

    // Nothing calls unbind: the bound views live as long as their target.
    @Override
    public void unbind() {
    }
}
