package halloween.photo.editor.halloween.photo.frames.frame;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import android.app.Dialog;

import app.editor.callbacks.ColorPickerDialog;
import app.editor.callbacks.DialogBgColorListener;
import app.editor.callbacks.DialogTextColorListener;
import app.editor.callbacks.InputTextCallback;
import app.editor.callbacks.FontListener;
import app.editor.callbacks.TextInfo;

import halloween.photo.editor.halloween.photo.frames.R;

/**
 * The text entry dialog of the text tool: the text, its colour and background colour swatches
 * (each opens a ColorPickerDialog), style, alignment and typeface (the font list, ListFontAdapter,
 * sets the last). PhotoEditorActivity fills it from a TextInfo when editing, or resets it for new
 * text. Done hands a non-empty text to the callback as a TextInfo; an empty one just closes.
 */
public class DialogInputText extends Dialog implements FontListener, View.OnClickListener {
    public final InputTextCallback callback;
    public EditText edtInput;
    public View viewColor;
    public View viewColorBg;
    public String text = "";
    public int textColor = -1;
    public int textColorSaved = -1;
    public int backgroundColor;
    public int backgroundColorSaved;
    public int textStyle;
    public int textAlign;
    public Typeface typeface = Typeface.DEFAULT;
    public boolean typefaceChanged;

    public DialogInputText(Context context, InputTextCallback callback) {
        super(context);
        this.callback = callback;
        setContentView(R.layout.pf_dialog_input_text);
        edtInput = findViewById(R.id.edtInput);
        viewColor = findViewById(R.id.viewColor);
        viewColorBg = findViewById(R.id.viewColorBg);
        findViewById(R.id.btnDoneInputText).setOnClickListener(this);
        viewColor.setOnClickListener(this);
        viewColorBg.setOnClickListener(this);
        ((ListView) findViewById(R.id.list_font)).setAdapter(new ListFontAdapter(context, edtInput, this));
    }

    /** Plain text: no bold, italic, underline or strike-through. */
    public void resetStyle() {
        textStyle = 0;
        edtInput.setTypeface(typeface, Typeface.NORMAL);
        edtInput.setPaintFlags(edtInput.getPaintFlags() & ~(Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG));
    }

    /** Centred text. */
    public void resetAlign() {
        textAlign = 0;
        edtInput.setGravity(Gravity.CENTER);
    }

    @Override
    public void onClick(View view) {
        if (view == viewColor || view == viewColorBg) {
            ColorPickerDialog picker = new ColorPickerDialog(getContext(), view == viewColor ? textColor : backgroundColor);
            picker.listener = view == viewColor ? new DialogTextColorListener(this) : new DialogBgColorListener(this);
            picker.show();
            return;
        }
        text = edtInput.getText().toString();
        dismiss();
        if (!text.trim().isEmpty()) {
            TextInfo info = new TextInfo();
            info.text = text;
            info.textColor = textColor;
            info.backgroundColor = backgroundColor;
            info.textStyle = textStyle;
            info.textAlign = textAlign;
            info.typeface = typeface;
            callback.onTextDone(info);
        }
    }
}
