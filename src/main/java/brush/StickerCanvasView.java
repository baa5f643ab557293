package brush;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.View;

import app.drawing.BaseItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The canvas that holds the BaseItem stickers (the view the g.a.a.a.a.a.touch handlers and
 * LayerRunnable work on): it draws its items in list order and keeps the state a handle gesture
 * reads, the current item, its centre, the distance and angle at touch-down and the matrices.
 */
public class StickerCanvasView extends View {
    public final List<BaseItem> stickers = new ArrayList<>();
    public BaseItem currentSticker;
    public OperationListener operationListener;
    public final PointF center = new PointF();
    public final Matrix drawMatrix = new Matrix();
    public final Matrix initialMatrix = new Matrix();
    public float oldDistance;
    public float oldAngle;

    public StickerCanvasView(Context context) {
        super(context);
    }

    public BaseItem getCurrentSticker() {
        return currentSticker;
    }

    public OperationListener getOnStickerOperationListener() {
        return operationListener;
    }

    public float calculateDistance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

    /** Degrees of the line from (x1, y1) to (x2, y2). */
    public float calculateAngle(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    public void addLayer(BaseItem layer, int index) {
        stickers.add(index, layer);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (BaseItem sticker : stickers) {
            if (sticker.visible) {
                sticker.draw(canvas);
            }
        }
    }

    /** Told when a handle has deleted, edited, flipped or finished zooming an item. */
    public interface OperationListener {
        void onStickerDeleted(BaseItem sticker);

        void onStickerEdit(BaseItem sticker);

        void onStickerFlipped(BaseItem sticker);

        void onStickerZoomFinished(BaseItem sticker);
    }
}
