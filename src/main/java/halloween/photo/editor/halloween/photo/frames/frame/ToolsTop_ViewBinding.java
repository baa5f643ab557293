/*
 * Assigns the three ToolsTop fields by required lookup and cast under the given root: the back and
 * save image buttons and their RelativeLayout container. Construction fails fast if any of the
 * three ids is missing or has another widget type.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import halloween.photo.editor.halloween.photo.frames.R;

public class ToolsTop_ViewBinding implements Unbinder {
    public ToolsTop_ViewBinding(ToolsTop toolsTop, View view) {
        toolsTop.btnBack = Utils.castView(Utils.findRequiredView(view, R.id.btn_top_back, "field 'btnBack'"), R.id.btn_top_back, "field 'btnBack'", ImageView.class);
        toolsTop.btnSave = Utils.castView(Utils.findRequiredView(view, R.id.btn_top_save, "field 'btnSave'"), R.id.btn_top_save, "field 'btnSave'", ImageView.class);
        toolsTop.layoutTopPhotoEditor = Utils.castView(Utils.findRequiredView(view, R.id.layoutTopPhotoEditor, "field 'layoutTopPhotoEditor'"), R.id.layoutTopPhotoEditor, "field 'layoutTopPhotoEditor'", RelativeLayout.class);
    }

    // Nothing calls unbind: the bound views live as long as their target.
    @Override
    public void unbind() {
    }
}
