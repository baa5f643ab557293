/*
 * Opens PhotoEditorActivity in editor mode on a generated two-colour photo and drives its tool
 * bars with clicks and synthetic touches. The tests check the edited bitmap after rotate and
 * flips, the zoom content's scale and translation after held zoom buttons and a drag, the
 * first-run hint kept in default shared preferences, the sticker shortcut extras, and that each
 * layer panel hides the top bar while open. start, settle, touch, near, photo and app come from
 * PhotoEditorTestSupport.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import static halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.editor.callbacks.PhotoEditorType;
import app.editor.callbacks.StickerType;

import java.time.Duration;

/**
 * Native graphics mode makes Bitmap and Canvas do real pixel work, which the pixel checks on
 * rendered and edited bitmaps need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorModeTest {

    /** Editor mode as the editor entry opens it, on a 40x20 photo: red left half, blue right half. */
    PhotoEditorActivity openEditor(Intent extra) throws Exception {
        Intent intent = new Intent(app(), PhotoEditorActivity.class)
                .putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", PhotoEditorType.PHOTO_EDITOR)
                .putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", photo("photo.png", 40, 20, Color.RED, Color.BLUE).getPath());
        if (extra != null) {
            // putExtras copies the extra bundle over the intent's own, so a key given in extra
            // replaces the default with the same name.
            intent.putExtras(extra);
        }
        return start(intent);
    }

    @Test
    public void rotateAndFlipTurnThePhoto() throws Exception {
        PhotoEditorActivity activity = openEditor(null);
        // Rotating the 40x20 photo gives 20x40; red at (10, 5) and blue at (10, 35) mean the red
        // left half ended up on top, as a clockwise quarter turn puts it.
        activity.toolsBottom.btnRotate.performClick();
        // settle lets the editor finish the rotation before editBitmap is read.
        settle();
        Bitmap rotated = activity.editBitmap;
        assertEquals(20, rotated.getWidth());
        assertEquals(40, rotated.getHeight());
        assertTrue(near(rotated.getPixel(10, 5), Color.RED));
        assertTrue(near(rotated.getPixel(10, 35), Color.BLUE));

        // A vertical flip swaps top and bottom halves, so the top pixel turns blue.
        activity.toolsBottom.btnFlipV.performClick();
        settle();
        assertTrue(near(activity.editBitmap.getPixel(10, 5), Color.BLUE));
        // Each row is one colour after the rotation, so the horizontal flip leaves (10, 35) red;
        // the check shows the flip keeps the vertical order.
        activity.toolsBottom.btnFlipH.performClick();
        settle();
        assertTrue(near(activity.editBitmap.getPixel(10, 35), Color.RED));
        // Any of these edits leaves the photo marked unsaved.
        assertFalse(activity.isSaved);
    }

    @Test
    public void zoomButtonsStepTheZoomAndADragPans() throws Exception {
        PhotoEditorActivity activity = openEditor(null);
        View content = activity.layoutZoom.getContentView();
        // The zoom buttons act while held: down, 300 ms of looper time, then up.
        touch(activity.toolsBottom.btnZoomIn, MotionEvent.ACTION_DOWN, 1, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        touch(activity.toolsBottom.btnZoomIn, MotionEvent.ACTION_UP, 1, 1);
        float zoomed = content.getScaleX();
        assertTrue(zoomed > 1.2F);
        // Another 300 ms after release leaves the scale unchanged, showing zooming stops on
        // ACTION_UP.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(zoomed, content.getScaleX(), 0.0001F);

        // At this zoom a (10, 4) finger move shifts the content's translation by the same (10, 4),
        // not by a scaled amount.
        touch(activity.layoutZoom, MotionEvent.ACTION_DOWN, 100, 100);
        touch(activity.layoutZoom, MotionEvent.ACTION_MOVE, 110, 104);
        touch(activity.layoutZoom, MotionEvent.ACTION_UP, 110, 104);
        assertEquals(10F, content.getTranslationX(), 0.01F);
        assertEquals(4F, content.getTranslationY(), 0.01F);

        // Holding zoom out for 2000 ms drives the scale down until it stops at the 1x limit.
        touch(activity.toolsBottom.btnZoomOut, MotionEvent.ACTION_DOWN, 1, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        touch(activity.toolsBottom.btnZoomOut, MotionEvent.ACTION_UP, 1, 1);
        assertEquals(1F, content.getScaleX(), 0.0001F);
        // back at 1x the photo keeps its shape: Y snaps to the limit with X, not left a step off
        assertEquals(1F, content.getScaleY(), 0F);
    }

    @Test
    public void theHandHintShowsOnTheFirstRunOnly() throws Exception {
        // Robolectric gives each test fresh shared preferences, so this first editor runs as a
        // first launch.
        PhotoEditorActivity first = openEditor(null);
        assertEquals(View.VISIBLE, first.hint_ly.getVisibility());
        assertNotNull(first.anim_hint.getComposition());
        // The hint button hides the hint and stores false under ISSHOW, which the second editor in
        // this test reads from the same preferences.
        first.hint_ly_btn.performClick();
        assertEquals(View.GONE, first.hint_ly.getVisibility());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("ISSHOW", true));
        PhotoEditorActivity second = openEditor(null);
        assertEquals(View.GONE, second.hint_ly.getVisibility());
    }

    @Test
    public void aStickerCategoryShortcutSetsTheStickerTool() throws Exception {
        // IS_SORT_TAB with a sticker type opens the sticker tool preset to that tab: its label
        // reads Ghosty and its icon background is drawn in rgb(236, 239, 241), while a plain open
        // gives rgb(158, 158, 158).
        Intent extra = new Intent().putExtra("IS_SORT_TAB", true)
                .putExtra("BUNDLE_KEY_FIRST_TAB_NAME", StickerType.GHOSTY);
        PhotoEditorActivity activity = openEditor(extra);
        ToolsMasterBottom tools = activity.toolsMasterBottom;
        assertEquals("Ghosty", tools.txtSticker.getText().toString());
        assertTrue(near(color(tools.iconSticker.getBackground()), Color.rgb(236, 239, 241)));
        assertTrue(activity.isSortTab);

        PhotoEditorActivity plain = openEditor(null);
        assertTrue(near(color(plain.toolsMasterBottom.iconSticker.getBackground()), Color.rgb(158, 158, 158)));
    }

    @Test
    public void eachLayerButtonOpensItsPanelUnderAHiddenTopBarAndCancelClosesIt() throws Exception {
        PhotoEditorActivity activity = openEditor(null);
        ToolsMasterBottom tools = activity.toolsMasterBottom;
        // Each row holds the button that opens a panel, the panel itself and its cancel button, so
        // one loop checks all four panels the same way.
        View[][] panels = {
                {tools.btnFilter, activity.listFilter.layoutListFilter, activity.listFilter.filterCancel},
                {tools.btnOverlay, activity.listOverlay.layoutListOverlay, activity.listOverlay.overlayCancel},
                {tools.btnScratch, activity.listScratch.layoutListScratch, activity.listScratch.scratchCancel},
                {tools.btnFilmoverlay, activity.listFilmy.layoutListFilmy, activity.listFilmy.FilmyCancel}};
        for (View[] panel : panels) {
            panel[0].performClick();
            assertEquals(View.VISIBLE, panel[1].getVisibility());
            // While any panel is open the top editor bar is hidden; cancel must bring it back.
            assertEquals(View.GONE, activity.toolsTop.layoutTopPhotoEditor.getVisibility());
            panel[2].performClick();
            assertEquals(View.GONE, panel[1].getVisibility());
            assertEquals(View.VISIBLE, activity.toolsTop.layoutTopPhotoEditor.getVisibility());
        }
    }

    /**
     * Reads a drawable's colour by painting it onto an 8x8 bitmap and taking the centre pixel,
     * which gives the colour of a solid background; setBounds gives the drawable the area to
     * paint.
     */
    static int color(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 8, 8);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(4, 4);
    }
}
