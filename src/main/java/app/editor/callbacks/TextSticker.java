package app.editor.callbacks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A text sticker over the photo: a MovableStickerView (move, rotate, scale, flip, delete handles) that
 * shows its TextInfo drawn as the main image and keeps it, so a double tap can open it for editing.
 */
public class TextSticker extends MovableStickerView {
    public TextInfo textInfo = new TextInfo();

    public TextSticker(Context context) {
        super(context);
    }

    public TextInfo getTextInfo() {
        return textInfo;
    }

    public boolean getBorderVisibility() {
        return getBorderVisbilty();
    }

    /** Shows the text: one line each, in its colour, style and typeface, over its background colour. */
    public void setTextInfo(TextInfo info) {
        textInfo = info;
        setMainImageBitmap(drawText(info, getResources().getDisplayMetrics().density * 32));
    }

    /**
     * The text as a bitmap: style 1 bold, 2 italic, 3 underline, 4 strike-through; alignment 0
     * centre, 1 left, 2 right; the background colour fills the whole bitmap.
     */
    public static Bitmap drawText(TextInfo info, float textSize) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(info.textColor);
        Typeface typeface = info.typeface == null ? Typeface.DEFAULT : info.typeface;
        int style = info.textStyle == 1 ? Typeface.BOLD : info.textStyle == 2 ? Typeface.ITALIC : Typeface.NORMAL;
        paint.setTypeface(Typeface.create(typeface, style));
        paint.setUnderlineText(info.textStyle == 3);
        paint.setStrikeThruText(info.textStyle == 4);
        String[] lines = info.text.split("\n");
        float width = 1;
        for (String line : lines) {
            width = Math.max(width, paint.measureText(line));
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        float pad = textSize / 4;
        Bitmap bitmap = Bitmap.createBitmap(Math.round(width + 2 * pad), Math.round(lineHeight * lines.length + 2 * pad),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(info.backgroundColor);
        paint.setTextAlign(info.textAlign == 1 ? Paint.Align.LEFT : info.textAlign == 2 ? Paint.Align.RIGHT : Paint.Align.CENTER);
        float x = info.textAlign == 1 ? pad : info.textAlign == 2 ? pad + width : pad + width / 2;
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], x, pad + i * lineHeight - metrics.ascent, paint);
        }
        return bitmap;
    }

    /** The same callbacks as MovableStickerView's. */
    public interface Listener extends StickerListener {
    }
}
