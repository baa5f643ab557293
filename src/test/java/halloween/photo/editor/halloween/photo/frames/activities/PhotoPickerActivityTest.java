/*
 * Robolectric tests drive the photo picker the way a user reaches it. Home's editor button starts
 * EditorActivity, the intent that activity starts for a result builds the picker, and each test
 * then waits until the picker fragment's folder list has filled from the fake media store. The
 * store is installed and reset before every test, so each test sees only the images it adds.
 * Static helpers lay the photo grid out at a fixed size so its cells exist, then tap cells and
 * drain the main looper. They also pick camera intents out of what the picker started.
 */
package halloween.photo.editor.halloween.photo.frames.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.adapters.PhotoAdapter;
import app.editor.callbacks.TestMediaStore;
import app.editor.fragments.PhotoPickerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.StartTestSupport;

/** K2 the photo picker with its camera tile (K4), as EditorActivity opens it from Home's editor entry. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerActivityTest {
    Application app;

    /**
     * Ad state and the fake media store with its file-provider state are reset here, so images or
     * grants from an earlier test do not leak into this one.
     */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StartTestSupport.resetAds();
        TestMediaStore.install();
        TestMediaStore.resetFileProvider();
    }

    /** The picker that Home's editor entry opens through EditorActivity, once its folders have loaded. */
    PhotoPickerActivity openFromHome() throws Exception {
        // The setup call runs Home through create, start and resume, so its button exists and is
        // wired before the click.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnEditor).performClick();
        // Draining the main looper lets any work the click posted run before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // EditorActivity is built from the intent Home queued on the application's shadow. The
        // picker is not started from the application but for a result from the editor, so its
        // intent is read from the editor's shadow.
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        return open(shadowOf(editor).getNextStartedActivityForResult().intent);
    }

    /**
     * Kept public and static so other screens' tests can build a picker from their own intent.
     * Folders load off the main thread, so the call polls until the list is non-empty. The
     * empty-gallery test shows that an entry with no photos still appears, so the wait also ends
     * when there are no images.
     */
    public static PhotoPickerActivity open(Intent intent) throws Exception {
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, intent).setup().get();
        StartTestSupport.waitFor(() -> !picker.pickerFragment.directories.isEmpty());
        return picker;
    }

    /**
     * A RecyclerView that has not been measured and laid out has no bound view holders, so looking
     * up a position would return null. The grid is given an exact 1080×1920 pass first.
     */
    static RecyclerView grid(PhotoPickerActivity picker) {
        RecyclerView grid = picker.findViewById(R.id.recycler_view_photos);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    /**
     * Only positions that fit in the laid-out 1080×1920 area have a view holder; any other
     * position would fail with a null view holder. The looper is drained so selection changes
     * posted by the click are applied before the caller checks them.
     */
    public static void tap(PhotoPickerActivity picker, int position) {
        grid(picker).findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theTappedPhotoGoesBackToTheEditor() throws Exception {
        TestMediaStore.addImage("Camera", "a.png");
        String picked = TestMediaStore.addImage("Halloween", "b.png");
        PhotoPickerActivity picker = openFromHome();
        PhotoAdapter photos = picker.pickerFragment.photoAdapter;
        // Two images plus the camera tile give three items; the newest image, b.png, comes right
        // after the tile.
        assertEquals(3, photos.getItemCount());   // camera tile, then newest first
        assertEquals(PhotoAdapter.TYPE_CAMERA, photos.getItemViewType(0));

        // Position 1 is therefore the Halloween image whose path is kept in picked.
        tap(picker, 1);
        assertEquals(View.VISIBLE, grid(picker).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.view_photo_selected).getVisibility());
        // Done returns the selected paths as a string list extra and finishes the picker.
        picker.findViewById(R.id.photo_picker_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(java.util.Collections.singletonList(picked),
                shadowOf(picker).getResultIntent().getStringArrayListExtra(PhotoPickerActivity.EXTRA_SELECTED));
    }

    @Test
    public void aFolderOfTheListShowsOnlyItsPhotosAndASecondTapReplacesTheFirst() throws Exception {
        String older = TestMediaStore.addImage("Camera", "a.png");
        TestMediaStore.addImage("Halloween", "b.png");
        String newer = TestMediaStore.addImage("Camera", "c.png");
        PhotoPickerActivity picker = openFromHome();
        PhotoPickerFragment fragment = picker.pickerFragment;
        // Three entries: the all-photos entry plus the Camera and Halloween buckets.
        assertEquals(3, fragment.folderListAdapter.getCount());

        // Tapping the folder header opens the popup list of folders.
        picker.findViewById(R.id.linear_layout_wrapper_folder).performClick();
        assertTrue(fragment.folderPopup.isShowing());
        fragment.folderPopup.performItemClick(1);   // "Camera" (newest photo first), after "All photos"
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Camera", ((android.widget.TextView) picker.findViewById(R.id.text_view_folder)).getText().toString());
        // In the Camera folder, c.png is newest at position 0 and a.png is at position 1.
        assertEquals(2, fragment.photoAdapter.getItemCount());   // no camera tile outside "All photos"

        // Tapping position 0 and then 1 leaves only a.png selected, so selection holds one path
        // and a new tap replaces the old one. Tapping the selected cell again clears it.
        tap(picker, 0);
        tap(picker, 1);
        assertEquals(java.util.Collections.singletonList(older), fragment.photoAdapter.getSelectedPhotoPaths());
        tap(picker, 1);
        assertTrue(fragment.photoAdapter.getSelectedPhotoPaths().isEmpty());
        tap(picker, 0);
        assertEquals(java.util.Collections.singletonList(newer), fragment.photoAdapter.getSelectedPhotoPaths());
    }

    @Test
    public void anEmptyGalleryOffersOnlyTheCameraAndDoneWaitsForAPhoto() throws Exception {
        PhotoPickerActivity picker = openFromHome();
        // Even with no images, the first directory exists with zero photos, and the grid holds
        // only the camera tile.
        assertEquals(0, picker.pickerFragment.directories.get(0).photos.size());
        assertEquals(1, picker.pickerFragment.photoAdapter.getItemCount());
        // With nothing selected, Done does not finish the picker.
        picker.findViewById(R.id.photo_picker_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picker.isFinishing());
    }

    /** The camera intent started since the last call, if any. */
    static ShadowActivity.IntentForResult captureStarted(Activity activity) {
        // Each read removes an intent from the shadow's queue, so every started-for-result intent
        // is drained. The last one with the image-capture action wins, and null means none was
        // started since the previous call.
        ShadowActivity.IntentForResult capture = null;
        for (ShadowActivity.IntentForResult started; (started = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if ("android.media.action.IMAGE_CAPTURE".equals(started.intent.getAction())) {
                capture = started;
            }
        }
        return capture;
    }

    @Test
    public void theCameraTileAsksForThePermissionThenPutsTheShotFirst() throws Exception {
        // An implicit image-capture intent only resolves to an activity whose filter carries the
        // default category. A fake camera activity with such a filter is registered so the picker
        // finds something to launch.
        ComponentName camera = new ComponentName("camera.app", "camera.app.Capture");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter("android.media.action.IMAGE_CAPTURE");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, filter);
        TestMediaStore.addImage("Camera", "a.png");
        PhotoPickerActivity picker = openFromHome();
        // The permission is denied only after the picker is open, so the tap on the camera tile is
        // what triggers the request.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);

        tap(picker, 0);
        ShadowActivity.PermissionsRequest ask = shadowOf(picker).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, ask.requestedPermissions[0]);
        assertNull(captureStarted(picker));

        // Robolectric does not answer permission requests on its own. The grant is made and the
        // result is handed to the picker with the request's own code; 0 is the grant constant.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        picker.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{0});
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult capture = captureStarted(picker);

        // The target path is read before the result arrives, because the photo taken is expected
        // to land at that path.
        String shot = picker.pickerFragment.cameraHelper.imagePath;
        shadowOf(picker).receiveResult(capture.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shot, picker.pickerFragment.directories.get(0).photos.get(0).path);
        assertEquals(shot, picker.pickerFragment.directories.get(0).cover);
        // Three items: the camera tile, the new shot first, then a.png.
        assertEquals(3, picker.pickerFragment.photoAdapter.getItemCount());
    }

    /** Turning the screen rebuilds the picker's view; the old view's network receiver goes with it. */
    @Test
    public void aTurnedPickerListensToTheNetworkOnce() throws Exception {
        // The count of registered receivers before recreating is the baseline; an equal count
        // afterwards shows the old view's receiver was removed.
        PhotoPickerActivity picker = openFromHome();
        int before = shadowOf(app).getRegisteredReceivers().size();
        picker.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, shadowOf(app).getRegisteredReceivers().size());
    }
}
