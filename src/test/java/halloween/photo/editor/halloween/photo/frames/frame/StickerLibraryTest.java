/*
 * Opens the sticker library activity directly with the sticker-list URL extra, against a local
 * ContentServer set up before each test. The tests check the loaded categories, a downloaded pick,
 * tab sorting and the stored page. open merges each test's extras into the base intent and waits
 * until the pager and the grid exist. await advances the main looper in 20 ms steps with short
 * real sleeps in between, so background loads can post their results. RemoteConfig is pointed at
 * the default shared preferences in setUp, and the page-index checks read that store back.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.ImageView;

import app.config.RemoteConfig;
import app.editor.callbacks.StickerType;

import contentserver.ContentServer;

import halloween.photo.editor.halloween.photo.frames.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** P6 in the sticker library, started as PhotoEditorActivity.openStickerPicker starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerLibraryTest {
    private final ContentServer server = new ContentServer();

    @Before
    public void setUp() throws Exception {
        // The static prefs must be set before the activity reads or writes config, such as the
        // shown page index.
        RemoteConfig.prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        FramesTestSupport.useServer(server, ContentServer.DEFAULT_API_KEY);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private StickerActivityLibSticker open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickerActivityLibSticker.class)
                .putExtra("BUNDLE_KEY_URL_STICKER", "api/webservice.php?action=get_sticker_list").putExtras(extras);
        StickerActivityLibSticker library = Robolectric.buildActivity(StickerActivityLibSticker.class, intent).setup().get();
        await(() -> library.viewPager.getAdapter() != null && library.findViewById(R.id.grid_sticker_lib_sticker) != null);
        return library;
    }

    private static void await(BooleanSupplier done) {
        // This runs up to 500 rounds of 20 ms looper idling plus a 5 ms real sleep. The real sleep
        // gives worker threads time to finish before the next idle drains what they posted.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being ignored.
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aTappedStickerIsDownloadedAndReturned() {
        StickerActivityLibSticker library = open(new Intent());
        // Without sorting, the server's order holds: Pumpkin comes first, there are two category
        // tabs, and the first grid has three stickers.
        assertEquals("Pumpkin", library.stickerList.get(0).getFolder());
        assertEquals(2, library.tabIndicator.tabLayout.getChildCount());
        GridView grid = library.findViewById(R.id.grid_sticker_lib_sticker);
        assertEquals(3, grid.getAdapter().getCount());
        // The cells keep their height, so each shows its sticker.
        await(() -> grid.getChildCount() == 3
                && ((ImageView) grid.getChildAt(2).findViewById(R.id.image_sticker_lib)).getDrawable() != null);

        // Picking position 1 downloads that sticker, and the library finishes with its local path
        // in the result.
        grid.performItemClick(null, 1, 1);
        await(library::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(library).getResultCode());
        String path = shadowOf(library).getResultIntent().getStringExtra("BUNDLE_KEY_STICKER_PATH");
        Bitmap sticker = BitmapFactory.decodeFile(path);
        // the second Pumpkin sticker: a #FF5722 disc of 120 pixels
        assertEquals(120, sticker.getWidth());
        assertEquals(0xFFFF5722, sticker.getPixel(60, 60));
        // The corner pixel is 0, meaning no alpha and no colour, so the disc sits on a transparent
        // square.
        assertEquals(0, sticker.getPixel(1, 1));
    }

    @Test
    public void theFirstTabCategoryMovesToTheFrontAndTheShownPageIsKept() {
        // Sorting with Tattoo as the first tab moves that category ahead of Pumpkin. Page index 1
        // opens the second page and is stored as STICKER_INDEX_PAGE.
        StickerActivityLibSticker library = open(new Intent().putExtra("IS_SORT_TAB", true)
                .putExtra("BUNDLE_KEY_FIRST_TAB_NAME", StickerType.TATTOO).putExtra("BUNDLE_KEY_STICKER_INDEX_PAGE", 1));
        assertEquals("Tattoo", library.stickerList.get(0).getFolder());
        assertEquals("Pumpkin", library.stickerList.get(1).getFolder());
        assertEquals(1, library.viewPager.getCurrentItem());
        assertEquals(1, RemoteConfig.getInt("STICKER_INDEX_PAGE", 0));
        // Turning the page writes the new index back. The -1 default shows that a value was
        // actually stored.
        library.viewPager.setCurrentItem(0);
        assertEquals(0, RemoteConfig.getInt("STICKER_INDEX_PAGE", -1));
    }
}
