/*
 * Fills the ToolsSticker fields from a sticker tool layout in a single pass. The constructor finds
 * each required id under the given root view and casts it to the field's widget type. The binding
 * keeps no state afterwards. A missing id or a mismatched widget type makes construction throw.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import halloween.photo.editor.halloween.photo.frames.R;

public class ToolsSticker_ViewBinding implements Unbinder {
    public ToolsSticker_ViewBinding(ToolsSticker toolsSticker, View view) {
        toolsSticker.imageAddSticker = Utils.castView(Utils.findRequiredView(view, R.id.image_add_sticker, "field 'imageAddSticker'"), R.id.image_add_sticker, "field 'imageAddSticker'", ImageView.class);
        // layoutAlpha is read from R.id.layoutAlphaStickerView, so its field name does not match
        // its id.
        toolsSticker.layoutAlpha = Utils.castView(Utils.findRequiredView(view, R.id.layoutAlphaStickerView, "field 'layoutAlpha'"), R.id.layoutAlphaStickerView, "field 'layoutAlpha'", LinearLayout.class);
        // Despite their names, layoutApply and layoutCancel are ImageView fields. A layout that
        // turns these ids into containers would fail the cast.
        toolsSticker.layoutApply = Utils.castView(Utils.findRequiredView(view, R.id.image_sticker_apply, "field 'layoutApply'"), R.id.image_sticker_apply, "field 'layoutApply'", ImageView.class);
        toolsSticker.layoutCancel = Utils.castView(Utils.findRequiredView(view, R.id.image_sticker_cancel, "field 'layoutCancel'"), R.id.image_sticker_cancel, "field 'layoutCancel'", ImageView.class);
        toolsSticker.layoutListener = Utils.castView(Utils.findRequiredView(view, R.id.layoutListener, "field 'layoutListener'"), R.id.layoutListener, "field 'layoutListener'", LinearLayout.class);
        toolsSticker.layoutToolSticker = Utils.castView(Utils.findRequiredView(view, R.id.layout_tool_sticker, "field 'layoutToolSticker'"), R.id.layout_tool_sticker, "field 'layoutToolSticker'", LinearLayout.class);
        // The id is seekBarAlphaStickerView while the field is seekBarAlphaForStickerView. Only
        // the id has to match the layout.
        toolsSticker.seekBarAlphaForStickerView = Utils.castView(Utils.findRequiredView(view, R.id.seekBarAlphaStickerView, "field 'seekBarAlphaForStickerView'"), R.id.seekBarAlphaStickerView, "field 'seekBarAlphaForStickerView'", SeekBar.class);
        toolsSticker.tvTitle = Utils.castView(Utils.findRequiredView(view, R.id.text_title_sticker, "field 'tvTitle'"), R.id.text_title_sticker, "field 'tvTitle'", TextView.class);
    }

    // Nothing calls unbind: the bound views live as long as their target.
    @Override
    public void unbind() {
    }
}
