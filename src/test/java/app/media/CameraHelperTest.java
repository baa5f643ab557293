/*
 * Checks CameraHelper.createCaptureIntent with and without an activity that handles the
 * image-capture action. In each case it reads the intent's "output" extra and the path the helper
 * records in imagePath.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CameraHelperTest {

    @Test
    public void captureIntentPointsAtAProviderFileInPictures() throws Exception {
        // FileProvider keeps the roots it resolved in a static cache across tests. They are
        // cleared so this test's storage folders are the ones used.
        app.editor.callbacks.TestMediaStore.resetFileProvider();
        Application app = RuntimeEnvironment.getApplication();
        ComponentName camera = new ComponentName("camera.app", "camera.app.Capture");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter("android.media.action.IMAGE_CAPTURE");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, filter);

        CameraHelper helper = new CameraHelper(app);
        Intent intent = helper.createCaptureIntent();

        Uri output = intent.getParcelableExtra("output");
        assertEquals("content", output.getScheme());
        // The authority is the package name plus ".provider". The file lives under Pictures and is
        // named JPEG_, eight digits, an underscore, six digits, then .jpg.
        assertEquals(app.getPackageName() + ".provider", output.getAuthority());
        assertTrue(helper.imagePath.matches(".*/Pictures/JPEG_\\d{8}_\\d{6}\\.jpg"));
    }

    @Test
    public void withoutACameraAppNoFileIsChosen() throws Exception {
        // With no handler registered, no output extra is set and imagePath stays null.
        CameraHelper helper = new CameraHelper(RuntimeEnvironment.getApplication());
        Intent intent = helper.createCaptureIntent();
        assertNull(intent.getParcelableExtra("output"));
        assertNull(helper.imagePath);
    }
}
