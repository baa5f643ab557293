package app.editor.callbacks;

/**
 * A placed sticker's position, size, opacity, visibility and flip mode. It starts visible with no
 * flip.
 */
public class StickerItem {
    public float alpha = 0f;
    public boolean visible = true;
    public float x = 0f, y = 0f, rotation = 0f, scale = 0f;

    public float positionX = 0f, positionY = 0f;
    public FrameShape flipMode = FrameShape.NONE;
    public float size = 0f;

    /**
     * The x and y arguments set positionX and positionY. The x, y, rotation and scale fields keep
     * their 0 defaults.
     */
    public StickerItem(int type, float x, float y, float size, float alpha) {

        this.positionX = x;
        this.positionY = y;
        this.size = size;
        this.alpha = alpha;
    }

    public float getAlpha() {
        return alpha;
    }

    public float getPositionX() {
        return positionX;
    }

    public float getPositionY() {
        return positionY;
    }

    public float getSize() {
        return size;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setFlipMode(FrameShape flipMode) {
        this.flipMode = flipMode;
    }
}
