/*
 * Modal color picker. The picker view reports each change to newColorPanel, while oldColorPanel
 * keeps the starting color for comparison. Typing a hex value and pressing Done also moves the
 * picker. Apply, or a tap on the new panel, sends the new color to listener. Every close stores
 * both colors in savedInstanceState, and show() replays them the next time the same dialog
 * instance opens.
 */
package app.editor.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.frame.ColorPickerPanelView;
import halloween.photo.editor.halloween.photo.frames.frame.ColorPickerView;

public class ColorPickerDialog extends Dialog implements ColorPickerView.OnColorChangedListener, View.OnClickListener {
    /**
     * Captured before any error tint, so that a valid hex entry can restore the original text
     * colors after an invalid one turned them red.
     */
    public ColorStateList defaultTextColors;
    public EditText hexInput;
    public ColorPickerPanelView newColorPanel;
    public ColorPickerPanelView oldColorPanel;
    public ColorPickerView colorPicker;
    public ColorSelectListener listener;
    public Button btnApply;
    public Button btnCancel;
    /**
     * Null until the first close; saveState writes it on every click and show() reads it back.
     */
    public Bundle savedInstanceState;


    public interface ColorSelectListener {
        void onColorSelected(int color);
    }

    public ColorPickerDialog(Context context, int initialColor) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the window from resizing or panning when the hex field raises the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        View layout = LayoutInflater.from(getContext()).inflate(R.layout.pf_dialog_color_picker, null);
        setContentView(layout);
        btnApply = (Button) layout.findViewById(R.id.btnApply);
        btnApply.setOnClickListener(this);
        btnCancel = (Button) layout.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(this);
        setTitle(R.string.pc_dialog_color_picker);


        colorPicker = (ColorPickerView) layout.findViewById(R.id.color_picker_view);
        oldColorPanel = (ColorPickerPanelView) layout.findViewById(R.id.old_color_panel);
        newColorPanel = (ColorPickerPanelView) layout.findViewById(R.id.new_color_panel);
        hexInput = (EditText) layout.findViewById(R.id.hex_val);
        // Plain text with no suggestions, so the keyboard does not offer words while a hex string
        // is typed.
        hexInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        defaultTextColors = hexInput.getTextColors();

        hexInput.setOnEditorActionListener(new HexInputListener());

        ((LinearLayout) oldColorPanel.getParent()).setPadding(
                Math.round(colorPicker.getDrawingOffset()),
                0,
                Math.round(colorPicker.getDrawingOffset()),
                0
        );


        oldColorPanel.setOnClickListener(this);
        newColorPanel.setOnClickListener(this);
        colorPicker.setOnColorChangedListener(this);
        // Both panels take initialColor only here; after that the old panel changes only when
        // show() restores saved state.
        oldColorPanel.setColor(initialColor);
        colorPicker.setColor(initialColor, true);
    }
    @Override
    public void show() {
        super.show();
        // Restoring after super.show() replaces the constructor's colors. Example: opened with
        // blue, the user picks red and cancels, so old_color is blue and new_color is red;
        // reopening shows blue as old and red in the picker.
        if(savedInstanceState!=null) {
            oldColorPanel.setColor(savedInstanceState.getInt("old_color"));
               colorPicker.setColor(savedInstanceState.getInt("new_color"), true);

        }
    }

    public final void saveState(boolean save) {
        ads.log.AdLog.log("COLORDIALOG","onSaveInstanceState");
        savedInstanceState = new Bundle();
        // Apply moves the new color into the old slot: applying red from blue stores old_color red
        // and new_color red, while cancel keeps old_color blue.
        savedInstanceState.putInt("old_color", (save?newColorPanel.getColor():oldColorPanel.getColor()));
        savedInstanceState.putInt("new_color", newColorPanel.getColor());
    }

    @Override
    public void onClick(View v) {

        // Clicks on btnCancel or on the old panel leave save false and act as cancel; the new
        // panel and btnApply act as apply.
        boolean save = false;

        if(v.getId()==R.id.new_color_panel||v.getId()==R.id.btnApply){
            // With no listener the color is not delivered, but the state is still saved as an
            // apply.
            if (listener != null) {
                listener.onColorSelected(newColorPanel.getColor());

            }
            save=true;
        }

        saveState(save);

        // Every click path ends here, so any of the four registered views closes the dialog.
        dismiss();
    }

    @Override
    public void onColorChanged(int color) {
        newColorPanel.setColor(color);
    }

    public class HexInputListener implements EditText.OnEditorActionListener{
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the Done action is handled; returning false for any other action lets the
            // default editor handling run.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                String text = hexInput.getText().toString();
                if(text.length()>5||text.length()<10){
                    try {
                        // A missing '#' is added first, so "ff0000" is parsed as "#ff0000"; text
                        // that parseColor cannot read throws IllegalArgumentException, which the
                        // catch below turns into red text.
                        int color = Color.parseColor((text.startsWith("#")?text:"#"+text));
                        colorPicker.setColor(color, true);
                        // Resetting to the captured colors clears a red tint left by an earlier
                        // bad entry.
                        hexInput.setTextColor(defaultTextColors);
                    } catch (IllegalArgumentException e) {
                        hexInput.setTextColor(Color.RED);
                    }
                } else {
                    hexInput.setTextColor(Color.RED);
                }
                // Done is consumed whether or not the text parsed.
                return true;
            }
            return false;
        }
    }
}
