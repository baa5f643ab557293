/*
 * A seek bar listener that turns progress into the brush view's magic opacity and shows the raw
 * progress in its label.
 */
package app.ui.listeners;

import android.widget.SeekBar;

import app.core.editing.BrushDrawingView;

import halloween.photo.editor.halloween.photo.frames.activities.EditorActivity;

public class MagicOpacityListener implements SeekBar.OnSeekBarChangeListener {
    public final EditorActivity activity;

    public MagicOpacityListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        BrushDrawingView brushView = activity.brushView;
        if (brushView != null) {
            // Maps progress 0–100 to alpha 0–255, truncating: 50 gives 127. Skipped while no
            // brush view exists, but the label still updates.
            brushView.setMagicOpacity((int) ((progress / 100d) * 255d));
        }

        // The label shows the progress, not the alpha, so 50 shows as "50".
        activity.magicOpacityValue.setText(String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
