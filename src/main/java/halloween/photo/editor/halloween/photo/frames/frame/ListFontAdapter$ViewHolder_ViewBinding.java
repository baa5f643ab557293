/*
 * Binds the two text views of one font row into a ListFontAdapter.ViewHolder: txt_name becomes the
 * sample text and txtStt the row number. ButterKnife.bind in the holder's constructor creates this
 * binding for each newly inflated row.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import halloween.photo.editor.halloween.photo.frames.R;

public class ListFontAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ListFontAdapter$ViewHolder_ViewBinding(ListFontAdapter.ViewHolder target, View source) {
    target.txtContent = Utils.castView(Utils.findRequiredView(source, R.id.txt_name, "field 'txtContent'"), R.id.txt_name, "field 'txtContent'", TextView.class);
    target.txtIndex = Utils.castView(Utils.findRequiredView(source, R.id.txtStt, "field 'txtIndex'"), R.id.txtStt, "field 'txtIndex'", TextView.class);
  }

    // Nothing calls unbind: the bound views live as long as their target.
    @Override
    public void unbind() {
    }
}
