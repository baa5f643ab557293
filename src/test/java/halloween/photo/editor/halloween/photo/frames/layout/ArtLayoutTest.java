/*
 * Tests the Art screen, ArtLayout. It places a cut-out of the photo's person between styled front
 * and back layers over a backdrop colour, using styles served by a local test server. setUp and
 * tearDown reset the ads state and the static fields of ArtLayout and ImageHolder, which would
 * otherwise carry over from one test to the next in the same JVM. Helpers open the screen with a
 * face bitmap and wait until the cut-out and both layers are in place and the progress bar is
 * gone. They then draw the background frame to a bitmap and read pixels in art coordinates. The
 * tests cover style changes, colours, zoom, flip, save, a chunked download, a reward-locked style,
 * a photo with no person, and network loss.
 */
package halloween.photo.editor.halloween.photo.frames.layout;

import static halloween.photo.editor.halloween.photo.frames.layout.ArtTestSupport.PERSON;
import static halloween.photo.editor.halloween.photo.frames.layout.ArtTestSupport.assertNear;
import static halloween.photo.editor.halloween.photo.frames.layout.ArtTestSupport.bitmapOf;
import static halloween.photo.editor.halloween.photo.frames.layout.ArtTestSupport.idle;
import static halloween.photo.editor.halloween.photo.frames.layout.ArtTestSupport.row;
import static halloween.photo.editor.halloween.photo.frames.layout.ArtTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;

import ads2.AdConfigLoader;
import app.editor.callbacks.AppConstants;
import app.editor.callbacks.UrlConstants;
import g.a.a.a.a.a.media.ImageHolder;
import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.StartTestSupport;
import halloween.photo.editor.halloween.photo.frames.activities.HomeActivity;

/** X1 Art from Home's entry, and its rules: locked styles, no person, no network. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArtLayoutTest {

    @Before
    public void setUp() throws Exception {
        StartTestSupport.resetAds();
        ArtTestSupport.useServer(ArtTestSupport.SERVER);
        // The unlocked premium list, the last result and the held image are static, so they are
        // cleared before each test.
        ArtLayout.tempPremiumArtList.clear();
        ArtLayout.resultBitmap = null;
        ImageHolder.bitmap = null;
    }

    @After
    public void tearDown() {
        StartTestSupport.resetAds();
        // This clears the reward setting that the locked-style test turns on.
        AdConfigLoader.showRewardArt = "";
    }

    /** The art layers are 300x400 and fitted like the 60x80 photo: a point in art pixels. */
    static int at(Bitmap composite, float x, float y) {
        // The scale s is the smaller of width/300 and height/400, and the art is centred, so a
        // point maps to the offset plus x*s. For example, a 600x400 composite gives s = 1 and an x
        // offset of 150, so art point (150,200) reads pixel (300,200).
        float s = Math.min(composite.getWidth() / 300f, composite.getHeight() / 400f);
        return composite.getPixel((int) ((composite.getWidth() - 300 * s) / 2 + x * s), (int) ((composite.getHeight() - 400 * s) / 2 + y * s));
    }

    static Bitmap composite(ArtLayout art) {
        View frame = art.findViewById(R.id.frameLayoutBackground);
        // The bitmap takes the frame's laid-out size, and createBitmap fails on a zero size, so
        // the frame must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(bitmap));
        return bitmap;
    }

    static ArtLayout ready(ActivityController<ArtLayout> screen) throws InterruptedException {
        ArtLayout art = screen.get();
        // The screen is ready once it has the cut-out bitmap, both layer drawables and a hidden
        // progress bar, which means the first style's layers have finished loading.
        waitFor(() -> bitmapOf(art.findViewById(R.id.dripViewImage)) != null && art.dripViewFront.getDrawable() != null
                && art.dripViewBack.getDrawable() != null && art.progressBar.getVisibility() == View.GONE);
        return art;
    }

    static ArtLayout open(boolean person) throws Exception {
        // The face bitmap is set statically before the activity is built. person decides whether
        // the written photo contains a person.
        ArtLayout.setFaceBitmap(BitmapFactory.decodeFile(ArtTestSupport.writePhoto("face.png", person).getPath()));
        return ready(Robolectric.buildActivity(ArtLayout.class, new Intent(RuntimeEnvironment.getApplication(), ArtLayout.class)).setup());
    }

    @Test
    public void artFromHomeSetsTheCutOutBetweenStyledLayersAndSavesTheComposite() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // This opens Art from Home's button with the written photo. The returned record holds the
        // intent started for a result.
        ShadowActivity.IntentForResult opened = ArtTestSupport.openFromHome(home, R.id.btnArt, ArtTestSupport.writePhoto("art.png", true));
        assertEquals(ArtLayout.class.getName(), opened.intent.getComponent().getClassName());
        ActivityController<ArtLayout> screen = Robolectric.buildActivity(ArtLayout.class, opened.intent).setup();
        ArtLayout art = ready(screen);

        // The first style is art_6: the person between its ring (front) and a circle left of the middle (back).
        Bitmap shown = composite(art);
        assertNear("person", PERSON, at(shown, 150, 200));
        assertNear("front", Color.parseColor("#F9A825"), at(shown, 25, 200));
        assertNear("back", Color.parseColor("#283593"), at(shown, 100, 280));

        // A free style (index 1 = art_5) downloads both layers.
        row(art.findViewById(R.id.recyclerViewStyle), 1).performClick();
        waitFor(() -> art.progressBar.getVisibility() == View.GONE);
        shown = composite(art);
        assertNear("front art_5", Color.parseColor("#1565C0"), at(shown, 25, 200));
        assertNear("back art_5", Color.parseColor("#558B2F"), at(shown, 100, 280));

        // Background colour, then the tint of both layers.
        art.findViewById(R.id.relativeLayoutBackground).performClick();
        row(art.findViewById(R.id.recyclerViewBack), 2).performClick();
        art.findViewById(R.id.relativeLayoutStyle).performClick();
        row(art.findViewById(R.id.recyclerViewFront), 3).performClick();
        shown = composite(art);
        int tint = Color.parseColor("#F44336"), backdrop = Color.parseColor("#FF6D00");
        assertNear("tinted front", tint, at(shown, 25, 200));
        assertNear("tinted back", tint, at(shown, 100, 280));
        // (200,280) lies right of the back circle, so it shows the backdrop.
        assertNear("right of the circle", backdrop, at(shown, 200, 280));
        assertNear("backdrop", backdrop, at(shown, 60, 60));

        // Zoom 1.2x grows the art around the centre (the ring moves off that spot); flip mirrors it
        // (the circle moves to the right).
        assertNear("ring before zoom", tint, at(shown, 40, 40));
        // At this progress the asserted scale is 1.2. Flip then makes the x scale -1.2 on both
        // layers, while y stays at 1.2.
        art.seekBarZoom.setProgress(10);
        art.findViewById(R.id.relativeLayoutFlip).performClick();
        assertEquals(-1.2f, art.dripViewFront.getScaleX(), 0.01f);
        assertEquals(-1.2f, art.dripViewBack.getScaleX(), 0.01f);
        assertEquals(1.2f, art.dripViewBack.getScaleY(), 0.01f);

        art.findViewById(R.id.imageViewSaveDrip).performClick();
        // Save finishes the screen with OK. The saved file is checked only after the result has
        // reached Home.
        waitFor(art::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(art).getResultCode());
        shadowOf(home).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(art).getResultIntent());
        File[] saved = new File(AppConstants.saveFolder).listFiles((dir, name) -> name.startsWith("Picture"));
        assertEquals(1, saved.length);
        Bitmap file = BitmapFactory.decodeFile(saved[0].getPath());
        // The file has ImageHolder.bitmap's width, and at still maps art points into it.
        assertEquals(ImageHolder.bitmap.getWidth(), file.getWidth());
        assertNear("saved person", PERSON, at(file, 150, 200));
        assertNear("saved zoomed art", backdrop, at(file, 40, 40));
        // Flip moves the circle from art x 100 to its mirror 200 across the 300-wide art.
        assertNear("saved flipped circle", tint, at(file, 200, 280));
        assertNear("saved left of the flipped circle", backdrop, at(file, 100, 280));

        // Once ended, the screen no longer answers the network (no dialog on a dead screen).
        ArtTestSupport.endThenLoseNetwork(screen);
        // internetDialog stays null, so no dialog was made after the screen ended.
        assertNull(art.internetDialog);
    }

    @Test
    public void aStyleServedWithoutALengthStillLoads() throws Exception {
        ArtLayout art = open(true);
        // Port 0 lets the system pick a free port, which is read back for domainUrl.
        HttpServer chunked = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        chunked.createContext("/", exchange -> {
            // A request for a .webp file is answered with the .png of the same name from the test
            // server's root.
            File file = new File(ArtTestSupport.SERVER.root, exchange.getRequestURI().getPath().replace(".webp", ".png"));
            exchange.sendResponseHeaders(200, 0); // no Content-Length: the body comes in chunks
            try (OutputStream out = exchange.getResponseBody()) {
                Files.copy(file.toPath(), out);
            }
        });
        chunked.start();
        // domainUrl is static, and the finally block stops this server even when an assertion
        // fails.
        UrlConstants.domainUrl = "http://127.0.0.1:" + chunked.getAddress().getPort();
        try {
            row(art.findViewById(R.id.recyclerViewStyle), 1).performClick();
            waitFor(() -> art.progressBar.getVisibility() == View.GONE);
            assertNear("front art_5", Color.parseColor("#1565C0"), at(composite(art), 25, 200));
        } finally {
            chunked.stop(0);
        }
    }

    @Test
    public void aLockedStyleOpensOnlyAfterTheRewardIsEarned() throws Exception {
        // A non-empty reward setting makes styles lockable, and position 5 shows its lock.
        AdConfigLoader.showRewardArt = "Google";
        ArtLayout art = open(true);
        View locked = row(art.findViewById(R.id.recyclerViewStyle), 5);
        ImageView lock = locked.findViewById(R.id.image_lock);
        assertEquals(View.VISIBLE, lock.getVisibility());
        Bitmap before = composite(art);

        // No reward (the ads stand-in's answer): the style stays locked and nothing loads.
        locked.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Done asks for a reward. With none, the screen shows the art_no_video toast, closes the
        // dialog, unlocks nothing and leaves the front pixel unchanged.
        dialog.findViewById(R.id.done).performClick();
        waitFor(() -> art.getString(R.string.art_no_video).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        assertTrue(ArtLayout.tempPremiumArtList.isEmpty());
        assertEquals(View.VISIBLE, lock.getVisibility());
        assertEquals(at(before, 25, 200), at(composite(art), 25, 200));

        // An earned reward unlocks index 5 (art_1) and loads it.
        MobileAds.testFill = true;
        MobileAds.testReward = true;
        AdConfigLoader.rewardId1 = "reward-1";
        locked.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        // The wait covers the unlock, the finished load and the back layer file on disk. The idle
        // afterwards lets the style list redraw with its lock hidden.
        waitFor(() -> ArtLayout.tempPremiumArtList.contains(5) && art.progressBar.getVisibility() == View.GONE
                && new File(AppConstants.getDownloadDir(art), "art_1_back.webp").exists());
        idle();
        assertEquals(View.GONE, lock.getVisibility());
        assertNear("front art_1", Color.parseColor("#FF6F00"), at(composite(art), 25, 200));

        // Leaving the screen clears the unlocked list, so an unlock lasts only for that visit.
        art.onBackPressed();
        assertTrue(ArtLayout.tempPremiumArtList.isEmpty());
    }

    @Test
    public void aPhotoWithNoPersonIsToldAndGivesAnEmptyCutOut() throws Exception {
        ArtLayout art = open(false);
        // Without a person the screen shows a toast, and the cut-out is fully transparent at its
        // centre.
        assertEquals(art.getString(R.string.txt_not_detect_human), ShadowToast.getTextOfLatestToast());
        Bitmap cut = bitmapOf(art.findViewById(R.id.dripViewImage));
        assertEquals(0, Color.alpha(cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2)));
    }

    @Test
    public void withoutNetworkTheDialogStaysUntilTheConnectionIsBack() throws Exception {
        ArtLayout art = open(true);
        ConnectivityManager cm = (ConnectivityManager) art.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected network info is kept so it can be restored later.
        NetworkInfo connected = cm.getActiveNetworkInfo();
        ArtTestSupport.loseNetwork();
        assertNotNull(art.internetDialog);
        assertTrue(art.internetDialog.isShowing());

        // Retry while still offline: after 1.6 s of looper time the dialog is still showing.
        art.internetDialog.findViewById(R.id.btnRetry).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(art.internetDialog.isShowing());

        // Restoring the network and broadcasting the connectivity change dismisses the dialog.
        shadowOf(cm).setActiveNetworkInfo(connected);
        art.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertFalse(art.internetDialog.isShowing());
    }
}
