package app.editor.callbacks;

import android.graphics.Typeface;

/**
 * What a text sticker shows: text, colours, style (1 bold, 2 italic, 3 underline, 4 strike),
 * alignment (0 centre, 1 left, 2 right) and typeface. DialogInputText is filled from it.
 */
public class TextInfo {
    public String text;
    public int textColor = -1;
    public int backgroundColor;
    public int textStyle;
    public int textAlign;
    public Typeface typeface;
}
