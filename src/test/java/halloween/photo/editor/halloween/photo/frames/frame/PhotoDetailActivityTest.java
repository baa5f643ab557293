/*
 * Walks from HomeActivity's gallery button to PhotoGalleryActivity and on to PhotoDetailActivity,
 * each screen built from the intent the one before started, with two photos saved in the DCIM
 * folder. The detail tests check the pager, the wallpaper, share and edit intents, and deleting
 * pages until the screen closes. Native graphics mode lets the test decode the shared photo and
 * check its pixel. The gallery's controller is kept in a field so the delete test can pause and
 * resume that screen and see it reload.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import app.editor.callbacks.PhotoEditorType;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.activities.HomeActivity;
import halloween.photo.editor.halloween.photo.frames.activities.ScreensTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoDetailActivityTest {
    private File folder;

    @Before
    public void setUp() throws Exception {
        ScreensTestSupport.useDeviceStorageLayout();
        // Photos go to this folder under public DCIM, where the gallery lists them.
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "HalloWeenPhotoFrame");
    }

    /**
     * Kept so a test can cycle the gallery's lifecycle after deleting from the detail screen.
     */
    private ActivityController<PhotoGalleryActivity> galleryScreen;

    /**
     * Home's gallery entry lists the saved photos newest first; a tap opens the detail screen on that photo.
     */
    private PhotoDetailActivity openSecondFromGallery() throws Exception {
        File older = ScreensTestSupport.writePhoto(folder, "Picture1.jpg", Color.RED);
        // Last-modified times of 1,000,000 and 2,000,000 ms fix the order: with newest first,
        // Picture2 is at index 0 and Picture1 at index 1.
        older.setLastModified(1000_000L);
        File newer = ScreensTestSupport.writePhoto(folder, "Picture2.jpg", Color.BLUE);
        newer.setLastModified(2000_000L);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnPhotoGallery).performClick();
        // Idling lets the click's work run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent hub = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotoGalleryActivity.class.getName(), hub.getComponent().getClassName());
        // The gallery is built from the intent Home started, so it gets whatever extras Home put
        // in.
        galleryScreen = Robolectric.buildActivity(PhotoGalleryActivity.class, hub).setup();
        PhotoGalleryActivity gallery = galleryScreen.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, gallery.gridPhoto.getAdapter().getItemCount());
        assertEquals(newer, gallery.files.get(0));
        // Position 1 is the older photo, Picture1.
        gallery.gridPhoto.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(gallery).getNextStartedActivity();
        assertEquals(PhotoDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The detail screen receives the chosen photo as a path string under IMAGE_SELECTED.
        assertEquals(older.toString(), intent.getStringExtra("IMAGE_SELECTED"));
        return Robolectric.buildActivity(PhotoDetailActivity.class, intent).setup().get();
    }

    @Test
    public void detailShowsThePickedPhotoSetsItAsWallpaperAndSharesIt() throws Exception {
        PhotoDetailActivity detail = openSecondFromGallery();
        assertEquals(2, detail.pagerAdapter.getCount());
        // The pager holds both photos and opens on index 1, the one tapped in the gallery.
        assertEquals(1, detail.mPager.getCurrentItem());

        detail.mImageSetWallpaper.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent wraps the ATTACH_DATA intent in EXTRA_INTENT, which is read out here.
        Intent setAs = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
        assertTrue(setAs.getData().getPath().endsWith("Picture1.jpg"));
        // Decoding through the content resolver shows the URI resolves to the real file, whose
        // pixel is red.
        Bitmap shown = BitmapFactory.decodeStream(detail.getContentResolver().openInputStream(setAs.getData()));
        assertEquals(Color.RED, shown.getPixel(5, 5));

        detail.mImageShare.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The photo is shared as a content URI, not a file path.
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath().endsWith("Picture1.jpg"));

        detail.mImageEdit.performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals("halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity", edit.getComponent().getClassName());
        assertEquals(PhotoEditorType.PHOTO_EDITOR, edit.getSerializableExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR"));
        assertTrue(edit.getStringExtra("BUNDLE_KEY_PATH_FILE_EDITOR").endsWith("Picture1.jpg"));
    }

    @Test
    public void deletingRemovesThePageAndTheLastDeleteClosesTheScreen() throws Exception {
        // Cleared first so the check below proves this delete set it.
        PhotoGalleryActivity.needsRefresh = false;
        PhotoDetailActivity detail = openSecondFromGallery();
        File shown = detail.images.get(1);

        detail.mImageDelete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The done button confirms the deletion.
        dialog.findViewById(R.id.done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.exists());
        // The deleted photo's page leaves the pager, one page remains and the screen stays open.
        assertEquals(1, detail.pagerAdapter.getCount());
        assertTrue(PhotoGalleryActivity.needsRefresh);
        assertFalse(detail.isFinishing());
        // Pausing and resuming the gallery lets it act on needsRefresh, after which it lists one
        // photo.
        galleryScreen.pause().resume();
        assertEquals(1, galleryScreen.get().gridPhoto.getAdapter().getItemCount());

        detail.mImageDelete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        // Deleting the last photo empties the list and closes the detail screen.
        assertEquals(0, detail.images.size());
        assertTrue(detail.isFinishing());
    }
}
