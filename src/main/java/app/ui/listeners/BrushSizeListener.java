/*
 * A seek bar listener that sets the editor's brush size from the progress and shows the raw
 * progress in the size label.
 */
package app.ui.listeners;

import android.widget.SeekBar;

import halloween.photo.editor.halloween.photo.frames.activities.EditorActivity;

public class BrushSizeListener implements SeekBar.OnSeekBarChangeListener {
    public final EditorActivity activity;

    public BrushSizeListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The size is offset by 5 so the brush never reaches zero. Progress 20 gives size 25,
        // while the label shows 20.
        activity.brushView.setBrushSize(progress + 5);
        activity.brushSizeValue.setText(String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
