/*
 * A BaseItem that reports zero width and height and holds nothing to release; drawing starts by
 * saving the canvas and concatenating the item's matrix.
 */
package brush;

import android.graphics.Canvas;

import app.drawing.BaseItem;

public class BrushShape
        extends BaseItem {

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        throw null;
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public BaseItem setAlpha(int alpha) {
        throw null;
    }

    @Override
    public int getAlpha() {
        throw null;
    }

    @Override
    public void release() {
    }
}
