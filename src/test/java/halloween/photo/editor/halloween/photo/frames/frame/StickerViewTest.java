/*
 * Exercises StickerView on a view laid out at 400x400 with one 100x100 sticker, left half red and
 * right half blue, moved to (100,100), plus close and flip icons. Touches are dispatched as
 * MotionEvents. Each result is checked by drawing the view onto a black bitmap, so pixel colours
 * show where the sticker is and whether it is mirrored. The second test also checks the view's
 * angle and distance helpers.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.editor.callbacks.CloseIconListener;
import app.editor.callbacks.DrawableSticker;
import app.editor.callbacks.FlipIconListener;

import halloween.photo.editor.halloween.photo.frames.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/** P8 on the canvas sticker view: a sticker is selected, dragged, flipped and deleted by touches. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerViewTest {
    private StickerView view;
    private DrawableSticker sticker;
    private DrawableSticker close;
    private DrawableSticker flip;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The view is measured and laid out at exactly 400x400, so drawing and hit tests have a
        // size without being attached to a window.
        view = new StickerView(activity, null);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        // left half red, right half blue, so a mirror shows in the pixels
        Bitmap art = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        art.eraseColor(Color.BLUE);
        for (int x = 0; x < 50; x++) {
            for (int y = 0; y < 100; y++) {
                art.setPixel(x, y, Color.RED);
            }
        }
        sticker = new DrawableSticker(new BitmapDrawable(activity.getResources(), art), 0);
        // The translation puts the sticker over (100,100)-(200,200) on the view.
        sticker.matrix.postTranslate(100, 100);
        view.stickers.add(sticker);
        close = new DrawableSticker(ContextCompat.getDrawable(activity, R.drawable.sticker_ic_close), 0);
        // Each icon's listener decides what a tap on that icon does.
        close.listener = new CloseIconListener();
        flip = new DrawableSticker(ContextCompat.getDrawable(activity, R.drawable.sticker_ic_flip), 1);
        flip.listener = new FlipIconListener();
        view.setIcons(Arrays.asList(close, flip));
    }

    private Bitmap render() {
        Bitmap shot = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        // The black background separates undrawn areas from sticker pixels.
        shot.eraseColor(Color.BLACK);
        view.draw(new Canvas(shot));
        return shot;
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // obtain takes events from a pool, so each one is recycled after dispatch.
        event.recycle();
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void touchesDragFlipAndDeleteTheSticker() {
        // (125,150) lies in the sticker's left half, 25 px in from its left edge at x 100.
        assertEquals(Color.RED, render().getPixel(125, 150));

        // a touch on the sticker selects it, and a move drags it by the finger's travel
        touch(MotionEvent.ACTION_DOWN, 150, 150);
        assertSame(sticker, view.handlingSticker);
        // A move from (150,150) to (200,180) drags by (50,30). The sticker then spans
        // (150,130)-(250,230): red at x 150-199 and blue at x 200-249, so (125,120) is left black.
        touch(MotionEvent.ACTION_MOVE, 200, 180);
        touch(MotionEvent.ACTION_UP, 200, 180);
        Bitmap moved = render();
        assertEquals(Color.RED, moved.getPixel(175, 180));
        assertEquals(Color.BLUE, moved.getPixel(225, 180));
        assertEquals(Color.BLACK, moved.getPixel(125, 120));

        // the flip icon sits on the right-top corner; a tap mirrors the sticker in place
        assertEquals(250f, flip.offsetX, 0.5f);
        assertEquals(130f, flip.offsetY, 0.5f);
        // A tap at the icon's own offset hits it. The mirror happens in place, so the two halves
        // swap colours at the same pixels.
        tap(flip.offsetX, flip.offsetY);
        assertTrue(sticker.flippedHorizontally);
        Bitmap flipped = render();
        assertEquals(Color.BLUE, flipped.getPixel(175, 180));
        assertEquals(Color.RED, flipped.getPixel(225, 180));

        // the close icon removes the sticker; nothing is drawn or handled any more
        tap(close.offsetX, close.offsetY);
        // After close the sticker list is empty and there is no current sticker.
        assertTrue(view.hasNoStickers());
        assertNull(view.getCurrentSticker());
        assertEquals(Color.BLACK, render().getPixel(200, 180));
    }

    @Test
    public void touchOutsideEveryStickerSelectsNothing() {
        // (350,350) lies outside the sticker's box at (100,100)-(200,200).
        touch(MotionEvent.ACTION_DOWN, 350, 350);
        assertNull(view.handlingSticker);
        // The angle from (0,0) to (0,10) is 90 degrees. The distance from (0,0) to (3,4) is 5,
        // from the 3-4-5 triangle.
        assertEquals(90f, view.angle(0, 0, 0, 10), 0.01f);
        assertEquals(5f, view.distance(0, 0, 3, 4), 0.01f);
    }
}
