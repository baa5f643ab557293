/*
 * Opens the editor on a generated photo, taps a tool that starts another screen for a result,
 * builds that screen from the recorded intent, works it, and hands its result back through
 * onActivityResult. screen() checks the request code and target class of the next
 * started-for-result intent; deliver() checks the screen finished with RESULT_OK and waits until
 * the editor replaces its editBitmap. The blur test maps photo coordinates to touch points through
 * the blur view's matrix and scale, the effect test selects one list item, the crop test picks a
 * ratio, and the last test checks that a cancelled screen leaves the photo object untouched.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import static halloween.photo.editor.halloween.photo.frames.frame.FramesTestSupport.waitFor;
import static halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import app.editor.callbacks.PhotoEditorType;
import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.editor.BlurView;
import halloween.photo.editor.halloween.photo.frames.layout.BlurLayout;

/**
 * P10 and E9 from the editor's tool bars: blur brush (request 103), photo effect (112) and crop
 * (111); each screen's result comes back into the photo.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectScreensTest {
    /** Red and blue both strong: a blur of the red and blue stripes. */
    static boolean mixed(int color) {
        // A pure red or pure blue pixel has one channel near 0, so both channels above 70 of 255
        // only happen where the two colours were mixed.
        return Color.red(color) > 70 && Color.blue(color) > 70;
    }

    private PhotoEditorActivity openEditor(java.io.File photo) {
        return start(new Intent(app(), PhotoEditorActivity.class)
                .putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", PhotoEditorType.PHOTO_EDITOR)
                .putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", photo.getPath()));
    }

    /** The screen the editor started for the request, built and laid out. */
    private static <T extends Activity> T screen(PhotoEditorActivity editor, Class<T> type, int requestCode) {
        // Settling first lets the tool click reach startActivityForResult, so the request is
        // recorded before it is read.
        settle();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        // visible() attaches the window so the views are laid out with real sizes, which the blur
        // view's touch mapping needs.
        T screen = Robolectric.buildActivity(type, request.intent).setup().visible().get();
        settle();
        return screen;
    }

    /** Hands the screen's result to the editor as Android would, and lets it reload the photo. */
    private static void deliver(PhotoEditorActivity editor, Activity screen, int requestCode) throws Exception {
        assertTrue(screen.isFinishing());
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Bitmap before = editor.editBitmap;
        // Passes the screen's own result code and intent to the editor, the values Android would
        // deliver.
        editor.onActivityResult(requestCode, shadow.getResultCode(), shadow.getResultIntent());
        // Compares references, not pixels: the editor swaps in a new bitmap object once it has
        // reloaded the result.
        waitFor(() -> editor.editBitmap != before);
        settle();
    }

    private static void move(View view, int action, long time, float x, float y) {
        // Each event uses its own time as down time, and meta state 0 means no modifier keys.
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void blurBrushesBlurOverThePhotoAboveTheFingerByTheOffset() throws Exception {
        // 6-pixel red and blue columns: blurred they turn purple.
        int[] stripes = new int[50];
        // Even entries are red and odd ones blue; at 300 / 50 = 6 pixels each, x = 153 lies in
        // stripe 25 (blue) and x = 159 in stripe 26 (red), the columns checked below.
        for (int i = 0; i < stripes.length; i++) {
            stripes[i] = i % 2 == 0 ? Color.RED : Color.BLUE;
        }
        PhotoEditorActivity editor = openEditor(photo("stripes.png", 300, 300, stripes));
        editor.toolsMasterBottom.btnBlur.performClick();
        BlurLayout blur = screen(editor, BlurLayout.class, 103);

        BlurView view = blur.blurView;
        // offsetSeekBar is static on BlurLayout, so it is set directly without finding it in the
        // screen.
        BlurLayout.offsetSeekBar.setProgress(30);
        // scaleFactor maps photo pixels to screen pixels, and matrix entries 2 and 5 are the
        // translation terms, the photo's screen origin.
        float scale = BlurView.scaleFactor;
        float left = view.matrixValues[2];
        float top = view.matrixValues[5];
        // The finger runs along photo row 234; 30 steps lift the stroke by 90 screen pixels.
        float y = top + 150 * scale + 90;
        long t = SystemClock.uptimeMillis();
        // One stroke from photo column 60 to 240 at 10 ms steps, crossing the checked columns 153
        // and 159.
        move(view, MotionEvent.ACTION_DOWN, t, left + 60 * scale, y);
        move(view, MotionEvent.ACTION_MOVE, t + 10, left + 150 * scale, y);
        move(view, MotionEvent.ACTION_MOVE, t + 20, left + 240 * scale, y);
        move(view, MotionEvent.ACTION_UP, t + 30, left + 240 * scale, y);
        Bitmap brushed = view.resultBitmap;
        assertTrue(mixed(brushed.getPixel(153, 150)));
        assertTrue(mixed(brushed.getPixel(159, 150)));
        // (159, 250) lies near the finger's own row and stays pure red, while row 60 stays blue,
        // so the blur lands only at the offset row.
        assertTrue(near(brushed.getPixel(159, 250), Color.RED));
        assertTrue(near(brushed.getPixel(153, 60), Color.BLUE));

        // Apply finishes the screen with RESULT_OK and the brushed photo, which deliver passes on.
        blur.findViewById(R.id.blur_apply).performClick();
        deliver(editor, blur, 103);
        assertTrue(mixed(editor.editBitmap.getPixel(159, 150)));
        assertTrue(near(editor.editBitmap.getPixel(159, 250), Color.RED));
        assertFalse(editor.isSaved);
    }

    @Test
    public void effectScreenAppliesTheTappedEffectToThePhoto() throws Exception {
        PhotoEditorActivity editor = openEditor(photo("photo.png", 40, 20, Color.RED, Color.BLUE));
        editor.toolsMasterBottom.btnEffect.performClick();
        FilterEffectsActivity effects = screen(editor, FilterEffectsActivity.class, 112);

        // The effect list has nine items and index 3 is Invert.
        assertEquals(9, effects.items.size());
        LayoutEffects invert = effects.items.get(3);
        assertEquals("Invert", invert.textTitleFilter.getText().toString());
        // Tapping an item's root marks it selected and clears the mark on the first item.
        invert.relativeRoot.performClick();
        assertEquals(View.VISIBLE, invert.viewSelected.getVisibility());
        assertEquals(View.GONE, effects.items.get(0).viewSelected.getVisibility());

        effects.findViewById(R.id.effects_apply).performClick();
        deliver(editor, effects, 112);
        // Invert maps red (255, 0, 0) to cyan (0, 255, 255) and blue to yellow; (5, 10) lies in
        // the red left half, (35, 10) in the blue right half.
        assertTrue(near(editor.editBitmap.getPixel(5, 10), Color.CYAN));
        assertTrue(near(editor.editBitmap.getPixel(35, 10), Color.YELLOW));
    }

    @Test
    public void cropCutsThePhotoToTheChosenRatio() throws Exception {
        PhotoEditorActivity editor = openEditor(photo("photo.png", 200, 100, Color.RED, Color.BLUE));
        editor.toolsBottom.btnCrop.performClick();
        CropActivity crop = screen(editor, CropActivity.class, 111);

        // The ratio list sits in the crop fragment's dialog; measuring and laying it out by hand
        // at 2000x200 gives its items view holders to click.
        RecyclerView ratios = crop.cropFragment.getDialog().findViewById(R.id.recycler_view_ratio);
        ratios.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        ratios.layout(0, 0, 2000, 200);
        // Position 1 gives a square crop: the largest square in the 200x100 photo is the 100x100
        // checked below.
        ratios.findViewHolderForAdapterPosition(1).itemView.performClick();
        crop.cropFragment.getDialog().findViewById(R.id.imageViewSaveCrop).performClick();
        // Saving does not finish the crop screen at once, so the test waits for isFinishing before
        // delivering.
        waitFor(crop::isFinishing);
        deliver(editor, crop, 111);
        assertEquals(100, editor.editBitmap.getWidth());
        assertEquals(100, editor.editBitmap.getHeight());
    }

    @Test
    public void closingAScreenLeavesThePhoto() throws Exception {
        PhotoEditorActivity editor = openEditor(photo("photo.png", 40, 20, Color.RED, Color.BLUE));
        Bitmap photo = editor.editBitmap;
        editor.toolsMasterBottom.btnBlur.performClick();
        BlurLayout blur = screen(editor, BlurLayout.class, 103);
        blur.findViewById(R.id.blur_cancel).performClick();
        assertTrue(blur.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(blur).getResultCode());
        // Null data is what a cancelled screen that set no result intent delivers.
        editor.onActivityResult(103, Activity.RESULT_CANCELED, null);
        settle();
        // The same bitmap object means the editor did not reload anything, and no further screen
        // was started.
        assertTrue(photo == editor.editBitmap);
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
    }
}
