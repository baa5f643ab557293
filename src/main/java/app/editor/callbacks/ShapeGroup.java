package app.editor.callbacks;

import java.util.ArrayList;

public class ShapeGroup {
    public float totalHeight = 0;
    public ArrayList<CollageCell> items = new ArrayList<>();
    public int cellIndex = 0;

    public CollageCell cell;
    public float unitHeight = 0f, unitWidth = 0f, cellHeight = 0f, cellWidth = 0f, cellX = 0f, cellY = 0f,totalWidth = 0f;

    /**
     * The width and height of the whole canvas that the cells divide. unitHeight stays 0, and
     * cellY starts at 0.
     */
    public ShapeGroup(float totalWidth, float totalHeight) {
        this.totalWidth = totalWidth;
        this.totalHeight = totalHeight;
    }
}
