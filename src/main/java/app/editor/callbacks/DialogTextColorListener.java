/*
 * Applies a picked color to the dialog's text. It stores the value in both textColor and
 * textColorSaved, then colors the input text and the swatch view.
 */
package app.editor.callbacks;

import halloween.photo.editor.halloween.photo.frames.frame.DialogInputText;

public class DialogTextColorListener implements ColorPickerDialog.ColorSelectListener {
    public final DialogInputText dialog;

    public DialogTextColorListener(DialogInputText dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onColorSelected(int color) {
        dialog.textColor = color;
        dialog.textColorSaved = color;
        dialog.edtInput.setTextColor(color);
        dialog.viewColor.setBackgroundColor(color);
    }
}
