/*
 * Handles a tap on a color list entry and passes it to the ListBackground that the adapter's
 * listener must be. The string header opens a color picker dialog, other strings are parsed as
 * colors and applied as the collage background, and a non-string item clears colorApplied.
 */
package app.editor.callbacks;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import halloween.photo.editor.halloween.photo.frames.frame.ListBackground;
import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;

import java.util.Objects;

public class ColorClickListener implements TouchCallback {
    public final ListBackground.ListColorAdapter adapter;
    public final int position;
    public final Object item;

    @Override
    public void onTouch(View view, MotionEvent event) {
        ColorItemListener listener = adapter.listener;
        if (listener != null) {
            // Throws ClassCastException if the listener is any other ColorItemListener.
            ListBackground background = (ListBackground) listener;
            if (item instanceof String) {
                String color = (String) item;
                // The "header" entry opens the custom color picker
                if (color.equals("header")) {
                    // No dialog is shown for a finishing activity.
                    if (!background.editorActivity.isFinishing()) {
                        // Built once, with the current selectedColor and a visible alpha slider,
                        // and reused on every later tap.
                        if (background.colorPickerDialog == null) {
                            (background.colorPickerDialog = new ColorPickerDialog(background.editorActivity, background.selectedColor)).colorPicker.setAlphaSliderVisible(true);
                            background.colorPickerDialog.listener = background.new ColorChangeListener();
                        }
                        ColorPickerDialog dialog = background.colorPickerDialog;
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                } else {
                    background.colorApplied = true;
                    PhotoEditorActivity activity = background.editorActivity;
                    // colorApplied is set before parsing. Color.parseColor accepts forms such as
                    // #RRGGBB or #AARRGGBB and throws IllegalArgumentException for strings it does
                    // not recognize.
                    activity.setCollageBackgroundColor(Color.parseColor(color));
                }
            } else {
                // A null item throws here; any other non-string item marks the color as not
                // applied.
                Objects.requireNonNull(item);
                background.colorApplied = false;
            }
        }
    }

    public ColorClickListener(ListBackground.ListColorAdapter adapter, int position, Object item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }
}
