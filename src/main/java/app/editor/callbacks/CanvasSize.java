package app.editor.callbacks;

/**
 * The size of the collage canvas the cell templates are laid on.
 */
public class CanvasSize {
    public final float width;
    public final float height;

    public CanvasSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
