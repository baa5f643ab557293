package halloween.photo.editor.halloween.photo.frames.frame;

import static halloween.photo.editor.halloween.photo.frames.frame.FramesTestSupport.SERVER;
import static halloween.photo.editor.halloween.photo.frames.frame.FramesTestSupport.row;
import static halloween.photo.editor.halloween.photo.frames.frame.FramesTestSupport.useServer;
import static halloween.photo.editor.halloween.photo.frames.frame.FramesTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.callbacks.PhotoEditorType;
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

/** F2: the frames of a category; a picked frame opens the photo editor in frame mode. */
@RunWith(RobolectricTestRunner.class)
public class PhotoFrameActivityTest {

    /** The intent AdsManager.openFrameCategory sends for stubs/content/Frame/bat. */
    static Intent batCategory() {
        FrameCategory bat = new Gson().fromJson("{\"title\":\"Bat\",\"folder\":\"bat\",\"frame_number\":\"2\","
                + "\"ratio\":\"3:4\",\"is_masking\":\"False\",\"collage_num\":\"1\",\"collage_type\":\"1\"}", FrameCategory.class);
        return new Intent(RuntimeEnvironment.getApplication(), PhotoFrameActivity.class)
                .putExtra("frame", bat).putExtra("folder", "bat").putExtra("framenumber", "2");
    }

    @Test
    public void aPickedFrameOpensTheEditorInFrameMode() throws Exception {
        useServer(SERVER, ContentServer.DEFAULT_API_KEY);
        PhotoFrameActivity activity = Robolectric.buildActivity(PhotoFrameActivity.class, batCategory()).setup().get();
        assertEquals("Bat", activity.textTitle.getText().toString());
        RecyclerView grid = activity.findViewById(R.id.grid_photo_Frames);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getItemCount());

        // Frame 2 was downloaded before.
        File frame = PhotoFrameActivity.frameFile(activity, "bat", 1);
        frame.getParentFile().mkdirs();
        Files.copy(new File("stubs/content/Frame/bat/2.png").toPath(), frame.toPath());
        row(grid, 1).performClick();

        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(FramesTestSupport.EDITOR, editor.getComponent().getClassName());
        assertEquals(PhotoEditorType.PHOTO_FRAME, editor.getSerializableExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR"));
        assertEquals(frame.getPath(), editor.getStringExtra("BUNDLE_KEY_PATH_FILE_FRAME"));
        assertEquals("bat", editor.getStringExtra("foldername"));
        assertEquals("2", editor.getStringExtra("framenumber"));
    }
}
