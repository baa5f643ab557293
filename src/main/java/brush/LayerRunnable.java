package brush;

import app.drawing.BaseItem;

/**
 * Defers inserting layer into owner at index until this runnable runs.
 */
public class LayerRunnable implements Runnable{

    public final StickerView2 owner;
    public final BaseItem layer;
    public final int index;

    public LayerRunnable(StickerView2 owner, BaseItem layer, int index) {
        this.owner = owner;
        this.layer = layer;
        this.index = index;
    }

    @Override
    public void run() {
        owner.addLayer(layer, index);
    }
}
