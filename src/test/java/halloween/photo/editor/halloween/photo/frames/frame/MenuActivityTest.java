/*
 * Starts MenuActivity against a ContentServer and checks the category list built from its answer:
 * the rows with an ad slot among them, the intent and preferences a tapped row produces, an error
 * dialog when the key is rejected whose retry restarts the app at SplashActivity, and no rows for
 * an empty content folder. Each test first calls useServer, which writes domain_url and api_key
 * and sets UrlConstants, so the activity reads them when it starts.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import static halloween.photo.editor.halloween.photo.frames.frame.FramesTestSupport.SERVER;
import static halloween.photo.editor.halloween.photo.frames.frame.FramesTestSupport.row;
import static halloween.photo.editor.halloween.photo.frames.frame.FramesTestSupport.useServer;
import static halloween.photo.editor.halloween.photo.frames.frame.FramesTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.callbacks.FrameCategoryAdapter;
import contentserver.ContentServer;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.activities.SplashActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** F1: the frame categories from the content server, and the rules under that list. */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    @Test
    public void categoriesFromTheServerOpenTheTappedCategory() throws Exception {
        // Uses the shared SERVER, which useServer starts only once; it is not stopped here.
        useServer(SERVER, ContentServer.DEFAULT_API_KEY);
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The adapter is only set once the server's answer arrives; waitFor idles the main looper
        // until then.
        waitFor(() -> list.getAdapter() != null);

        // Four categories of stubs/content/Frame, an ad slot before the fourth.
        FrameCategoryAdapter adapter = (FrameCategoryAdapter) list.getAdapter();
        // Four categories plus one ad row give five items; the ad sits at index 3, so row 1 is
        // still the second category.
        assertEquals(5, adapter.getItemCount());
        assertEquals(FrameCategoryAdapter.TYPE_AD, adapter.getItemViewType(3));
        assertEquals("Ghost", ((TextView) row(list, 1).findViewById(R.id.text_frame_category)).getText().toString());

        row(list, 1).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The category screen is started for a result with request code 106.
        assertEquals(106, started.requestCode);
        Intent intent = started.intent;
        assertEquals(PhotoFrameActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("ghost", intent.getStringExtra("folder"));
        assertEquals("2", intent.getStringExtra("framenumber"));
        assertEquals("Ghost", ((FrameCategory) intent.getSerializableExtra("frame")).getTitle());
        // The tap also writes the ratio and masking preferences, here 3:4 and False for this
        // category.
        assertEquals("3:4", PreferenceManager.getDefaultSharedPreferences(activity).getString("ratio", ""));
        assertEquals("False", PreferenceManager.getDefaultSharedPreferences(activity).getString("is_masking", ""));
    }

    @Test
    public void aServerErrorOffersARestartOfTheApp() throws Exception {
        // A key the server does not accept makes the category request fail.
        useServer(SERVER, "not-the-key");
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnretry) != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.server_error),
                ((TextView) dialog.findViewById(R.id.txtDescription)).getText().toString());
        // On the error no adapter is set, so the list stays empty behind the dialog.
        assertNull(((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter());

        dialog.findViewById(R.id.btnretry).performClick();
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The flags are compared exactly, so the restart intent carries only CLEAR_TOP and
        // NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, restart.getFlags());
    }

    @Test
    public void anEmptyCategoryListShowsNoRows() throws Exception {
        File empty = Files.createTempDirectory("content").toFile();
        // An empty temporary folder as the server's content root yields an empty category list.
        ContentServer server = new ContentServer(empty, ContentServer.DEFAULT_API_KEY);
        try {
            useServer(server, ContentServer.DEFAULT_API_KEY);
            MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            waitFor(() -> list.getAdapter() != null);
            assertEquals(0, list.getAdapter().getItemCount());
            // An empty list is not an error: either no dialog was made or it is not showing.
            assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Stopped in finally so this server also ends when an assertion fails.
            server.stop();
        }
    }
}
