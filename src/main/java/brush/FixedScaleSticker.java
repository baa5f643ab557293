package brush;

import app.drawing.BaseItem;

/**
 * An item whose size a zoom gesture leaves alone: ZoomRotateHandler keeps its scale factor at 1
 * and only rotates it.
 */
public abstract class FixedScaleSticker extends BaseItem {
}
