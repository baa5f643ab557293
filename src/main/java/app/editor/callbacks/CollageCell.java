/*
 * Mutable record of one collage cell: a placement rectangle, a visibility flag and a frame shape.
 * The getters return the rectangle as set by the constructor or by direct writes to the public
 * fields.
 */
package app.editor.callbacks;

/**
 * A collage cell's position, width, height, visibility and shape. It starts visible with no
 * shape.
 */
public class CollageCell {
    public float height = 0f;
    public boolean visible = true;
    public float x = 0f, y = 0f, rotation = 0f, scale = 0f;

    public float positionX = 0f, positionY = 0f;
    public FrameShape shape = FrameShape.NONE;
    public float width = 0f;

    /**
     * x and y go into positionX and positionY. The separate x, y, rotation and scale fields keep
     * 0.
     */
    public CollageCell(int index, float x, float y, float width, float height) {

        this.positionX = x;
        this.positionY = y;
        this.width = width;
        this.height = height;
    }

    public float getHeight() {
        return height;
    }

    public float getPositionX() {
        return positionX;
    }

    public float getPositionY() {
        return positionY;
    }

    public float getWidth() {
        return width;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setShape(FrameShape shape) {
        this.shape = shape;
    }
}
