/*
 * Supplies BrushRevealView's brush, stroke list and drawing flag from this class's own fields, so
 * the base touch handling and drawing work on erasePaint, strokes and pathStarted.
 */
package halloween.photo.editor.halloween.photo.frames.editor;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.Stack;

import com.photo.editor.lib.base.core.adapters.ColorAdapter2;
import app.editor.drawing.brush.BrushStroke;

/**
 * The photo over its recoloured (hue-shifted) copy; strokes cut the photo away with erasePaint.
 */
public class ColoredView extends BrushRevealView {

    public ColorAdapter2.ColorItem coloredItem;
    public boolean pathStarted;
    /**
     * Built once with the view, after the base fields, so its width is the base brushSize of 30;
     * it changes only when this paint itself is changed.
     */
    public Paint erasePaint = softEraser(brushSize);
    /**
     * Each finished stroke is pushed here and onto the base undoStack, and onDraw replays this
     * stack in order, each stroke with its own paint copy.
     */
    public Stack<BrushStroke> strokes = new Stack<>();

    public ColoredView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColoredItems(ColorAdapter2.ColorItem item) {
        coloredItem = item;
        invalidate();
    }

    @Override
    protected Paint brushPaint() {
        return erasePaint;
    }

    @Override
    protected Stack<BrushStroke> strokes() {
        return strokes;
    }

    @Override
    protected boolean drawing() {
        return pathStarted;
    }

    @Override
    protected void setDrawing(boolean drawing) {
        pathStarted = drawing;
    }
}
