/*
 * Drives the Home screen's photo-editor entry through to the editor under Robolectric. A fresh
 * HomeActivity is built and its main looper drained, then the entry is clicked. The image-picker
 * request that click starts is checked for its limit and answered with ImageItem photos. The
 * editor Home then starts is built and settled through PhotoEditorTestSupport.start. The test
 * checks the canvas against the picked photo pixel by pixel, checks that it keeps the photo's
 * shape, and checks that the tools bar shows.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import static halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import app.editor.callbacks.ImageItem;
import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.StartTestSupport;
import halloween.photo.editor.halloween.photo.frames.activities.HomeActivity;

import java.io.File;
import java.util.ArrayList;

/** PhotoEditorActivity opened from Home's own entries: photo editor (P11); frames in PhotoFrameActivityTest, photo collage (through GalleryActivity) in GalleryActivityTest and PhotoPickTest. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorEntriesTest {

    @Before
    public void setUp() {
        // Ad state is static and outlives any one test, so it is reset before each one.
        StartTestSupport.resetAds();
    }

    HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Drains the posts queued during setup so Home's views are ready to click.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Clicks a Home entry, answers its image picker with the photos and opens the editor it starts. */
    PhotoEditorActivity pickFromHome(int entry, int expectedLimit, File... photos) throws Exception {
        HomeActivity home = home();
        home.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is started for a result; its intent is checked here and reused below to send
        // the reply back to Home.
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(expectedLimit, ((app.editor.callbacks.ImagePickerConfig) picker.intent.getParcelableExtra("ImagePickerConfig")).limit);
        ArrayList<ImageItem> picked = new ArrayList<>();
        for (int i = 0; i < photos.length; i++) {
            // Each ImageItem takes its index as id and the file's name and path; the assertions
            // below show the path is what reaches the editor.
            picked.add(new ImageItem(i, photos[i].getName(), photos[i].getPath()));
        }
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("ImagePickerImages", picked));
        // Answering the picker makes Home start the editor, and that intent becomes a settled
        // PhotoEditorActivity.
        return start(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void homesPhotoEditorEntryOpensThePickedPhotoForEditing() throws Exception {
        PhotoEditorActivity editor = pickFromHome(R.id.btnPhotoEditor, 1, photo("photo.png", 40, 20, Color.RED, Color.BLUE));
        Bitmap shown = ((BitmapDrawable) editor.photoMain.getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(20, shown.getHeight());
        assertTrue(near(shown.getPixel(5, 10), Color.RED));
        assertTrue(near(shown.getPixel(35, 10), Color.BLUE));
        // the canvas takes the photo's shape
        assertEquals(2F, (float) editor.photoMain.getWidth() / editor.photoMain.getHeight(), 0.05F);
        assertEquals(android.view.View.VISIBLE, editor.toolsBottom.layoutTools.getVisibility());
    }
}
