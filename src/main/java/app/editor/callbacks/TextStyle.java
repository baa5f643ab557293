/*
 * Plain holder for text size, color, typeface, style, font name and shadow.
 */
package app.editor.callbacks;

import android.graphics.Typeface;

public class TextStyle {
    public int size;
    public int color;
    public Typeface typeface;
    public int style;
    public String fontName;
    public int shadow;
}
