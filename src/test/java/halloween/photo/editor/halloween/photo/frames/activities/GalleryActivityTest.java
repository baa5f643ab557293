/*
 * Robolectric tests that drive GalleryActivity and its GalleryFragment through the album grid, the
 * image grid, the picked-photo strip and the Next, sort and delete controls, against a
 * TestMediaStore installed fresh before each test. Each test seeds images with
 * TestMediaStore.addImage, opens the activity either directly with open or through Home's photo
 * collage button, then taps cells with tap and reads each cell's pick count with badge. Every tap
 * and click is followed by idling the main looper, so posted work has run before the assertions
 * look at the views.
 */
package halloween.photo.editor.halloween.photo.frames.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.editor.callbacks.GalleryFragment;
import app.editor.callbacks.PhotoEditorType;
import app.editor.callbacks.TestMediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.Arrays;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.StartTestSupport;

/** K3 the album gallery from Home's photo collage entry: pick up to its limit, sort, Next hands the photos to the collage. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryActivityTest {
    Application app;
    /**
     * Installed in setUp; some tests walk its cursors list at the end to require that every cursor
     * it holds was closed.
     */
    TestMediaStore store;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The ad state is reset before the store is installed, so each test starts from the same
        // ad state.
        StartTestSupport.resetAds();
        store = TestMediaStore.install();
    }

    /**
     * Passes the pick limit as the "maxSelectable" extra and runs the activity through setup, that
     * is create, start and resume. It then idles the main looper so work posted during startup has
     * run before the caller reads the grids.
     */
    public static GalleryActivity open(int maxSelectable) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class).putExtra("maxSelectable", maxSelectable);
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * A GridView has no child views until it is laid out, so it is measured and laid out at
     * 1080x1920 before the click. The child index is the position minus the first visible
     * position, because only visible cells exist as children. The position is passed as the item
     * id too.
     */
    public static void tap(GridView grid, int position) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Uses the same visible-cell offset as tap and returns the cell's count label, which shows how
     * many times that photo is in the strip.
     */
    static TextView badge(GridView grid, int position) {
        return grid.getChildAt(position - grid.getFirstVisiblePosition()).findViewById(R.id.textViewSelectedItemCount);
    }

    @Test
    public void picksOfAnAlbumGoToTheCollageInStripOrder() throws Exception {
        String older = TestMediaStore.addImage("Camera", "a.png");
        TestMediaStore.addImage("Halloween", "b.png");
        String newer = TestMediaStore.addImage("Camera", "c.png");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnPhotoCollage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The intent Home started is replayed into a real GalleryActivity, so the limit Home set
        // is the one in use; it shows as 9 below.
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        GalleryFragment gallery = activity.galleryFragment;
        assertEquals(2, gallery.albumAdapter.getCount());

        tap(gallery.albumGridView, 0);   // "Camera", the album of the newest photo
        assertEquals("Camera", gallery.headerText.getText().toString());
        assertEquals(View.VISIBLE, gallery.imageGridView.getVisibility());
        // The newest photo sits at position 0, so position 1 is the older Camera photo. Tapping it
        // first puts it first in the strip, which makes the collage list older then newer.
        tap(gallery.imageGridView, 1);
        tap(gallery.imageGridView, 0);
        // A cell keeps its layout's height, so its image has a size to load into.
        assertEquals(Math.round(120 * app.getResources().getDisplayMetrics().density), gallery.imageGridView.getChildAt(0).getHeight());
        assertEquals(2, gallery.selectedImageLayout.getChildCount());
        assertEquals("1", badge(gallery.imageGridView, 1).getText().toString());
        assertEquals("2/9 images", gallery.totalImageText.getText().toString());
        ImageView thumb = gallery.selectedImageLayout.getChildAt(0).findViewById(R.id.imageView);
        // Reading pixel (2, 2) checks that the strip thumbnail holds the decoded file and not an
        // empty placeholder.
        assertEquals(Color.RED, ((BitmapDrawable) thumb.getDrawable()).getBitmap().getPixel(2, 2));

        activity.findViewById(R.id.gallery_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent collage = shadowOf(app).getNextStartedActivity();
        // Only the class name is compared, built from the app package plus
        // ".frame.PhotoEditorActivity".
        assertEquals(app.getPackageName() + ".frame.PhotoEditorActivity", collage.getComponent().getClassName());
        assertEquals(PhotoEditorType.PHOTO_COLLAGE, collage.getSerializableExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR"));
        assertEquals(Arrays.asList(older, newer), collage.getStringArrayListExtra("BUNDLE_KEY_LIST_IMG_PICK"));
        assertEquals(2, collage.getIntExtra("BUNDLE_KEY_GRID_STYLE", 0));
        // Next hands the picks on and finishes the gallery, so going back does not return to it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theLimitStopsPicksAndRemovingFreesThem() throws Exception {
        TestMediaStore.addImage("Camera", "a.png");
        GalleryActivity activity = open(2);
        GalleryFragment gallery = activity.galleryFragment;
        tap(gallery.albumGridView, 0);
        tap(gallery.imageGridView, 0);
        tap(gallery.imageGridView, 0);   // the same photo may be picked again
        tap(gallery.imageGridView, 0);
        assertEquals("You have reached the maximum", ShadowToast.getTextOfLatestToast());
        assertEquals(2, gallery.selectedImageLayout.getChildCount());
        assertEquals("2", badge(gallery.imageGridView, 0).getText().toString());

        // Removing one strip entry lowers the cell's count from 2 to 1, so the badge tracks the
        // strip and not a picked flag.
        gallery.selectedImageLayout.getChildAt(0).findViewById(R.id.imageView_delete).performClick();
        assertEquals(1, gallery.selectedImageLayout.getChildCount());
        assertEquals("1", badge(gallery.imageGridView, 0).getText().toString());

        activity.findViewById(R.id.gallery_delete_all).performClick();   // first tap only asks
        assertEquals(1, gallery.selectedImageLayout.getChildCount());
        activity.findViewById(R.id.gallery_remove_all).performClick();
        assertEquals(0, gallery.selectedImageLayout.getChildCount());
        assertTrue(gallery.selectedIds.isEmpty());
        // When no picks are left, the badge is hidden with INVISIBLE rather than showing 0.
        assertEquals(View.INVISIBLE, badge(gallery.imageGridView, 0).getVisibility());

        // With an album open, back closes the album and shows the album grid again instead of
        // finishing the activity.
        activity.onBackPressed();   // back to the albums first
        assertEquals(View.VISIBLE, gallery.albumGridView.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anEmptyGalleryHasNoAlbumsAndNextWantsAPhoto() {
        GalleryActivity activity = open(9);
        assertEquals(0, activity.galleryFragment.albumAdapter.getCount());
        activity.findViewById(R.id.gallery_next).performClick();
        assertEquals("Please select at least one photo", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        for (Cursor cursor : store.cursors) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void albumsSortByNameAndByTheirImageCount() throws Exception {
        TestMediaStore.addImage("Bats", "a.png");
        TestMediaStore.addImage("Bats", "b.png");
        TestMediaStore.addImage("Zombies", "z.png");
        GalleryActivity activity = open(9);
        GalleryFragment gallery = activity.galleryFragment;
        // Before any sort, Zombies leads even though Bats has more photos; the Zombies photo was
        // added last.
        assertEquals("Zombies", gallery.albumAdapter.items.get(0).name);

        activity.findViewById(R.id.btnSort).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sort albums by", shadowOf(dialog).getTitle().toString());
        // Dialog item 0 sorts albums by name. The re-sort finishes asynchronously, so waitFor
        // polls until Bats leads before the asserts run.
        shadowOf(dialog).clickOnItem(0);
        StartTestSupport.waitFor(() -> "Bats".equals(gallery.albumAdapter.items.get(0).name));
        assertEquals("Bats", gallery.albumAdapter.items.get(0).name);
        tap(gallery.albumGridView, 0);   // a tile opens its own album
        assertEquals("Bats", gallery.headerText.getText().toString());
        // The tapped tile's position maps to the re-sorted list, so it opens Bats with its 2
        // photos.
        assertEquals(2, gallery.imageGridView.getAdapter().getCount());
        activity.onBackPressed();

        TestMediaStore.addImage("Zombies", "y.png");
        TestMediaStore.addImage("Zombies", "x.png");   // files in the folder are what counts
        activity.findViewById(R.id.btnSort).performClick();
        // Dialog item 1 sorts by image count: Zombies now has 3 photos against 2 for Bats,
        // counting the two added after the gallery opened.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        StartTestSupport.waitFor(() -> "Zombies".equals(gallery.albumAdapter.items.get(0).name));
        assertEquals("Zombies", gallery.albumAdapter.items.get(0).name);
    }

    @Test
    public void aSizeSortOfAnOpenAlbumAfterAReturnPicksTheTappedPhoto() throws Exception {
        String big = TestMediaStore.addImage("Camera", "big.png", Color.BLUE);
        // The file is opened in append mode, so the PNG still decodes but grows by 4096 bytes and
        // becomes the larger of the two.
        try (FileOutputStream out = new FileOutputStream(big, true)) {
            out.write(new byte[4096]);
        }
        TestMediaStore.addImage("Camera", "small.png");
        ActivityController<GalleryActivity> controller = Robolectric.buildActivity(GalleryActivity.class,
                new Intent(app, GalleryActivity.class).putExtra("maxSelectable", 9)).setup();
        GalleryFragment gallery = controller.get().galleryFragment;
        tap(gallery.albumGridView, 0);
        controller.pause().resume();   // the user leaves and comes back to the open album
        controller.get().findViewById(R.id.btnSort).performClick();
        // Inside an open album, item 1 of the sort dialog orders photos by file size, largest
        // first.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);   // Size: the big photo first
        // Waits until the first image item has id 1, the id the big photo is expected to carry,
        // because the sort completes off the click.
        StartTestSupport.waitFor(() -> gallery.imageAdapter.items.get(0).id == 1);
        tap(gallery.imageGridView, 0);
        ImageView thumb = gallery.selectedImageLayout.getChildAt(0).findViewById(R.id.imageView);
        // Blue at position 0 shows the tap reached the sorted item, the big photo.
        assertEquals(Color.BLUE, ((BitmapDrawable) thumb.getDrawable()).getBitmap().getPixel(2, 2));
        assertEquals("1", badge(gallery.imageGridView, 0).getText().toString());
        gallery.selectedImageLayout.getChildAt(0).findViewById(R.id.imageView_delete).performClick();
        assertEquals(View.INVISIBLE, badge(gallery.imageGridView, 0).getVisibility());
        // The cursors opened by the resume and the re-sort must also be closed.
        for (Cursor cursor : store.cursors) {
            assertTrue(cursor.isClosed());
        }
    }
}
