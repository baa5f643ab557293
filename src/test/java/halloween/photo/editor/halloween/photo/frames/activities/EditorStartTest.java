/*
 * Tests of how the editor is entered and left. When opened from Home without a photo, it starts a
 * photo picker. A picked photo is then loaded and made editable, and a cancelled pick finishes the
 * editor. A separate test checks that the main Save button writes a JPEG to the save folder and
 * shows a toast. The picker's result code and intent are handed to the editor with receiveResult.
 */
package halloween.photo.editor.halloween.photo.frames.activities;

import static halloween.photo.editor.halloween.photo.frames.activities.EditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import ads2.AdConfigLoader;
import app.editor.callbacks.AppConstants;
import app.editor.callbacks.TestMediaStore;
import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.StartTestSupport;

/** The editor from Home's entry: pick a photo, edit it, save it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorStartTest {

    @Before
    public void setUp() {
        // Ad state is reset before each test through StartTestSupport.
        StartTestSupport.resetAds();
    }

    /** Home's editor entry, then the picker the editor opens for lack of a photo. */
    static EditorActivity editorFromHome() {
        // setup() takes Home through create, start and resume so its buttons are live.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnEditor).performClick();
        idle();
        // The editor is built from the exact intent Home started, so it sees only the extras Home
        // set.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
    }

    @Test
    public void homeEntryPicksAPhotoAndOpensItInTheEditor() throws Exception {
        TestMediaStore.install();
        String picked = TestMediaStore.addImage("Halloween", "pumpkin.png");
        EditorActivity editor = editorFromHome();
        // The editor's first started-for-result intent is the picker launch, and it is reused to
        // route the result back.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        PhotoPickerActivity picker = PhotoPickerActivityTest.open(pick);
        PhotoPickerActivityTest.tap(picker, 1);   // the photo after the camera tile
        picker.findViewById(R.id.photo_picker_done).performClick();
        idle();

        // The picker's result code and intent are passed to the editor as the answer to that same
        // request.
        shadowOf(editor).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // The editor stores the picked path as its own intent extra.
        assertEquals(picked, editor.getIntent().getStringExtra("BUNDLE_KEY_PATH_FILE_EDITOR"));
        Bitmap photo = editor.currentBitmap();
        // The decoded bitmap is the 8-pixel-wide red image added to the media store.
        assertEquals(8, photo.getWidth());
        assertEquals(Color.RED, photo.getPixel(4, 4));
        // Opening Crop afterwards shows the loaded photo can be edited.
        editor.findViewById(R.id.buttonCrop).performClick();
        idle();
        assertTrue(editor.getSupportFragmentManager().findFragmentByTag("CropFragment").isAdded());
    }

    @Test
    public void leavingThePickerWithoutAPhotoClosesTheEditor() {
        EditorActivity editor = editorFromHome();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;

        // A cancelled pick with no data intent must finish the editor.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_CANCELED, null);

        assertTrue(editor.isFinishing());
    }

    @Test
    public void saveWritesTheEditedPhotoToTheSaveFolder() throws Exception {
        File photo = writePhoto(120, 80, (x, y) -> x < 60 ? Color.RED : Color.BLUE);
        EditorActivity activity = start(photo);
        // The editor interstitial ad setting is given this value before Save is pressed.
        AdConfigLoader.showInterstitialEditor = "Google";

        activity.findViewById(R.id.buttonSave).performClick();
        idle();

        File saved = new File(activity.savedPath);
        assertTrue(saved.getPath().startsWith(AppConstants.saveFolder));
        // Saved files are named Picture followed by digits, with a .jpg extension.
        assertTrue(saved.getName().matches("Picture\\d+\\.jpg"));
        Bitmap bitmap = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(120, bitmap.getWidth());
        assertEquals(80, bitmap.getHeight());
        // JPEG is lossy, so colours are compared within 12 per channel, on each side of the red
        // and blue split.
        assertTrue(near(bitmap.getPixel(20, 40), Color.RED, 12));
        assertTrue(near(bitmap.getPixel(100, 40), Color.BLUE, 12));
        assertEquals("Photo saved", ShadowToast.getTextOfLatestToast());
    }
}
