package g.a.a.a.a.a.touch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.view.MotionEvent;

import app.drawing.BaseItem;

import brush.BrushShape;
import brush.FixedScaleSticker;
import brush.StickerView2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The handle gestures of the BaseItem sticker canvas: zoom-rotate, flip, delete. */
@RunWith(RobolectricTestRunner.class)
public class StickerHandlersTest {
    private final StickerView2 view = new StickerView2(RuntimeEnvironment.getApplication());
    private final List<String> told = new ArrayList<>();

    private static class Item extends BaseItem {
        @Override public int getWidth() { return 100; }
        @Override public int getHeight() { return 50; }
        @Override public void draw(Canvas canvas) { }
        @Override public int getAlpha() { return 255; }
        @Override public BaseItem setAlpha(int alpha) { return this; }
    }

    private static class Fixed extends FixedScaleSticker {
        @Override public int getWidth() { return 100; }
        @Override public int getHeight() { return 50; }
        @Override public void draw(Canvas canvas) { }
        @Override public int getAlpha() { return 255; }
        @Override public BaseItem setAlpha(int alpha) { return this; }
    }

    private StickerView2 select(BaseItem item) {
        view.stickers.add(item);
        view.currentSticker = item;
        view.operationListener = new StickerView2.OperationListener() {
            @Override public void onStickerDeleted(BaseItem sticker) { told.add("deleted"); }
            @Override public void onStickerEdit(BaseItem sticker) { told.add("edit"); }
            @Override public void onStickerFlipped(BaseItem sticker) { told.add("flipped"); }
            @Override public void onStickerZoomFinished(BaseItem sticker) { told.add("zoomed"); }
        };
        return view;
    }

    private static float[] map(BaseItem item, float x, float y) {
        float[] point = {x, y};
        item.matrix.mapPoints(point);
        return point;
    }

    /** A handle dragged from 10 px right of the centre to 20 px below it. */
    private static void zoom(BaseItem item, StickerView2 view) {
        view.center.set(0, 0);
        view.oldDistance = 10;
        view.oldAngle = 0;
        MotionEvent move = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 20, 0);
        new ZoomRotateHandler().onMove(view, move);
        new ZoomRotateHandler().onUp(view, move);
    }

    @Test
    public void zoomScalesByTheDistanceRatioAndTurnsByTheAngle() {
        Item item = new Item();
        zoom(item, select(item));
        assertArrayEquals(new float[]{0, 2}, map(item, 1, 0), 1e-4f);
        assertEquals(Arrays.asList("zoomed"), told);

        Fixed fixed = new Fixed();
        zoom(fixed, select(fixed));
        assertArrayEquals(new float[]{0, 1}, map(fixed, 1, 0), 1e-4f);

        BrushShape shape = new BrushShape();
        zoom(shape, select(shape));
        assertArrayEquals(new float[]{2, 0}, map(shape, 1, 0), 1e-4f);
    }

    @Test
    public void flipMirrorsAboutTheCentreAndDeleteRemovesOnce() {
        Item item = new Item();
        Item other = new Item();
        view.stickers.add(other);
        select(item);
        new FlipHandler().onUp(view, null);
        assertTrue(item.mirrorX);
        assertArrayEquals(new float[]{100, 0}, map(item, 0, 0), 1e-4f);
        new FlipHandler().onUp(view, null);
        assertFalse(item.mirrorX);
        assertArrayEquals(new float[]{0, 0}, map(item, 0, 0), 1e-4f);

        new DeleteHandler().onUp(view, null);
        new DeleteHandler().onUp(view, null);
        assertEquals(Arrays.asList(other), view.stickers);
        assertNull(view.currentSticker);
        assertEquals(Arrays.asList("flipped", "flipped", "deleted"), told);
        new FlipHandler().onUp(view, null);
        assertEquals(3, told.size());
    }
}
