/*
 * Covers the collage flow: GridPickerActivity's folder and image grids and its done button, folder
 * order from ImageModelSorter, and CollageActivity's CustomGridView with its layout and cell tabs,
 * the filter fragment, the long-press swap, saving, and how photos are loaded. Photos are real
 * PNGs written under the public Pictures folder. openCollage starts the activity with their paths
 * and waits until the grid has cells. Most checks draw the view and compare a pixel colour with
 * near, so they test what is shown on screen. NATIVE graphics mode is what gives those drawings
 * real pixels.
 */
package halloween.photo.editor.halloween.photo.frames.activities;

import static halloween.photo.editor.halloween.photo.frames.activities.ScreensTestSupport.near;
import static halloween.photo.editor.halloween.photo.frames.activities.ScreensTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.callbacks.AppConstants;
import app.editor.fragments.FilterFragment;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.StartTestSupport;
import halloween.photo.editor.halloween.photo.frames.editor.CustomGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

    private CollageActivity openCollage(ArrayList<String> paths) throws Exception {
        // The manifest's content providers are created first, as the device does when the process
        // starts; Robolectric creates none.
        StartTestSupport.createProviders(app);
        Intent intent = new Intent(app, CollageActivity.class).putStringArrayListExtra(GridPickerActivity.KEY_DATA_RESULT, paths);
        ActivityController<CollageActivity> controller = Robolectric.buildActivity(CollageActivity.class, intent).setup();
        CollageActivity activity = controller.get();
        // The grid has no cells right after setup, so the test waits until the list of cells is no
        // longer empty.
        waitFor(() -> !activity.collageView.getQueShotGrids().isEmpty());
        return activity;
    }

    /**
     * Writes one PNG per colour, named p0.png, p1.png and so on, under Pictures, and returns their
     * paths in the same order.
     */
    private ArrayList<String> photos(int... colors) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < colors.length; i++) {
            paths.add(ScreensTestSupport.writePhoto(pictures, "p" + i + ".png", colors[i]).getPath());
        }
        return paths;
    }

    /**
     * Draws the whole grid into a bitmap the size of the view and samples the centre of the given
     * cell's photo rect. The view must already have a nonzero width and height.
     */
    private static int cellPixel(CustomGridView view, int index) {
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        RectF rect = view.getQueShotGrids().get(index).photo.getRect();
        return shot.getPixel((int) rect.centerX(), (int) rect.centerY());
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Event times come from SystemClock.uptimeMillis, the clock that idleFor advances, so the
        // long-press wait in the swap test is measured on the same clock.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void pickerListsFoldersNewestFirstAndOpensTheCollageWithThePickedPhotos() throws Exception {
        ScreensTestSupport.setUpMediaStore();
        File camera = new File(pictures, "Camera");
        File party = new File(pictures, "Party");
        // The last argument orders the photos. p1 at 3000 is the newest, so its folder, Party,
        // should come before Camera at 1000.
        ScreensTestSupport.addPhoto(app, camera, "c1.png", Color.RED, 1000);
        File newest = ScreensTestSupport.addPhoto(app, party, "p1.png", Color.BLUE, 3000);
        File older = ScreensTestSupport.addPhoto(app, party, "p2.png", Color.GREEN, 2000);

        GridPickerActivity picker = Robolectric.buildActivity(GridPickerActivity.class).setup().get();
        assertEquals("Party", picker.folders.get(0).getName());
        assertEquals("Camera", picker.folders.get(1).getName());

        GridView folders = picker.findViewById(R.id.grid_folders);
        // Clicking folder 0, Party, shows the image grid with Party's two photos.
        folders.performItemClick(null, 0, 0);
        GridView images = picker.findViewById(R.id.grid_images);
        assertEquals(View.VISIBLE, images.getVisibility());
        assertEquals(2, images.getAdapter().getCount());
        // With nothing picked, done must start no activity.
        picker.findViewById(R.id.btn_done).performClick();
        assertEquals(null, shadowOf(picker).getNextStartedActivity());

        // Positions 0 and 1 are picked in turn. The started intent lists their paths in that
        // order, newest first.
        images.performItemClick(null, 0, 0);
        images.performItemClick(null, 1, 1);
        picker.findViewById(R.id.btn_done).performClick();
        Intent started = shadowOf(picker).getNextStartedActivity();
        assertEquals(CollageActivity.class.getName(), started.getComponent().getClassName());
        ArrayList<String> paths = started.getStringArrayListExtra(GridPickerActivity.KEY_DATA_RESULT);
        assertEquals(newest.getPath(), paths.get(0));
        assertEquals(older.getPath(), paths.get(1));
    }

    @Test
    public void foldersOfOneDateFollowTheirNames() throws Exception {
        // zoo and Apple share a last-modified time of 5000_000 ms and newer has 9000_000. The
        // folders are passed in the order zoo, newer, Apple. The sorter is expected to put the
        // newer date first and then order the tie by name.
        File zoo = new File(pictures, "zoo");
        File apple = new File(pictures, "Apple");
        File newer = new File(pictures, "newer");
        ScreensTestSupport.writePhoto(zoo, "a.png", Color.RED).setLastModified(5000_000L);
        ScreensTestSupport.writePhoto(apple, "a.png", Color.RED).setLastModified(5000_000L);
        ScreensTestSupport.writePhoto(newer, "a.png", Color.RED).setLastModified(9000_000L);
        java.util.List<halloween.photo.editor.halloween.photo.frames.model.ImageModel> folders = new ArrayList<>();
        for (File folder : new File[]{zoo, newer, apple}) {
            folders.add(new halloween.photo.editor.halloween.photo.frames.model.ImageModel(folder.getName(), folder.getPath(), null));
        }
        new app.ui.listeners.ImageModelSorter().sort(folders);
        assertEquals("newer", folders.get(0).getName());
        assertEquals("Apple", folders.get(1).getName());
        assertEquals("zoo", folders.get(2).getName());
    }

    @Test
    public void collageShowsEachPhotoInItsCellAndTheTabsChangeLayoutAndList() throws Exception {
        CollageActivity activity = openCollage(photos(Color.RED, Color.BLUE));
        CustomGridView grid = activity.collageView;
        assertTrue(near(cellPixel(grid, 0), Color.RED));
        assertTrue(near(cellPixel(grid, 1), Color.BLUE));

        // Clicking layout 1 makes it the selected layout. The grid is re-laid with the second
        // photo below the first, and the colour check shows that photo kept its cell.
        RecyclerView layoutList = (RecyclerView) activity.firstTabList;
        layoutList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(activity.layouts.get(1), activity.selectedLayout);
        RectF first = grid.getQueShotGrids().get(0).photo.getRect();
        RectF second = grid.getQueShotGrids().get(1).photo.getRect();
        assertTrue("second layout stacks the photos", second.top >= first.bottom);
        assertTrue(near(cellPixel(grid, 1), Color.BLUE));

        // The cell tab shows gridRecycler, with one row per photo, and hides firstTabList.
        activity.findViewById(R.id.layout_grid_tab).performClick();
        assertEquals(View.VISIBLE, activity.gridRecycler.getVisibility());
        assertEquals(View.GONE, activity.firstTabList.getVisibility());
        assertEquals(2, activity.gridRecycler.getAdapter().getItemCount());
    }

    @Test
    public void aFilterReplacesOnlyTheSelectedCell() throws Exception {
        CollageActivity activity = openCollage(photos(Color.RED, Color.BLUE));
        activity.gridRecycler.getAdapter();
        activity.findViewById(R.id.layout_grid_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cell 0 is selected from the cell list before the filter fragment opens, so the filter is
        // meant to act on that cell.
        activity.gridRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.findViewById(R.id.image_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FilterFragment filter = (FilterFragment) activity.getSupportFragmentManager().findFragmentByTag("FilterFragment");
        assertNotNull(filter);
        RecyclerView list = filter.getView().findViewById(R.id.recycler_view_filter_all);
        // The list is measured and laid out by hand at 1000 by 120. Until it has been laid out,
        // findViewHolderForAdapterPosition finds no holder for position 3.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 120);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();  // "Invert"
        Bitmap before = ((android.graphics.drawable.BitmapDrawable) filter.previewView.getDrawable()).getBitmap();
        // The preview gets a new bitmap once the filter has been applied, so the wait compares
        // bitmaps by identity.
        waitFor(() -> ((android.graphics.drawable.BitmapDrawable) filter.previewView.getDrawable()).getBitmap() != before);
        filter.getView().findViewById(R.id.imageViewSaveFilter).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Inverting red (255, 0, 0) gives (0, 255, 255), which is cyan. Cell 1 staying blue shows
        // the filter changed only the selected cell.
        assertTrue(near(cellPixel(activity.collageView, 0), Color.CYAN));
        assertTrue(near(cellPixel(activity.collageView, 1), Color.BLUE));
    }

    @Test
    public void longPressThenDragSwapsTwoCellsAndAShortDragDoesNot() throws Exception {
        CollageActivity activity = openCollage(photos(Color.RED, Color.BLUE));
        CustomGridView grid = activity.collageView;
        RectF a = grid.getQueShotGrids().get(0).photo.getRect();
        RectF b = grid.getQueShotGrids().get(1).photo.getRect();

        // This drag comes without waiting for the long press, so cell 1 is expected to stay blue.
        touch(grid, MotionEvent.ACTION_DOWN, a.centerX(), a.centerY());
        touch(grid, MotionEvent.ACTION_MOVE, b.centerX(), b.centerY());
        touch(grid, MotionEvent.ACTION_UP, b.centerX(), b.centerY());
        assertTrue("a drag without the long press only moves the photo", near(cellPixel(grid, 1), Color.BLUE));

        touch(grid, MotionEvent.ACTION_DOWN, a.centerX(), a.centerY());
        // The finger is held for the long-press timeout plus a 50 ms margin, which should put the
        // grid in SWAP mode. The drag to b that follows then swaps the two photos.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50));
        assertEquals(CustomGridView.TouchMode.SWAP, grid.touchMode);
        touch(grid, MotionEvent.ACTION_MOVE, b.centerX(), b.centerY());
        touch(grid, MotionEvent.ACTION_UP, b.centerX(), b.centerY());
        assertTrue(near(cellPixel(grid, 0), Color.BLUE));
        assertTrue(near(cellPixel(grid, 1), Color.RED));
    }

    @Test
    public void saveWritesTheCollageToTheSaveFolder() throws Exception {
        CollageActivity activity = openCollage(photos(Color.RED, Color.BLUE));
        // savedPath is read right after the click, with no wait. The check expects a
        // Picture<digits>.jpg file under AppConstants.saveFolder, as wide as the grid.
        activity.findViewById(R.id.image_save).performClick();
        File saved = new File(activity.savedPath);
        assertTrue(saved.getPath().startsWith(AppConstants.saveFolder));
        assertTrue(saved.getName().matches("Picture\\d+\\.jpg"));
        Bitmap bitmap = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(activity.collageView.getWidth(), bitmap.getWidth());
        // The samples are taken at a quarter and at three quarters of the width, at mid height.
        // This expects the first photo on the left half and the second on the right in the
        // starting layout.
        assertTrue(near(bitmap.getPixel(bitmap.getWidth() / 4, bitmap.getHeight() / 2), Color.RED));
        assertTrue(near(bitmap.getPixel(bitmap.getWidth() * 3 / 4, bitmap.getHeight() / 2), Color.BLUE));
    }

    @Test
    public void aPhotoThatCannotBeLoadedLeavesTheOthersLaidOut() throws Exception {
        ArrayList<String> paths = photos(Color.RED, Color.BLUE);
        // A path to a file that was never written goes in at index 1. Two cells are still
        // expected, with the blue photo moving up into cell 1.
        paths.add(1, new File(pictures, "gone.png").getPath());
        CollageActivity activity = openCollage(paths);
        assertEquals(2, activity.collageView.getQueShotGrids().size());
        assertTrue(near(cellPixel(activity.collageView, 0), Color.RED));
        assertTrue(near(cellPixel(activity.collageView, 1), Color.BLUE));
    }

    @Test
    public void morePhotosThanTheLayoutHoldsLoadOnlyAsManyAsItsAreas() throws Exception {
        // Eleven photos, each a different red from rgb(0, 0, 0) to rgb(200, 0, 0) in steps of 20.
        // The check expects a layout with MAX_IMAGES areas and only that many targets and cells;
        // cell 8 should show rgb(160, 0, 0).
        int[] colors = new int[11];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.rgb(20 * i, 0, 0);
        }
        CollageActivity activity = openCollage(photos(colors));
        assertEquals(GridPickerActivity.MAX_IMAGES, activity.selectedLayout.getAreaCount());
        assertEquals(GridPickerActivity.MAX_IMAGES, activity.imageTargets.size());
        assertEquals(GridPickerActivity.MAX_IMAGES, activity.collageView.getQueShotGrids().size());
        assertTrue(near(cellPixel(activity.collageView, 8), colors[8]));
    }
}
