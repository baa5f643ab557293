/*
 * Follows the Frames path from Home through the category menu and the frame grid into the editor.
 * Each activity is built from the intent the one before it started. The content server is chosen
 * first so the menu has categories, and waitFor holds off each row click until that RecyclerView
 * has its adapter. A frame image is copied to the path PhotoFrameActivity.frameFile gives before
 * it is picked, so the pick finds it on disk. The editor must then show that bitmap, keep its size
 * ratio and lay out one collage cell as wide as the frame.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import static halloween.photo.editor.halloween.photo.frames.frame.FramesTestSupport.SERVER;
import static halloween.photo.editor.halloween.photo.frames.frame.FramesTestSupport.row;
import static halloween.photo.editor.halloween.photo.frames.frame.FramesTestSupport.useServer;
import static halloween.photo.editor.halloween.photo.frames.frame.FramesTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import contentserver.ContentServer;

import halloween.photo.editor.halloween.photo.frames.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import halloween.photo.editor.halloween.photo.frames.StartTestSupport;
import halloween.photo.editor.halloween.photo.frames.activities.HomeActivity;

/** F2 and P1 from Home: Frames, a category, a frame; the pick opens the photo editor in frame mode with it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoFrameActivityTest {

    /** The intent AdsManager.openFrameCategory sends for stubs/content/Frame/bat. */
    static Intent batCategory() {
        // Built from JSON so the FrameCategory fields are filled as parsed content fills them; the
        // extras carry the folder and frame number again beside the whole category.
        FrameCategory bat = new Gson().fromJson("{\"title\":\"Bat\",\"folder\":\"bat\",\"frame_number\":\"2\","
                + "\"ratio\":\"3:4\",\"is_masking\":\"False\",\"collage_num\":\"1\",\"collage_type\":\"1\"}", FrameCategory.class);
        return new Intent(RuntimeEnvironment.getApplication(), PhotoFrameActivity.class)
                .putExtra("frame", bat).putExtra("folder", "bat").putExtra("framenumber", "2");
    }

    static HomeActivity home() {
        // Ad state is reset here before Home is built, as PhotoEditorEntriesTest does before each
        // test.
        StartTestSupport.resetAds();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        // The class comes from the intent's component, so T at the call site must match it or a
        // ClassCastException is thrown where the result is used.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void aFramePickedFromHomesFramesOpensTheEditorWithThatFrame() throws Exception {
        // Points content loading at the test server with its default key so the Frames menu has
        // categories to list.
        useServer(SERVER, ContentServer.DEFAULT_API_KEY);
        HomeActivity home = home();
        home.findViewById(R.id.btnFrames).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MenuActivity menu = open(shadowOf(home).getNextStartedActivity());
        RecyclerView categories = menu.findViewById(R.id.recycler_view);
        // The categories are not ready right after setup, so the row is clicked only once the
        // adapter is set.
        waitFor(() -> categories.getAdapter() != null);
        row(categories, 0).performClick();
        // The menu starts the frame grid for a result; only its intent is needed to build the
        // activity.
        PhotoFrameActivity frames = open(shadowOf(menu).getNextStartedActivityForResult().intent);
        assertEquals("Bat", frames.textTitle.getText().toString());
        RecyclerView grid = frames.findViewById(R.id.grid_photo_Frames);
        waitFor(() -> grid.getAdapter() != null);

        // Frame 2 was downloaded before.
        File frame = PhotoFrameActivity.frameFile(frames, "bat", 1);
        // frameFile yields a file path only, so its folder is made first; Files.copy with no
        // options throws if the target already exists.
        frame.getParentFile().mkdirs();
        Files.copy(new File("stubs/content/Frame/bat/2.png").toPath(), frame.toPath());
        row(grid, 1).performClick();
        PhotoEditorActivity editor = open(shadowOf(frames).getNextStartedActivity());
        PhotoEditorTestSupport.settle();

        Bitmap picked = BitmapFactory.decodeFile(frame.getPath());
        Bitmap shown = ((BitmapDrawable) editor.frameView.getDrawable()).getBitmap();
        // The shown bitmap may be scaled, so pixel (2,2) of the file is compared at
        // (2*shownW/pickedW, 2*shownH/pickedH), for example (4,4) when shown at twice the size.
        assertEquals(picked.getPixel(2, 2), shown.getPixel(2 * shown.getWidth() / picked.getWidth(), 2 * shown.getHeight() / picked.getHeight()));
        // Cross-multiplied ratio check: frameHeight/frameWidth must equal the file's height/width,
        // and the tolerance of picked.getHeight() lets frameWidth be off by one pixel.
        assertEquals(editor.frameHeight * picked.getWidth(), editor.frameWidth * picked.getHeight(), picked.getHeight());
        // Frame mode lays out a single cell, and it spans the frame's full width.
        assertEquals(1, editor.managerCollage.items.size());
        assertEquals(editor.frameWidth, editor.managerCollage.items.get(0).getWidth());
    }
}
