/*
 * Supplies BrushRevealView's brush, stroke list and drawing flag from this class's fields, so the
 * base touch handling and onDraw work on maskPaint, drawnStrokes and isDrawing.
 */
package halloween.photo.editor.halloween.photo.frames.editor;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.Stack;

import app.editor.adapters.MosaicPickerAdapter;
import app.editor.drawing.brush.BrushStroke;

/**
 * The photo over its mosaic/blur copy; strokes cut the photo away with maskPaint.
 */
public class MosaicView extends BrushRevealView {

    public MosaicPickerAdapter.MosaicItem mosaicItem;
    public boolean isDrawing;
    /**
     * Built once with the view, after the base fields, so its width is the base brushSize of 30;
     * it changes only when this paint itself is changed.
     */
    public Paint maskPaint = softEraser(brushSize);
    /**
     * Each finished stroke lands here and on the base undoStack, and onDraw replays this stack in
     * order.
     */
    public Stack<BrushStroke> drawnStrokes = new Stack<>();

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMosaicItem(MosaicPickerAdapter.MosaicItem item) {
        mosaicItem = item;
        invalidate();
    }

    @Override
    protected Paint brushPaint() {
        return maskPaint;
    }

    @Override
    protected Stack<BrushStroke> strokes() {
        return drawnStrokes;
    }

    @Override
    protected boolean drawing() {
        return isDrawing;
    }

    @Override
    protected void setDrawing(boolean drawing) {
        isDrawing = drawing;
    }
}
