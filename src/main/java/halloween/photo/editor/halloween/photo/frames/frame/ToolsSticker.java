/*
 * Runs the sticker and text tool panel inside PhotoEditorActivity by binding its views from the
 * activity's decor view and forwarding clicks to the activity. The add button opens the text input
 * dialog or the sticker picker, depending on mode. Apply and cancel both just hide the panel.
 * While the user drags the seek bar, its value is pushed to each sticker whose border shows. The
 * visibility of layoutToolSticker is the panel's only open or closed state, and every show or hide
 * is meant to pass through setToolsVisibility so the activity hears of it.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.editor.callbacks.MovableStickerView;

/**
 * The sticker and text tool panel: add another sticker (or text, in TEXT mode), the opacity of
 * the selected sticker, apply and cancel. Showing or hiding it tells the activity
 * (onStickerStateChanged), which swaps the top bar.
 */
public class ToolsSticker implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public final PhotoEditorActivity activity;
    public final StickerView stickerView;
    /**
     * Starts as STICKER; only a switch to TEXT makes the add button open the text dialog instead
     * of the picker.
     */
    public ToolMode mode = ToolMode.STICKER;
    public ImageView imageAddSticker;
    public LinearLayout layoutAlpha;
    public ImageView layoutApply;
    public ImageView layoutCancel;
    public LinearLayout layoutListener;
    public LinearLayout layoutToolSticker;
    public SeekBar seekBarAlphaForStickerView;
    public TextView tvTitle;

    public ToolsSticker(PhotoEditorActivity activity, StickerView stickerView) {
        this.activity = activity;
        this.stickerView = stickerView;
        // Binding must come before the listener registrations below, which dereference these view
        // fields.
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        imageAddSticker.setOnClickListener(this);
        layoutApply.setOnClickListener(this);
        layoutCancel.setOnClickListener(this);
        seekBarAlphaForStickerView.setOnSeekBarChangeListener(this);
    }

    /**
     * Only VISIBLE counts as showing; INVISIBLE and GONE both read as hidden.
     */
    public boolean isShowing() {
        return layoutToolSticker.getVisibility() == View.VISIBLE;
    }

    /** Hides the panel if it shows; true when it did. */
    public boolean hideTools() {
        if (!isShowing()) {
            return false;
        }
        // Borders are cleared before hiding, so no sticker stays selected; border visibility is
        // also what picks the targets of the opacity seek bar.
        activity.clearStickerBorders();
        setToolsVisibility(View.GONE);
        return true;
    }

    /**
     * Setting layoutToolSticker directly would skip onStickerStateChanged and leave the activity
     * out of step with the panel.
     */
    public void setToolsVisibility(int visibility) {
        layoutToolSticker.setVisibility(visibility);
        activity.onStickerStateChanged(visibility);
    }

    @Override
    public void onClick(View view) {
        if (view == imageAddSticker) {
            if (mode == ToolMode.TEXT) {
                activity.showInputTextDialog(null, null);
            } else {
                activity.openStickerPicker();
            }
        } else if (view == layoutApply || view == layoutCancel) {
            hideTools();
        }
    }

    /** Sets the opacity (0-255) of the sticker that shows its border. */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code (fromUser false) is ignored, so syncing the bar to a sticker does
        // not rewrite that sticker's opacity.
        if (!fromUser) {
            return;
        }
        // Children that are not MovableStickerView are skipped; if several borders show, all of
        // them get the same value.
        for (int i = 0; i < activity.relativeStickerContainer.getChildCount(); i++) {
            View child = activity.relativeStickerContainer.getChildAt(i);
            if (child instanceof MovableStickerView && ((MovableStickerView) child).getBorderVisbilty()) {
                ((MovableStickerView) child).setAlphaProg(progress);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public enum ToolMode {
        STICKER,
        TEXT
    }
}
