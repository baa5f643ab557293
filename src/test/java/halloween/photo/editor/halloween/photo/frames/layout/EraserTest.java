/*
 * Robolectric tests, with native graphics, of StickerEraseActivity opened from ArtLayout. One test
 * erases a horizontal line through the person, restores part of it, confirms with Done and finds
 * the returned bitmap in the art composite. The other test erases but closes, and checks the art
 * keeps its original cut-out; it also checks that the eraser finishes at once with no input
 * bitmap. openEraser stores the started intent in started, so the eraser's result can later be
 * routed back to the art. stroke and photoPixel convert between the 60x80 photo's coordinates and
 * the view's or bitmap's own.
 */
package halloween.photo.editor.halloween.photo.frames.layout;

import static halloween.photo.editor.halloween.photo.frames.layout.ArtLayoutTest.at;
import static halloween.photo.editor.halloween.photo.frames.layout.ArtLayoutTest.composite;
import static halloween.photo.editor.halloween.photo.frames.layout.ArtTestSupport.PERSON;
import static halloween.photo.editor.halloween.photo.frames.layout.ArtTestSupport.assertNear;
import static halloween.photo.editor.halloween.photo.frames.layout.ArtTestSupport.bitmapOf;
import static halloween.photo.editor.halloween.photo.frames.layout.ArtTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import android.content.Intent;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.StartTestSupport;
import halloween.photo.editor.halloween.photo.frames.eraser.EraseView;
import halloween.photo.editor.halloween.photo.frames.eraser.StickerEraseActivity;

/** X3 the eraser from the Art screen: erase and restore parts of the cut-out; Close keeps it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraserTest {

    @Before
    public void setUp() throws Exception {
        StartTestSupport.resetAds();
        ArtTestSupport.useServer(ArtTestSupport.SERVER);
        // Cleared so the identity checks on resultBitmap see only what this test's Done writes.
        ArtLayout.resultBitmap = null;
    }

    /**
     * Set by openEraser and read when the result is handed back; as an instance field it is fresh
     * for each test.
     */
    ShadowActivity.IntentForResult started;

    /** Opens the eraser from the Art screen's button, as the screen hands it over. */
    StickerEraseActivity openEraser(ArtLayout art) {
        art.findViewById(R.id.image_view_eraser).performClick();
        idle();
        started = shadowOf(art).getNextStartedActivityForResult();
        // The art starts the eraser with request code 1024 and "openFromArt", and passes its
        // cut-out by identity through the static inputBitmap.
        assertEquals(1024, started.requestCode);
        assertEquals("openFromArt", started.intent.getStringExtra("openFrom"));
        assertSame(bitmapOf(art.findViewById(R.id.dripViewImage)), StickerEraseActivity.inputBitmap);
        return Robolectric.buildActivity(StickerEraseActivity.class, started.intent).setup().get();
    }

    /** A finger line over the view between two points of the 60x80 photo. */
    static void stroke(EraseView view, float x1, float y1, float x2, float y2) {
        Bitmap b = view.bitmap;
        // Matches a bitmap drawn centred at scale s, the smaller of the two view/bitmap ratios.
        // left and top are the centring margins, and k turns photo units into screen pixels.
        // Example: a 600x800 view showing a 120x160 bitmap gives s 5, margins 0 and k 10, so photo
        // x 30 lands at screen x 300.
        float s = Math.min(view.getWidth() / (float) b.getWidth(), view.getHeight() / (float) b.getHeight());
        float left = (view.getWidth() - b.getWidth() * s) / 2, top = (view.getHeight() - b.getHeight() * s) / 2, k = b.getWidth() / 60f * s;
        long t = SystemClock.uptimeMillis();
        // Sends down, one move at the midpoint, then up, 10 ms apart, each with no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, left + x1 * k, top + y1 * k, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, left + (x1 + x2) / 2 * k, top + (y1 + y2) / 2 * k, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, left + x2 * k, top + y2 * k, 0));
    }

    static int photoPixel(Bitmap b, int x, int y) {
        // Scales photo coordinates to the bitmap's size with integer division; for example, a
        // 120x160 bitmap reads photo point (30, 40) at (60, 80).
        return b.getPixel(x * b.getWidth() / 60, y * b.getHeight() / 80);
    }

    @Test
    public void erasedPartsOfTheCutOutGoBackIntoTheArt() throws Exception {
        ArtLayout art = ArtLayoutTest.open(true);
        StickerEraseActivity eraser = openEraser(art);
        EraseView view = eraser.findViewById(R.id.eraseView);
        ((SeekBar) eraser.findViewById(R.id.seekbarEraseSize)).setProgress(20);

        // A full-width line at y 40, drawn with the size bar at 20, must make (30, 40) fully
        // transparent yet leave (30, 46) on the person. So the brush reaches less than 6 photo
        // units below the line.
        stroke(view, 0, 40, 60, 40);
        assertEquals(0, Color.alpha(photoPixel(view.bitmap, 30, 40)));
        assertNear("kept", PERSON, photoPixel(view.bitmap, 30, 46));

        // Restore brings back the cut-out's own pixels only: the backdrop stays see-through.
        eraser.findViewById(R.id.btnRestore).performClick();
        // Restoring from x 20 to 28 brings back (27, 40) in the person's colour. (33, 40), outside
        // this stroke, stays erased, and (22, 40), left of the person, stays transparent.
        stroke(view, 20, 40, 28, 40);
        assertNear("restored", PERSON, photoPixel(view.bitmap, 27, 40));
        assertEquals(0, Color.alpha(photoPixel(view.bitmap, 33, 40)));
        assertEquals(0, Color.alpha(photoPixel(view.bitmap, 22, 40)));

        eraser.findViewById(R.id.btnEraseDone).performClick();
        idle();
        // Done returns RESULT_OK and stores the edited bitmap itself in ArtLayout.resultBitmap.
        // Delivering the result puts that same object into the art's image view.
        assertEquals(Activity.RESULT_OK, shadowOf(eraser).getResultCode());
        assertSame(view.bitmap, ArtLayout.resultBitmap);
        shadowOf(art).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(eraser).getResultIntent());
        assertSame(ArtLayout.resultBitmap, bitmapOf(art.findViewById(R.id.dripViewImage)));
        // The erased band shows the art's #283593 backdrop, while (150, 235) still shows the
        // person.
        Bitmap shown = composite(art);
        assertNear("erased: the art's back shows", Color.parseColor("#283593"), at(shown, 165, 200));
        assertNear("person left", PERSON, at(shown, 150, 235));
    }

    @Test
    public void closeLeavesTheCutOutAsItWas() throws Exception {
        ArtLayout art = ArtLayoutTest.open(true);
        Bitmap cut = bitmapOf(art.findViewById(R.id.dripViewImage));
        StickerEraseActivity eraser = openEraser(art);
        // The stroke is made before Close, so pixels found unchanged afterwards show that Close
        // drops the edit.
        stroke(eraser.findViewById(R.id.eraseView), 0, 40, 60, 40);
        eraser.findViewById(R.id.btnEraseClose).performClick();
        assertTrue(eraser.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(eraser).getResultCode());
        // A cancelled result with no data, as Close produced. The art must keep the very bitmap it
        // had, and that bitmap's pixel (30, 40) must still be the person.
        shadowOf(art).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertSame(cut, bitmapOf(art.findViewById(R.id.dripViewImage)));
        assertNear("untouched", PERSON, photoPixel(cut, 30, 40));

        // With no input bitmap, the eraser finishes itself right after setup.
        StickerEraseActivity.inputBitmap = null;
        assertTrue(Robolectric.buildActivity(StickerEraseActivity.class, new Intent(RuntimeEnvironment.getApplication(), StickerEraseActivity.class)).setup().get().isFinishing());
    }
}
