/*
 * Robolectric tests of DripLayout, run with native graphics so the views really draw pixels. The
 * first test opens the screen through Home's drip button with the test photo, then changes style,
 * background and colour, moves the background, sends the cut-out through the eraser and back, and
 * saves. It then checks the saved file, and checks that no internet dialog appears once the screen
 * is destroyed. The second test points the app at an empty ContentServer and checks that a failed
 * background download hides the progress bar and leaves no layer and no file. setUp resets
 * DripLayout's and ImageHolder's static state so each test starts fresh.
 */
package halloween.photo.editor.halloween.photo.frames.layout;

import static halloween.photo.editor.halloween.photo.frames.layout.ArtLayoutTest.at;
import static halloween.photo.editor.halloween.photo.frames.layout.ArtTestSupport.PERSON;
import static halloween.photo.editor.halloween.photo.frames.layout.ArtTestSupport.assertNear;
import static halloween.photo.editor.halloween.photo.frames.layout.ArtTestSupport.bitmapOf;
import static halloween.photo.editor.halloween.photo.frames.layout.ArtTestSupport.idle;
import static halloween.photo.editor.halloween.photo.frames.layout.ArtTestSupport.row;
import static halloween.photo.editor.halloween.photo.frames.layout.ArtTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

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

import java.io.File;
import java.nio.file.Files;

import app.editor.callbacks.AppConstants;
import contentserver.ContentServer;
import g.a.a.a.a.a.media.ImageHolder;
import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.StartTestSupport;
import halloween.photo.editor.halloween.photo.frames.activities.EditorTestSupport;
import halloween.photo.editor.halloween.photo.frames.activities.HomeActivity;
import halloween.photo.editor.halloween.photo.frames.eraser.StickerEraseActivity;

/** X2 Drip from Home's entry, and a failed download. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DripLayoutTest {
    /**
     * Only the failure test creates this server. tearDown stops it when set, while the shared
     * SERVER is left alone.
     */
    ContentServer emptyServer;

    @Before
    public void setUp() throws Exception {
        StartTestSupport.resetAds();
        ArtTestSupport.useServer(ArtTestSupport.SERVER);
        // These statics outlive a single test in the same JVM, so they are cleared before each
        // test. resultBmp is what the eraser hand-back sets, and the test later compares it by
        // identity.
        DripLayout.tempPremiumDripList.clear();
        DripLayout.resultBmp = null;
        ImageHolder.bitmap = null;
    }

    @After
    public void tearDown() {
        if (emptyServer != null) {
            emptyServer.stop();
        }
    }

    /**
     * Draws the whole layered frame into a bitmap of its laid-out size, so pixel checks see
     * background, cut-out and style as they are composited. The frame must already be laid out,
     * because createBitmap throws on a zero width or height.
     */
    static Bitmap composite(DripLayout drip) {
        View frame = drip.findViewById(R.id.frameLayoutBackground);
        Bitmap bitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void dripFromHomeLaysStyleBackgroundAndColourOverTheCutOutAndSaves() throws Exception {
        // setup() takes Home through create, start and resume, so its views exist and can be
        // clicked.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowActivity.IntentForResult opened = ArtTestSupport.openFromHome(home, R.id.btnDrip, ArtTestSupport.writePhoto("drip.png", true));
        assertEquals(DripLayout.class.getName(), opened.intent.getComponent().getClassName());
        // The screen is built from the exact intent Home started, so Home's extras reach
        // DripLayout as they would in the app.
        ActivityController<DripLayout> screen = Robolectric.buildActivity(DripLayout.class, opened.intent).setup();
        DripLayout drip = screen.get();
        ImageView image = drip.findViewById(R.id.dripViewImage);
        // Loading is asynchronous. The wait covers the cut-out drawable, the first style drawable
        // and the progress bar going away.
        waitFor(() -> bitmapOf(image) != null && drip.dripViewStyle.getDrawable() != null && drip.progressBar.getVisibility() == View.GONE);

        // The first style is drip_6, a band over the top third of the photo.
        Bitmap shown = composite(drip);
        // In the composite, (150, 200) falls on the person and (150, 60) on the style band.
        assertNear("person", PERSON, at(shown, 150, 200));
        assertNear("drip_6", Color.parseColor("#00B8D4"), at(shown, 150, 60));

        // A free style (index 2 = drip_4), then a background image (index 0 = background_3).
        row(drip.findViewById(R.id.recyclerViewStyle), 2).performClick();
        // Each style or background click starts a load shown by the progress bar, so the test
        // waits for the bar to hide before the next step.
        waitFor(() -> drip.progressBar.getVisibility() == View.GONE);
        // The Background tab must be opened before its list row is clicked.
        drip.findViewById(R.id.relativeLayoutBackground).performClick();
        row(drip.findViewById(R.id.recyclerViewBackground), 0).performClick();
        waitFor(() -> drip.progressBar.getVisibility() == View.GONE);
        shown = composite(drip);
        assertNear("drip_4", Color.parseColor("#FFD600"), at(shown, 150, 60));
        int background = Color.parseColor("#004D40");
        assertNear("background_3", background, at(shown, 150, 300));

        // On the Background tab a drag and a pinch move and scale the background, not the layers above it.
        View frame = drip.findViewById(R.id.frameLayoutBackground);
        View backgroundView = drip.findViewById(R.id.dripViewBackground);
        // A drag from (100, 100) to (130, 120) must move the background by 30 px in x, matching
        // the finger's x travel.
        EditorTestSupport.stroke(frame, 100, 100, 130, 120);
        assertEquals(30f, backgroundView.getTranslationX(), 0.5f);
        // The pinch must scale the background above 1.3, while the style layer keeps translation 0
        // and scale 1 exactly. This shows the gestures reach only the background.
        EditorTestSupport.pinch(frame, 100, 140, 200, 20);
        assertTrue(backgroundView.getScaleX() > 1.3f);
        assertEquals(0f, drip.dripViewStyle.getTranslationX(), 0f);
        assertEquals(1f, drip.dripViewStyle.getScaleX(), 0f);

        // A colour tints the drip.
        row(drip.findViewById(R.id.recyclerViewColor), 4).performClick();
        int colour = Color.parseColor("#E91E63");
        assertNear("coloured drip", colour, at(composite(drip), 150, 60));

        // The eraser gets the cut-out and its Done hands the result back to the drip.
        drip.findViewById(R.id.relativeLayoutEraser).performClick();
        idle();
        // The eraser is started for a result with request code 1024 and an "openFrom" marker
        // naming the drip screen. The cut-out goes through the static
        // StickerEraseActivity.inputBitmap, checked by identity, not through the intent.
        ShadowActivity.IntentForResult eraser = shadowOf(drip).getNextStartedActivityForResult();
        assertEquals(1024, eraser.requestCode);
        assertEquals("openFromDrip", eraser.intent.getStringExtra("openFrom"));
        assertSame(bitmapOf(image), StickerEraseActivity.inputBitmap);
        StickerEraseActivity erase = Robolectric.buildActivity(StickerEraseActivity.class, eraser.intent).setup().get();
        erase.findViewById(R.id.btnEraseDone).performClick();
        idle();
        // The eraser's own result code and intent are handed to the drip screen. assertSame then
        // proves the image view shows the very bitmap stored in DripLayout.resultBmp.
        shadowOf(drip).receiveResult(eraser.intent, shadowOf(erase).getResultCode(), shadowOf(erase).getResultIntent());
        assertSame(DripLayout.resultBmp, bitmapOf(image));

        // The snapshot is drawn on the main thread (a transparent foreground notes where it is drawn).
        boolean[] drawnOffMain = {false};
        // The foreground is drawn every time the frame draws, so its draw() records whether any
        // snapshot of the frame ran on a thread other than the main looper's.
        frame.setForeground(new ColorDrawable(0) {
            @Override
            public void draw(Canvas canvas) {
                drawnOffMain[0] |= Looper.myLooper() != Looper.getMainLooper();
            }
        });
        drip.findViewById(R.id.imageViewSaveDrip).performClick();
        // Saving finishes the screen, and waitFor polls until isFinishing turns true.
        waitFor(drip::isFinishing);
        assertFalse("snapshot drawn off the main thread", drawnOffMain[0]);
        assertEquals(Activity.RESULT_OK, shadowOf(drip).getResultCode());
        // Home receives the drip's result as it would in the app. Exactly one file starting with
        // "Picture" must then be in the save folder, which useServer emptied beforehand.
        shadowOf(home).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(drip).getResultIntent());
        File[] saved = new File(AppConstants.saveFolder).listFiles((dir, name) -> name.startsWith("Picture"));
        assertEquals(1, saved.length);
        // The decoded file is read at the same points as the on-screen composite, so it must show
        // the person, the coloured drip and the background.
        Bitmap file = BitmapFactory.decodeFile(saved[0].getPath());
        assertNear("saved person", PERSON, at(file, 150, 200));
        assertNear("saved drip", colour, at(file, 150, 60));
        assertNear("saved background", background, at(file, 150, 300));

        // Once ended, the screen no longer answers the network (no dialog on a dead screen).
        ArtTestSupport.endThenLoseNetwork(screen);
        assertNull(drip.internetDialog);
    }

    @Test
    public void aFailedDownloadKeepsTheLayerAndFreesTheScreen() throws Exception {
        // A server over an empty temporary directory, with the default API key, so the background
        // download fails.
        emptyServer = new ContentServer(Files.createTempDirectory("empty").toFile(), ContentServer.DEFAULT_API_KEY);
        ArtTestSupport.useServer(emptyServer);
        // Here the cut-out is set on DripLayout statically, and the screen is built from a bare
        // intent instead of going through Home.
        DripLayout.setFaceBitmap(BitmapFactory.decodeFile(ArtTestSupport.writePhoto("face.png", true).getPath()));
        DripLayout drip = Robolectric.buildActivity(DripLayout.class, new Intent(RuntimeEnvironment.getApplication(), DripLayout.class)).setup().get();
        waitFor(() -> bitmapOf(drip.findViewById(R.id.dripViewImage)) != null && drip.progressBar.getVisibility() == View.GONE);
        ImageView background = drip.findViewById(R.id.dripViewBackground);

        row(drip.findViewById(R.id.recyclerViewBackground), 0).performClick();
        // Right after the click the progress bar is visible, which shows the load started. Once
        // the bar hides, the background must have no drawable and no background_3.webp may be left
        // in the download folder.
        assertEquals(View.VISIBLE, drip.progressBar.getVisibility());
        waitFor(() -> drip.progressBar.getVisibility() == View.GONE);
        assertNull(background.getDrawable());
        assertFalse(new File(AppConstants.getDownloadDir(drip), "background_3.webp").exists());
    }
}
