/*
 * Runs MediaCursorLoader's loader callbacks by hand against TestMediaStore. onCreateLoader builds
 * a CursorLoader, whose loadInBackground is called directly on the test thread. The resulting
 * cursor goes to onLoadFinished, which hands PhotoFolder objects to the FolderLoadCallback.
 */
package app.media;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import app.editor.callbacks.TestMediaStore;
import app.editor.models.PhotoFolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaCursorLoaderTest {

    @Test
    public void foldersComeAfterAllPhotosWithTheNewestAsCover() throws Exception {
        TestMediaStore.install();
        // The inserts get DATE_ADDED 1 and 2 in order, so b.png in Halloween is the newer image.
        String older = TestMediaStore.addImage("Camera", "a.png");
        String newer = TestMediaStore.addImage("Halloween", "b.png");
        final List<PhotoFolder> folders = new ArrayList<>();
        MediaCursorLoader callbacks = new MediaCursorLoader(RuntimeEnvironment.getApplication(), new FolderLoadCallback() {
            @Override
            public void onResult(List list) {
                folders.addAll(list);
            }
        });
        Bundle args = new Bundle();
        // SHOW_GIF is false.
        args.putBoolean("SHOW_GIF", false);
        Loader<Cursor> loader = callbacks.onCreateLoader(0, args);
        callbacks.onLoadFinished(loader, ((CursorLoader) loader).loadInBackground());

        // The expected result is three folders: "All photos" with both images and the newest as
        // its cover, then one folder per bucket. Halloween comes before Camera because its image
        // is newer.
        assertEquals(3, folders.size());
        assertEquals("All photos", folders.get(0).name);
        assertEquals(2, folders.get(0).photos.size());
        assertEquals(newer, folders.get(0).cover);
        assertEquals("Halloween", folders.get(1).name);
        assertEquals("Camera", folders.get(2).name);
        assertEquals(older, folders.get(2).photos.get(0).path);
    }
}
