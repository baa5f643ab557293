/*
 * Checks that a photo chosen in ImagePickerActivity lands where the editor asked for it: in the
 * collage cell that was clicked, or as the collage background. Before each test, three images go
 * into a test media store under two albums. collage builds the editor from the red and green
 * Camera photos through the album gallery. pickBlue finds the picker request the editor started,
 * runs the real picker, taps through to the blue Halloween photo and hands its result back. Cell
 * and background colours are read from rendered pixels with the loose near comparison.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import static halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import app.editor.callbacks.TestMediaStore;
import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.activities.GalleryActivity;
import halloween.photo.editor.halloween.photo.frames.activities.GalleryActivityTest;

/** P2 a photo picked in ImagePickerActivity replaces a collage cell's photo or becomes the background. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoPickTest {

    @Before
    public void setUp() throws Exception {
        TestMediaStore.install();
        // Two albums: Camera with red and green, Halloween with blue; the tap indexes below follow
        // the order in which the gallery and picker list them.
        TestMediaStore.addImage("Camera", "red.png", Color.RED);
        TestMediaStore.addImage("Camera", "green.png", Color.GREEN);
        TestMediaStore.addImage("Halloween", "blue.png", Color.BLUE);
    }

    /** The collage of the red and green photos, as the album gallery opens it. */
    static PhotoEditorActivity collage() {
        GalleryActivity gallery = GalleryActivityTest.open(9);
        GalleryActivityTest.tap(gallery.galleryFragment.albumGridView, 1);   // "Camera"
        // Red is tapped before green, and the tests expect cell 0 red and cell 1 green, so the tap
        // order sets the cell order.
        GalleryActivityTest.tap(gallery.galleryFragment.imageGridView, 1);   // red
        GalleryActivityTest.tap(gallery.galleryFragment.imageGridView, 0);   // green
        gallery.findViewById(R.id.gallery_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The editor's start is recorded on the application's shadow, so the intent is taken from
        // there, not from the gallery activity.
        return start(shadowOf(app()).getNextStartedActivity());
    }

    /** Picks the blue photo in the picker that activity opened, and hands its result back. */
    static void pickBlue(PhotoEditorActivity activity) throws Exception {
        ShadowActivity.IntentForResult opened = null;
        // Drains every for-result start and keeps the last one aimed at ImagePickerActivity;
        // starts without a component are skipped.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (next.intent.getComponent() != null && ImagePickerActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                opened = next;
            }
        }
        assertNotNull(opened);
        assertEquals(101, opened.requestCode);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, opened.intent).setup().get();
        // Waits up to 200 rounds of 10 ms real time, about 2 s, for the picker to hide its
        // progress bar before its rows are tapped.
        for (int i = 0; i < 200 && picker.progressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The first tap opens the album at row 0 and the second picks row 0 inside it; that one
        // pick is enough for the picker to finish.
        ImagePickerActivityTest.tap(picker.recyclerView, 0);   // "Halloween"
        ImagePickerActivityTest.tap(picker.recyclerView, 0);   // blue
        assertTrue(picker.isFinishing());
        // The picker's own result code and intent go back against the same intent the editor
        // started, so the editor gets exactly what the picker set.
        shadowOf(activity).receiveResult(opened.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    static int centre(View view) {
        Bitmap bitmap = render(view);
        // Samples the centre pixel, away from any cell edge.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void aTappedCellTakesThePickedPhoto() throws Exception {
        PhotoEditorActivity activity = collage();
        ManagerCollage collage = activity.managerCollage;
        assertEquals(2, collage.items.size());
        // Checked before the pick, so blue afterwards shows the photo was replaced.
        assertTrue(near(centre(collage.items.get(0)), Color.RED));

        collage.items.get(0).performClick();
        pickBlue(activity);

        assertTrue(near(centre(collage.items.get(0)), Color.BLUE));
        // Cell 1 staying green shows that only the clicked cell changed.
        assertTrue(near(centre(collage.items.get(1)), Color.GREEN));
    }

    @Test
    public void theOwnPhotoEntryOfTheBackgroundsTakesThePickedPhoto() throws Exception {
        PhotoEditorActivity activity = collage();
        // The colour button opens the background list; its first child is the entry that starts
        // the picker.
        activity.toolsMasterBottom.btnColor.performClick();
        settle();
        tap(activity.listBackground.mListBkg.getChildAt(0));
        pickBlue(activity);
        // The background may be set only after later posts run, so settle repeats up to 50 times
        // until a BitmapDrawable appears.
        for (int i = 0; i < 50 && !(activity.viewBackgroundCollage.getBackground() instanceof BitmapDrawable); i++) {
            settle();
        }

        Bitmap background = ((BitmapDrawable) activity.viewBackgroundCollage.getBackground()).getBitmap();
        assertTrue(near(background.getPixel(1, 1), Color.BLUE));
        // Setting the background must leave the cells' photos in place.
        assertTrue(near(centre(activity.managerCollage.items.get(0)), Color.RED));
    }
}
