/*
 * Binds the RecyclerView with id recycler_view from the given root view into the MenuNative
 * target's field. It throws if that id is missing or the view there is not a RecyclerView.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import halloween.photo.editor.halloween.photo.frames.R;

public class MenuNative_ViewBinding implements Unbinder {
    public MenuNative_ViewBinding(MenuNative menuNative, View view) {
        menuNative.recycler_view = Utils.castView(Utils.findRequiredView(view, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    // Nothing calls unbind: the bound views live as long as their target.
    @Override
    public void unbind() {
    }
}
