package app.editor.callbacks;

import java.util.ArrayList;

public class ShapeGroup {
    public float opacity = 0;
    public ArrayList<StickerItem> items = new ArrayList<>();
    public int selectedIndex = 0;

    public StickerItem selectedItem;
    public float rotation = 0f, offsetX = 0f, offsetY = 0f, width = 0f, height = 0f, scale = 0f,tiltAngle = 0f;

    /**
     * The rotation argument goes into tiltAngle. The rotation field itself stays 0, and scale
     * starts at 0.
     */
    public ShapeGroup(float rotation, float opacity) {
        this.tiltAngle = rotation;
        this.opacity = opacity;
    }
}
