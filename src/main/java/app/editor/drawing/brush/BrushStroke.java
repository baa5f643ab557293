package app.editor.drawing.brush;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * One finished brush stroke: its path and the paint it was drawn with.
 */
public class BrushStroke {
    public Path path;
    public Paint paint;

    public BrushStroke(Path path, Paint paint) {
        this.path = path;
        this.paint = paint;
    }
}
