/*
 * Runs the frame download screen against the content server configured through FramesTestSupport.
 * The first test taps a grid row, follows the intent the grid starts, waits for the complete view,
 * checks the pixels of the saved PNG and that tapping complete hands the file path to the editor.
 * The second builds the download intent by hand from folder, frame number and position extras and
 * checks that after a second of looper time the screen is still downloading, shows nothing to open
 * and has written no file.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import static halloween.photo.editor.halloween.photo.frames.frame.FramesTestSupport.SERVER;
import static halloween.photo.editor.halloween.photo.frames.frame.FramesTestSupport.idleFor;
import static halloween.photo.editor.halloween.photo.frames.frame.FramesTestSupport.row;
import static halloween.photo.editor.halloween.photo.frames.frame.FramesTestSupport.useServer;
import static halloween.photo.editor.halloween.photo.frames.frame.FramesTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import contentserver.ContentServer;

import halloween.photo.editor.halloween.photo.frames.R;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** F3: a frame not on disk yet is downloaded with its progress, then opened in the editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadFrameActivityTest {

    @Test
    public void aNewFrameIsDownloadedWithProgressThenOpened() throws Exception {
        // Points the app at SERVER with the default key before any activity starts, so both the
        // grid and the download screen talk to it.
        useServer(SERVER, ContentServer.DEFAULT_API_KEY);
        PhotoFrameActivity frames = Robolectric.buildActivity(PhotoFrameActivity.class, PhotoFrameActivityTest.batCategory()).setup().get();
        RecyclerView grid = frames.findViewById(R.id.grid_photo_Frames);
        // The grid adapter is not there straight after setup, so waitFor polls until it is set
        // before a row is tapped.
        waitFor(() -> grid.getAdapter() != null);
        // Row 1 is bat's frame 2, which has no file yet, so the tap starts DownloadFrameActivity
        // rather than the editor.
        row(grid, 1).performClick();
        Intent download = shadowOf(frames).getNextStartedActivity();
        assertEquals(DownloadFrameActivity.class.getName(), download.getComponent().getClassName());

        // Built from the exact intent the grid produced, so the download screen sees the extras
        // the grid set.
        DownloadFrameActivity activity = Robolectric.buildActivity(DownloadFrameActivity.class, download).setup().get();
        // The complete view turns visible only when the download is done; waiting on it makes the
        // progress and status checks meaningful.
        waitFor(() -> activity.completeView.getVisibility() == View.VISIBLE);
        assertEquals("100%", activity.progressText.getText().toString());
        assertEquals(" Download Complete", activity.statusText.getText().toString());
        // bat's frame 2 is a #E91E63 ring around a clear window.
        byte[] png = Files.readAllBytes(activity.frameFile.toPath());
        Bitmap frame = BitmapFactory.decodeByteArray(png, 0, png.length);
        // (2, 2) lies inside the ring and the centre pixel inside the window.
        assertEquals(Color.parseColor("#E91E63"), frame.getPixel(2, 2));
        assertEquals(Color.TRANSPARENT, frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2));

        // Tapping the complete view starts the editor with the saved file's path under
        // BUNDLE_KEY_PATH_FILE_FRAME.
        activity.completeView.performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(FramesTestSupport.EDITOR, editor.getComponent().getClassName());
        assertEquals(activity.frameFile.getPath(), editor.getStringExtra("BUNDLE_KEY_PATH_FILE_FRAME"));
    }

    @Test
    public void aFailedDownloadOffersNothingToOpen() throws Exception {
        useServer(SERVER, ContentServer.DEFAULT_API_KEY);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadFrameActivity.class)
                .putExtra("folder", "bat").putExtra("framenumber", "2").putExtra("position", 5);
        DownloadFrameActivity activity = Robolectric.buildActivity(DownloadFrameActivity.class, intent).setup().get();
        // There is no state change to wait for here, so the test gives the request a fixed second
        // of looper time instead of using waitFor.
        idleFor(1000);
        assertEquals(View.GONE, activity.completeView.getVisibility());
        // The status text keeps the downloading string and never switches to the complete message.
        assertEquals(activity.getString(R.string.frames_downloading), activity.statusText.getText().toString());
        assertFalse(activity.frameFile.exists());
    }
}
