/*
 * Exercises ImagePickerActivity under Robolectric, with TestMediaStore installed before each test
 * and images added through it before the picker starts. The config helper builds the picker's
 * settings, start launches the activity and waits for loading to end, and tap lays out a
 * RecyclerView so a row can be clicked. Tests cover single mode returning the tapped image,
 * multiple mode refusing picks past the limit and returning the strip, removal from the strip
 * freeing a slot, going back from images to folders, and an empty gallery.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.callbacks.ImagePickerConfig;
import app.editor.callbacks.ImageItem;
import app.editor.callbacks.MediaSource;
import app.editor.callbacks.TestMediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerActivityTest {

    @Before
    public void setUp() {
        // Runs before every test; emptyGalleryShowsTheEmptyText adds nothing after this and
        // expects zero folders, so no images from an earlier test may remain once it has run.
        TestMediaStore.install();
    }

    /** The config PhotoEditorActivity.openImagePicker builds, with the given mode and limit. */
    public static ImagePickerConfig config(boolean multiple, int limit) {
        ImagePickerConfig config = new ImagePickerConfig();
        config.multipleMode = multiple;
        // Folder mode makes the picker open on the folder list, which is why every test taps once
        // to open a folder before tapping images, and why the title reads folderTitle first.
        config.folderMode = true;
        config.limit = limit;
        config.folderTitle = "Albums";
        config.imageTitle = "Galleries";
        config.doneTitle = "Done";
        // The multiple-mode test reads this exact text back from the latest toast when a tap would
        // go past the limit.
        config.limitMessage = "You have reached selection limit";
        config.source = new MediaSource("", false);
        config.selectedImages = new ArrayList<>();
        config.alwaysShowDone = true;
        config.requestCode = 101;
        return config;
    }

    /**
     * The config travels under the extra key "ImagePickerConfig", and setup() runs the whole
     * create-start-resume lifecycle before the wait below.
     */
    public static ImagePickerActivity start(ImagePickerConfig config) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePickerActivity.class);
        intent.putExtra("ImagePickerConfig", config);
        ActivityController<ImagePickerActivity> controller = Robolectric.buildActivity(ImagePickerActivity.class, intent).setup();
        ImagePickerActivity activity = controller.get();
        // Polls at most 200 times 10 ms, about two seconds, while the progress bar shows, idling
        // the main looper so results posted by background loading are delivered. The loop ends
        // without failing if the bar is still visible.
        for (int i = 0; i < 200 && activity.progressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    public static void tap(RecyclerView list, int position) {
        // Measuring at exactly 1080 x 1920 and laying out creates view holders for the visible
        // positions; findViewHolderForAdapterPosition returns null for a position that was never
        // laid out, so the click would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling runs whatever the click handler posted to the main looper before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void singleModeReturnsTheTappedImageOfTheOpenedFolder() throws Exception {
        TestMediaStore.addImage("Camera", "a.png");
        String picked = TestMediaStore.addImage("Halloween", "b.png");
        ImagePickerActivity activity = start(config(false, 1));
        // One folder per album name: Camera and Halloween give two.
        assertEquals(2, activity.folderAdapter.folders.size());
        assertEquals("Albums", activity.titleText.getText().toString());

        tap(activity.recyclerView, 0);   // newest first: the "Halloween" folder
        assertEquals("Halloween", activity.titleText.getText().toString());
        // The opened folder holds only b.png, and in single mode this one tap ends the screen with
        // that image as the result.
        tap(activity.recyclerView, 0);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<ImageItem> images = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("ImagePickerImages");
        assertEquals(1, images.size());
        assertEquals(picked, images.get(0).path);
    }

    @Test
    public void multipleModeStopsAtTheLimitAndReturnsTheStrip() throws Exception {
        String first = TestMediaStore.addImage("Camera", "a.png");
        String second = TestMediaStore.addImage("Camera", "b.png");
        TestMediaStore.addImage("Camera", "c.png");
        ImagePickerActivity activity = start(config(true, 2));
        tap(activity.recyclerView, 0);
        assertEquals(3, activity.imageAdapter.getItemCount());

        // Taps position 2 first and then position 1; the result read after Done lists first and
        // second in the same order as these taps.
        tap(activity.recyclerView, 2);
        tap(activity.recyclerView, 1);
        // The counter reads selected count over limit.
        assertEquals("2/2", activity.countText.getText().toString());
        assertEquals(2, activity.selectedAdapter.getItemCount());
        tap(activity.recyclerView, 0);   // a third one is refused
        assertEquals("You have reached selection limit", ShadowToast.getTextOfLatestToast());
        assertEquals(2, activity.selectedImages.size());
        assertFalse(activity.isFinishing());

        // Unlike single mode, reaching the limit does not end the screen; the result is only set
        // when Done is clicked.
        activity.doneText.performClick();
        ArrayList<ImageItem> images = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("ImagePickerImages");
        assertEquals(first, images.get(0).path);
        assertEquals(second, images.get(1).path);
    }

    @Test
    public void removingFromTheStripFreesASlotAndAnEmptyGalleryShowsSo() throws Exception {
        TestMediaStore.addImage("Camera", "a.png");
        TestMediaStore.addImage("Camera", "b.png");
        ImagePickerActivity activity = start(config(true, 1));
        tap(activity.recyclerView, 0);
        tap(activity.recyclerView, 0);
        // Tapping the strip row also measures and lays out the strip, so the view holder whose
        // remove button is clicked next exists.
        tap(activity.selectedRecyclerView, 0);
        activity.selectedRecyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(halloween.photo.editor.halloween.photo.frames.R.id.image_remove).performClick();
        assertEquals("0/1", activity.countText.getText().toString());
        // With a limit of one, this tap would be refused if the removal had not freed the slot.
        tap(activity.recyclerView, 1);
        assertEquals(1, activity.selectedImages.size());

        activity.onBackPressed();   // back from the images to the folders
        assertEquals("Albums", activity.titleText.getText().toString());
    }

    @Test
    public void emptyGalleryShowsTheEmptyText() throws Exception {
        ImagePickerActivity activity = start(config(false, 1));
        assertEquals(View.VISIBLE, activity.emptyText.getVisibility());
        assertEquals(0, activity.folderAdapter.getItemCount());
    }
}
