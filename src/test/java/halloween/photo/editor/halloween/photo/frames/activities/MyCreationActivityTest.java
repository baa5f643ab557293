/*
 * Robolectric tests of MyCreationActivity, the list of saved photos in the HalloWeenPhotoFrame
 * folder under the public DCIM directory. They cover which files are listed, selecting with a long
 * press then taps, confirmed deletion, the empty view, the full-screen pager opened by a tap, and
 * the rating prompt shown on leaving. Photos are written with ScreensTestSupport.writePhoto before
 * open builds the activity; when the folder changes, a new activity is opened to read it again.
 */
package halloween.photo.editor.halloween.photo.frames.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.fragment.ImagePagerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCreationActivityTest {
    private final File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "HalloWeenPhotoFrame");

    /**
     * Idles after setup so the folder listing and the list binding have run before a test reads
     * the adapter or its rows.
     */
    private MyCreationActivity open() {
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns the row view bound to an adapter position; the row must already be laid out, which
     * open ensures by idling.
     */
    private View item(MyCreationActivity activity, int position) {
        return activity.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Confirms with the dialog's done button, then idles so the deletion and the list refresh
     * finish before the asserts.
     */
    private void confirmDelete() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheSavedPhotosAndDeletesTheSelectedOnes() throws Exception {
        // Three image files and a .txt file are written, but only 3 items are listed, so notes.txt
        // is left out.
        File a = ScreensTestSupport.writePhoto(folder, "Picture1.jpg", Color.RED);
        File b = ScreensTestSupport.writePhoto(folder, "Picture2.jpg", Color.GREEN);
        File c = ScreensTestSupport.writePhoto(folder, "Picture3.png", Color.BLUE);
        ScreensTestSupport.writePhoto(folder, "notes.txt", Color.BLACK);
        MyCreationActivity activity = open();
        assertEquals(3, activity.galleryAdapter.getItemCount());
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        assertEquals(View.GONE, activity.deleteButton.getVisibility());

        // The listed order is taken from the adapter, not assumed from the file names, so the
        // asserts hold whatever order the list uses.
        File first = activity.galleryAdapter.files.get(0);
        File second = activity.galleryAdapter.files.get(1);
        File kept = activity.galleryAdapter.files.get(2);
        // A long press starts selection with item 0. The plain tap on item 1 then adds it to the
        // selection instead of opening the preview. The delete button appears only once something
        // is selected.
        item(activity, 0).performLongClick();
        item(activity, 1).performClick();
        assertEquals(View.VISIBLE, activity.deleteButton.getVisibility());
        activity.deleteButton.performClick();
        confirmDelete();

        // Confirming removes both files from disk and the list, and leaves the unselected one. The
        // delete button hides again; the empty view stays hidden because one photo remains.
        assertFalse(first.exists());
        assertFalse(second.exists());
        assertTrue(kept.exists());
        assertEquals(1, activity.galleryAdapter.getItemCount());
        assertEquals(kept, activity.galleryAdapter.files.get(0));
        assertEquals(View.GONE, activity.deleteButton.getVisibility());
        assertEquals(View.GONE, activity.emptyView.getVisibility());
    }

    @Test
    public void anEmptyFolderShowsTheEmptyViewAndDeletingTheLastPhotoToo() throws Exception {
        MyCreationActivity empty = open();
        assertEquals(0, empty.galleryAdapter.getItemCount());
        assertEquals(View.VISIBLE, empty.emptyView.getVisibility());

        ScreensTestSupport.writePhoto(folder, "Picture1.jpg", Color.RED);
        MyCreationActivity activity = open();
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        item(activity, 0).performLongClick();
        activity.deleteButton.performClick();
        confirmDelete();
        assertEquals(0, activity.galleryAdapter.getItemCount());
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
    }

    @Test
    public void aTapShowsThePhotosFullScreenFromThatOne() throws Exception {
        ScreensTestSupport.writePhoto(folder, "Picture1.jpg", Color.RED);
        ScreensTestSupport.writePhoto(folder, "Picture2.jpg", Color.GREEN);
        ScreensTestSupport.writePhoto(folder, "Picture3.jpg", Color.BLUE);
        MyCreationActivity activity = open();
        item(activity, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ImagePagerFragment pager = (ImagePagerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_preview);
        assertNotNull(pager);
        assertEquals(View.VISIBLE, activity.previewContainer.getVisibility());
        ViewPager viewPager = pager.getView().findViewById(R.id.view_pager__photos);
        assertEquals(3, viewPager.getAdapter().getCount());
        assertEquals(1, viewPager.getCurrentItem());
        assertEquals(activity.galleryAdapter.files.get(1).getPath(), pager.paths.get(1));

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.previewContainer.getVisibility());
        assertEquals(null, activity.getSupportFragmentManager().findFragmentById(R.id.container_preview));
    }

    @Test
    public void leavingAsksForARatingThatOpensTheStorePage() {
        MyCreationActivity activity = open();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
