/*
 * Binds the bar's buttons from the activity's window, sets which of them are visible from the
 * activity's editorType once at construction, and routes every click to one handler. Each click
 * first clears sticker borders and then opens a panel or starts an action on PhotoEditorActivity.
 * The bar keeps no state of its own beyond its view references.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.editor.callbacks.EffectType;
import app.editor.callbacks.PhotoEditorType;

/**
 * The editor's main tool bar. Each button opens its panel or tool: frame list (frame mode),
 * layout, border and background (collage mode), blur and effect (editor mode), filter, overlay,
 * blend (scratches), film overlay, sticker, text, and share (the save offer). Buttons of other
 * modes are hidden.
 */
public class ToolsMasterBottom implements View.OnClickListener {
    public final PhotoEditorActivity activity;
    public final Context context;
    public LinearLayout btnBlur;
    public LinearLayout btnBorder;
    public LinearLayout btnColor;
    public LinearLayout btnEffect;
    public LinearLayout btnFilter;
    public LinearLayout btnFrame;
    public LinearLayout btnLayout;
    public LinearLayout btnOverlay;
    public LinearLayout btnScratch;
    public LinearLayout btnFilmoverlay;
    public LinearLayout btnShare;
    public LinearLayout btnSticker;
    public LinearLayout btnText;
    public ImageView iconBlur;
    public ImageView iconColor;
    public ImageView iconBorder;
    public ImageView iconEffect;
    public ImageView iconFilter;
    public ImageView iconFrame;
    public ImageView iconLayout;
    public ImageView iconOverlay;
    public ImageView iconScratches;
    public ImageView iconfilmoverlay;
    public ImageView iconShare;
    public ImageView iconSticker;
    public ImageView iconText;
    public LinearLayout layoutToolsMaster;
    public TextView txtSticker;
    public TextView txtframe;
    public TextView txtfilter;
    public TextView txttext;
    public TextView txtoverlay;
    public TextView txtscratches;
    public TextView txtfilmoverlay;
    public TextView txtshare;

    public ToolsMasterBottom(PhotoEditorActivity activity) {
        this.activity = activity;
        this.context = activity;
        // Bound against the decor view, so the views are looked up anywhere in the activity's
        // window.
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        // Read only once, so a later change of editorType does not change which buttons show.
        PhotoEditorType type = activity.editorType;
        btnFrame.setVisibility(type == PhotoEditorType.PHOTO_FRAME ? View.VISIBLE : View.GONE);
        // The layout, border and background buttons show only in collage mode, and blur and effect
        // only in editor mode; the remaining buttons keep the visibility the layout gives them.
        int collage = type == PhotoEditorType.PHOTO_COLLAGE ? View.VISIBLE : View.GONE;
        btnLayout.setVisibility(collage);
        btnBorder.setVisibility(collage);
        btnColor.setVisibility(collage);
        int editor = type == PhotoEditorType.PHOTO_EDITOR ? View.VISIBLE : View.GONE;
        btnBlur.setVisibility(editor);
        btnEffect.setVisibility(editor);
        // All thirteen buttons share this listener, and onClick tells them apart by object
        // identity.
        for (View button : new View[]{btnBlur, btnBorder, btnColor, btnEffect, btnFilter, btnFrame, btnLayout,
                btnOverlay, btnScratch, btnFilmoverlay, btnShare, btnSticker, btnText}) {
            button.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        PhotoEditorActivity activity = this.activity;
        // Runs before every tool, so no sticker border or icons are left showing behind the panel
        // that opens.
        activity.clearStickerBorders();
        // The frame, layout, border and background panels are checked for null; when one is null,
        // the click only clears the borders.
        if (view == btnFrame && activity.listFrame != null) {
            activity.listFrame.show();
        } else if (view == btnLayout && activity.listLayout != null) {
            activity.listLayout.show();
        } else if (view == btnBorder && activity.borderLayout != null) {
            activity.borderLayout.setBorderVisibility(View.VISIBLE);
            activity.setTopToolsVisible(false);
        } else if (view == btnColor && activity.listBackground != null) {
            activity.listBackground.show();
        } else if (view == btnFilter) {
            activity.listFilter.show();
        } else if (view == btnOverlay) {
            activity.listOverlay.show();
        } else if (view == btnScratch) {
            activity.listScratch.show();
        } else if (view == btnFilmoverlay) {
            activity.listFilmy.show();
        } else if (view == btnBlur) {
            // Blur and effect each pass their effect type and a working file name to applyEffect.
            activity.applyEffect(EffectType.BLUR, "photo_blur.jpg");
        } else if (view == btnEffect) {
            activity.applyEffect(EffectType.EFFECT, "photo_effect.jpg");
        } else if (view == btnSticker) {
            // The sticker tool's mode is set to STICKER before the picker opens.
            activity.toolsSticker.mode = ToolsSticker.ToolMode.STICKER;
            activity.openStickerPicker();
        } else if (view == btnText) {
            // isEditingText is cleared, and the dialog is opened with both arguments null.
            activity.isEditingText = false;
            activity.showInputTextDialog(null, null);
        } else if (view == btnShare) {
            activity.showAddMoreDialog();
        }
    }
}
