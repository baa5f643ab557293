/*
 * Text span that forces one Typeface onto both the measuring and the drawing paint, and fakes bold
 * or italic when the paint's previous typeface had a style the new one lacks.
 */
package app.editor.callbacks;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {

    public final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    public final void applyTypeface(Paint paint, Typeface typeface) {
        Typeface oldTypeface = paint.getTypeface();
        // Style bits on the old typeface that the new one lacks; a null old typeface counts as 0.
        // For example, old BOLD_ITALIC (3) and new NORMAL (0) give 3, so both fakes apply.
        int missingStyle = (oldTypeface == null ? 0 : oldTypeface.getStyle()) & ~typeface.getStyle();
        if ((missingStyle & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((missingStyle & Typeface.ITALIC) != 0) {
            // A negative skew slants the glyphs to the right to imitate italics.
            paint.setTextSkewX(-0.25F);
        }

        paint.setTypeface(typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, this.typeface);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        applyTypeface(tp, this.typeface);
    }
}
