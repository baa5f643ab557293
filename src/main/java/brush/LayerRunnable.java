/*
 * Captures an owner, a layer and an index, so that adding the layer at that position can run later
 * as a Runnable.
 */
package brush;

import app.drawing.BaseItem;

public class LayerRunnable implements Runnable{

    public final StickerCanvasView owner;
    public final BaseItem layer;
    public final int index;

    public LayerRunnable(StickerCanvasView owner, BaseItem layer, int index) {
        this.owner = owner;
        this.layer = layer;
        this.index = index;
    }

    @Override
    public void run() {
        owner.addLayer(layer, index);
    }
}
