/*
 * Applies a picked color as the text dialog's background. It stores the value in both
 * backgroundColor and backgroundColorSaved, then paints the input field and the background swatch.
 */
package app.editor.callbacks;

import halloween.photo.editor.halloween.photo.frames.frame.DialogInputText;

public class DialogBgColorListener implements ColorPickerDialog.ColorSelectListener {
    public final DialogInputText dialog;

    public DialogBgColorListener(DialogInputText dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onColorSelected(int color) {
        dialog.backgroundColor = color;
        dialog.backgroundColorSaved = color;
        dialog.edtInput.setBackgroundColor(color);
        dialog.viewColorBg.setBackgroundColor(color);
    }
}
