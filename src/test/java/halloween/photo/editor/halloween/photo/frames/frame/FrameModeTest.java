/*
 * Opens PhotoEditorActivity in frame mode on bat frames written into the app's files folder and
 * checks how the collage cell, the frame view and the static masking state on MainActivity follow
 * the preferences set through prefs. setUp resets the static grid selection and MainActivity.mask,
 * then writes a 300x400 orange frame and a green one. Tests cover picking a photo for the cell,
 * switching frames from the frame list and going back, tapping a frame again after its download
 * fails, and the masking window and ratio arithmetic.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import static halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.technozer.framemasking.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.editor.callbacks.FrameCategoryAdapter;
import app.editor.callbacks.ImageItem;
import app.editor.callbacks.PhotoEditorType;
import contentserver.ContentServer;
import halloween.photo.editor.halloween.photo.frames.R;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameModeTest {
    File frame1;
    File frame2;

    @Before
    public void setUp() throws Exception {
        // These are static fields that outlive a single activity, so each test sets them before an
        // editor opens.
        FrameCategoryAdapter.selectedGridStyle = 1;
        FrameCategoryAdapter.selectedImageIndex = 1;
        // Cleared here so the null check in the last test proves nothing set a mask during that
        // test.
        MainActivity.mask = null;
        File folder = new File(app().getFilesDir(), "bat");
        frame1 = frame(new File(folder, ".image_1.png"), 300, 400, 30, ORANGE);
        frame2 = frame(new File(folder, ".image_2.png"), 300, 400, 30, GREEN);
    }

    /** Frame mode as PhotoFrameActivity opens it. */
    PhotoEditorActivity openFrame() {
        Intent intent = new Intent(app(), PhotoEditorActivity.class)
                .putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", PhotoEditorType.PHOTO_FRAME)
                .putExtra("BUNDLE_KEY_PATH_FILE_FRAME", frame1.getPath())
                .putExtra("foldername", "bat")
                .putExtra("framenumber", "2");
        return start(intent);
    }

    @Test
    public void aPickedPhotoShowsThroughTheFrame() throws Exception {
        // Masking off with a 3:4 ratio: the single collage cell then covers the whole frame.
        prefs("False", "3:4");
        PhotoEditorActivity activity = openFrame();
        ManagerCollage collage = activity.managerCollage;
        assertEquals(1, collage.items.size());
        CollageItemContainer cell = collage.items.get(0);
        assertEquals(activity.frameWidth, cell.getWidth());
        assertEquals(activity.frameHeight, cell.getHeight());
        // height * 300 against width * 400 within 400 means width:height is 3:4 to within one
        // pixel of width.
        assertEquals(activity.frameHeight * 300, activity.frameWidth * 400, 400);

        // Tapping the cell starts the image picker with request 101; the result is built by hand
        // as a list under ImagePickerImages.
        cell.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(101, picker.requestCode);
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(new ImageItem(1, "blue", photo("blue.png", 200, 200, Color.BLUE).getPath()));
        // receiveResult hands the result to the activity the way Android would for that request.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("ImagePickerImages", picked));
        settle();

        Bitmap screen = render(activity.mainView);
        int cx = screen.getWidth() / 2;
        int cy = screen.getHeight() / 2;
        assertTrue(near(screen.getPixel(cx, cy), Color.BLUE));
        // The frame is centred in mainView, so its left edge is cx - frameWidth / 2 and 3 pixels
        // in lies on the orange frame, while the centre shows the blue photo.
        int frameLeft = cx - activity.frameWidth / 2;
        assertTrue(near(screen.getPixel(frameLeft + 3, cy), ORANGE));
    }

    @Test
    public void anotherFrameOfTheCategoryReplacesItAndBackRestoresIt() {
        prefs("False", "3:4");
        PhotoEditorActivity activity = openFrame();
        activity.toolsMasterBottom.btnFrame.performClick();
        assertEquals(View.VISIBLE, activity.listFrame.layoutListFrame.getVisibility());
        settle();
        // Two rows, matching the framenumber of 2 in the opening intent.
        assertEquals(2, activity.listFrame.recyclerViewListFrame.getChildCount());

        // Tapping the second row puts the green frame into frameView.
        activity.listFrame.recyclerViewListFrame.getChildAt(1).performClick();
        settle();
        assertTrue(near(frameColor(activity), GREEN));

        // Back closes the frame list and puts back the orange frame that was shown before the list
        // opened.
        activity.onBackPressed();
        settle();
        assertEquals(View.GONE, activity.listFrame.layoutListFrame.getVisibility());
        assertTrue(near(frameColor(activity), ORANGE));
    }

    @Test
    public void aFrameWhoseDownloadFailsCanBeTappedAgain() throws Exception {
        // A separate server for this test, stopped in finally so it shuts down even when an
        // assertion fails.
        ContentServer server = new ContentServer();
        FramesTestSupport.useServer(server, ContentServer.DEFAULT_API_KEY);
        try {
            prefs("False", "3:4");
            PhotoEditorActivity activity = start(new Intent(app(), PhotoEditorActivity.class)
                    .putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", PhotoEditorType.PHOTO_FRAME)
                    .putExtra("BUNDLE_KEY_PATH_FILE_FRAME", frame1.getPath())
                    .putExtra("foldername", "bat").putExtra("framenumber", "3"));
            activity.toolsMasterBottom.btnFrame.performClick();
            settle();
            // With framenumber 3 the list has a third row, whose frame has no file and must be
            // fetched.
            View third = activity.listFrame.recyclerViewListFrame.getChildAt(2);
            View progress = third.findViewById(R.id.progress_container_frame);
            third.performClick();   // the server has no third bat frame: it answers 404
            assertEquals(View.VISIBLE, progress.getVisibility());
            FramesTestSupport.waitFor(() -> progress.getVisibility() == View.GONE);
            // A second tap after the failure shows the progress again, and the null latest toast
            // shows no wait message was raised.
            third.performClick();   // it downloads again, no "please wait"
            assertEquals(View.VISIBLE, progress.getVisibility());
            assertNull(ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }

    /**
     * Pixel (2, 2) lies on the frame's border, whose colour tells the frames apart.
     */
    static int frameColor(PhotoEditorActivity activity) {
        return ((BitmapDrawable) activity.frameView.getDrawable()).getBitmap().getPixel(2, 2);
    }

    @Test
    public void maskingFramesPutTheCellOnTheFrameWindow() {
        // Masking on: MainActivity fits the frame into a 3:4 area and records the window the photo
        // shows through.
        prefs("True", "3:4");
        PhotoEditorActivity activity = openFrame();
        // 300x400 scaled into the 3:4 masking area (1080 x 1080 / 3 * 4 = 1440).
        assertEquals(1440, MainActivity.frame.getHeight());
        Rect window = MainActivity.window;
        // The window is 864x1224, inset 108 from each side of the 1080x1440 area, within 2 pixels
        // for rounding.
        assertEquals(108, window.left, 2);
        assertEquals(108, window.top, 2);
        assertEquals(972, window.right, 2);
        assertEquals(1332, window.bottom, 2);
        CollageItemContainer cell = activity.managerCollage.items.get(0);
        // The window is in 1080-wide masking coordinates; scale converts it to the on-screen
        // frame, so the cell starts at 108 * scale and is (972 - 108) * scale wide.
        float scale = activity.frameWidth / 1080F;
        assertEquals(Math.round(108 * scale), cell.getLeft(), 1);
        assertEquals(Math.round(864 * scale), cell.getWidth(), 1);
        assertNotNull(cell.mask);
    }

    @Test
    public void theRatioSetsTheMaskingArea() {
        prefs("True", "16:7");
        openFrame();
        // 821 / 16 * 7 = 357 (integer division first), the portrait frame fitted by its height.
        assertEquals(357, MainActivity.frame.getHeight());
        prefs("True", "9:16");
        openFrame();
        // 810 / 9 * 16 = 1440, so a 9:16 area of width 810 is as tall as the 3:4 area above.
        assertEquals(810 / 9 * 16, MainActivity.frame.getHeight());
    }

    @Test
    public void otherMaskingValuesFitTheWholeFrame() {
        // A masking value that is neither True nor False leaves mask null, and the cell spans the
        // full frame from its left edge.
        prefs("", "3:4");
        PhotoEditorActivity activity = openFrame();
        assertEquals(null, MainActivity.mask);
        CollageItemContainer cell = activity.managerCollage.items.get(0);
        assertEquals(0, cell.getLeft());
        assertEquals(activity.frameWidth, cell.getWidth());
    }
}
