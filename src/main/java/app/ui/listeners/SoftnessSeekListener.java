/*
 * A seek bar listener that passes progress plus 5 to the brush view's setBrushSize and shows the
 * raw progress in the softness label.
 */
package app.ui.listeners;

import android.widget.SeekBar;

import halloween.photo.editor.halloween.photo.frames.activities.EditorActivity;

public class SoftnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditorActivity activity;

    public SoftnessSeekListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The offset keeps the size at 5 or above, so progress 0 gives 5. brushView is used
        // without a null check.
        activity.brushView.setBrushSize(progress + 5);
        activity.softnessValue.setText(String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
