/*
 * Drives the photo editor through its own sticker and text buttons under Robolectric with native
 * graphics, and checks that each path adds exactly one child to the editor's sticker container.
 * Every test opens the editor through openEditor on a generated 40x20 photo. The sticker-library
 * tests first point the app at a local ContentServer, which tearDown stops after each test.
 * Background work is pumped by await, which settles the main looper until a condition holds.
 * Results from the started library are handed back to the editor with Robolectric's receiveResult.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import static halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorTestSupport.app;
import static halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorTestSupport.near;
import static halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorTestSupport.photo;
import static halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorTestSupport.settle;
import static halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorTestSupport.start;
import static halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorTestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.GridView;
import android.widget.SeekBar;

import app.config.RemoteConfig;
import app.editor.callbacks.PhotoEditorType;
import app.editor.callbacks.MovableStickerView;
import app.editor.callbacks.TextSticker;

import contentserver.ContentServer;

import halloween.photo.editor.halloween.photo.frames.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * P6-P8 from the editor's own buttons: a picture sticker from the sticker library (content server
 * stand-in), a text sticker from the text dialog and edited by a double tap, and the image
 * sticker's drag, rotate handle, flip and delete.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerJobsTest {
    /**
     * JUnit builds a new test instance for each test method, so each test has its own server, and
     * tearDown stops it.
     */
    private final ContentServer server = new ContentServer();

    @After
    public void tearDown() {
        server.stop();
    }

    private PhotoEditorActivity openEditor() throws Exception {
        // RemoteConfig reads a static prefs field, so it is set before start; any config read
        // while the editor is created then finds real preferences.
        RemoteConfig.prefs = PreferenceManager.getDefaultSharedPreferences(app());
        // The editor type and file path travel as string-keyed extras. The photo is a 40x20 bitmap
        // written by photo from two colours, and only its path is passed.
        return start(new Intent(app(), PhotoEditorActivity.class)
                .putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", PhotoEditorType.PHOTO_EDITOR)
                .putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", photo("photo.png", 40, 20, Color.RED, Color.BLUE).getPath()));
    }

    /** Runs the main looper until the condition holds (network and download threads post there). */
    private static void await(java.util.function.BooleanSupplier done) {
        // This allows at most 250 settle rounds. The condition is checked before each round, so a
        // condition that already holds costs none. If it is still false at the end, the assertion
        // fails the test instead of letting it hang.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            settle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void tap(View view, long at) {
        // Both events share the down time 'at' and the point (20,20) in view coordinates. The up
        // comes 50 ms later, so the pair reads as one short tap.
        MotionEvent down = MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 20, 20, 0);
        MotionEvent up = MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 20, 20, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
    }

    @Test
    public void stickerButtonPicksAStickerThatLandsOverThePhoto() throws Exception {
        // Sticker list and downloads are routed to the local server under its default key before
        // the editor opens.
        FramesTestSupport.useServer(server, ContentServer.DEFAULT_API_KEY);
        PhotoEditorActivity editor = openEditor();

        editor.toolsMasterBottom.btnSticker.performClick();
        // The click starts the library for a result. The next started-for-result record supplies
        // both the asserted request code and the intent the library is built from.
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(109, request.requestCode);
        // The library is built from the editor's own intent, so it sees the extras the editor
        // sent.
        StickerActivityLibSticker library = Robolectric.buildActivity(StickerActivityLibSticker.class, request.intent)
                .setup().get();
        // The pager adapter and the grid depend on the list loading in the background, so the test
        // polls for both.
        await(() -> library.viewPager.getAdapter() != null && library.findViewById(R.id.grid_sticker_lib_sticker) != null);
        GridView grid = library.findViewById(R.id.grid_sticker_lib_sticker);
        // This picks the second sticker by position and id 1. No child view is passed.
        grid.performItemClick(null, 1, 1);
        // The result is read only after the library finishes, which follows the chosen sticker's
        // download.
        await(library::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(library).getResultCode());
        Intent result = shadowOf(library).getResultIntent();

        // The library's result is passed to the editor as though the library had returned. The
        // settle lets the added sticker be created and laid out.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, result);
        settle();
        assertEquals(1, editor.relativeStickerContainer.getChildCount());
        MovableStickerView sticker = (MovableStickerView) editor.relativeStickerContainer.getChildAt(0);
        // The editor is the new sticker's listener, and the sticker starts with its border shown.
        assertSame(editor, sticker.listener);
        assertTrue(sticker.getBorderVisbilty());
        Bitmap shown = ((BitmapDrawable) sticker.mainImage.getDrawable()).getBitmap();
        // the second Pumpkin sticker is the #FF5722 disc
        assertTrue(near(shown.getPixel(60, 60), Color.rgb(0xFF, 0x57, 0x22)));
        // The corner outside the disc stays transparent, so the sticker keeps its transparent
        // background.
        assertEquals(Color.TRANSPARENT, shown.getPixel(1, 1));
    }

    @Test
    public void textButtonMakesATextStickerThatADoubleTapEdits() throws Exception {
        PhotoEditorActivity editor = openEditor();
        // The text button shows the editor's input dialog, which the test reaches through the
        // editor's field.
        editor.toolsMasterBottom.btnText.performClick();
        DialogInputText dialog = editor.dialogInputText;
        assertTrue(dialog.isShowing());
        dialog.edtInput.setText("Boo");
        // Done with "Boo" adds one TextSticker. Its bitmap is wider than tall for the short
        // single-line text.
        dialog.findViewById(R.id.btnDoneInputText).performClick();
        assertEquals(1, editor.relativeStickerContainer.getChildCount());
        TextSticker sticker = (TextSticker) editor.relativeStickerContainer.getChildAt(0);
        assertEquals("Boo", sticker.getTextInfo().text);
        assertTrue(sticker.getBorderVisibility());
        Bitmap text = ((BitmapDrawable) sticker.mainImage.getDrawable()).getBitmap();
        assertTrue(text.getWidth() > text.getHeight());

        // Two taps 150 ms apart form a double tap. It reopens the input dialog filled with the
        // sticker's current text.
        long now = SystemClock.uptimeMillis();
        tap(sticker, now);
        tap(sticker, now + 150);
        // The field is read again because the double tap may leave a different dialog instance on
        // the editor.
        dialog = editor.dialogInputText;
        assertTrue(dialog.isShowing());
        assertEquals("Boo", dialog.edtInput.getText().toString());
        dialog.edtInput.setText("Eek");
        dialog.findViewById(R.id.btnDoneInputText).performClick();
        assertEquals(1, editor.relativeStickerContainer.getChildCount());
        // Editing changes the text of the same sticker object instead of adding a second one.
        // Afterwards the editor's isEditingText flag is false.
        assertSame(sticker, editor.relativeStickerContainer.getChildAt(0));
        assertEquals("Eek", sticker.getTextInfo().text);
        assertFalse(editor.isEditingText);
    }

    @Test
    public void imageStickerIsDraggedRotatedFlippedAndDeleted() throws Exception {
        FramesTestSupport.useServer(server, ContentServer.DEFAULT_API_KEY);
        PhotoEditorActivity editor = openEditor();
        editor.toolsMasterBottom.btnSticker.performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        // This skips the library by returning its result directly, with the path of a generated
        // 60x60 green sticker.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("BUNDLE_KEY_STICKER_PATH", photo("sticker.png", 60, 60, Color.GREEN).getPath()));
        settle();
        MovableStickerView sticker = (MovableStickerView) editor.relativeStickerContainer.getChildAt(0);
        // the added sticker is selected: its tool panel shows, and the seek bar fades it
        ToolsSticker tools = editor.toolsSticker;
        assertTrue(tools.isShowing());
        SeekBar seekBar = tools.seekBarAlphaForStickerView;
        // Alpha starts at the full 255. A touch at a quarter of the bar's width lands near a
        // quarter of 255, about 64, which is under the asserted 128.
        assertEquals(255, seekBar.getProgress());
        touch(seekBar, MotionEvent.ACTION_DOWN, seekBar.getWidth() / 4f, seekBar.getHeight() / 2f);
        touch(seekBar, MotionEvent.ACTION_UP, seekBar.getWidth() / 4f, seekBar.getHeight() / 2f);
        int faded = sticker.getAlphaProg();
        assertTrue(faded < 128);
        // Apply hides the panel. The drag below shows it again, and the faded value is kept.
        tools.layoutApply.performClick();
        assertFalse(tools.isShowing());

        // Down at (75,75) and a move to (115,95) is a travel of (40,20), which becomes the
        // sticker's translation.
        touch(sticker, MotionEvent.ACTION_DOWN, 75, 75);
        touch(sticker, MotionEvent.ACTION_MOVE, 115, 95);
        touch(sticker, MotionEvent.ACTION_UP, 115, 95);
        assertEquals(40f, sticker.getTranslationX(), 0.5f);
        assertEquals(20f, sticker.getTranslationY(), 0.5f);
        assertTrue(tools.isShowing());
        assertEquals(faded, seekBar.getProgress());

        // the rotate handle turns the sticker by the finger's turn about the sticker's centre
        Rect box = new Rect();
        // The global visible rect gives the sticker's centre in screen coordinates, and the handle
        // touches are placed around it.
        sticker.getGlobalVisibleRect(box);
        // The finger moves from 100 px left of the centre to 100 px above it. With y pointing
        // down, its angle about the centre goes from 180 to 270 degrees, a turn of 90.
        touch(sticker.rotateHandle, MotionEvent.ACTION_DOWN, box.exactCenterX() - 100, box.exactCenterY());
        touch(sticker.rotateHandle, MotionEvent.ACTION_MOVE, box.exactCenterX(), box.exactCenterY() - 100);
        touch(sticker.rotateHandle, MotionEvent.ACTION_UP, box.exactCenterX(), box.exactCenterY() - 100);
        assertEquals(90f, sticker.getRotation(), 0.5f);

        // Flip mirrors only the inner image, through rotationY -180. The sticker view's own
        // rotation of 90 is left alone.
        sticker.flipHandle.performClick();
        assertEquals(-180f, sticker.mainImage.getRotationY(), 0.5f);

        // Delete hides the border at once, but the sticker stays in the container until its zoom
        // animation ends.
        sticker.deleteHandle.performClick();
        assertFalse(sticker.getBorderVisbilty());
        assertEquals(1, editor.relativeStickerContainer.getChildCount());
        // the zoom animation runs as frames are drawn; the sticker leaves the container when it ends
        Animation zoom = sticker.mainImage.getAnimation();
        // The animation is driven by hand here. The first call starts it, and a call one full
        // duration later ends it, which removes the sticker.
        zoom.getTransformation(SystemClock.uptimeMillis(), new Transformation());
        zoom.getTransformation(SystemClock.uptimeMillis() + zoom.getDuration(), new Transformation());
        assertEquals(0, editor.relativeStickerContainer.getChildCount());
    }
}
