/*
 * Opens PhotoEditorActivity in editor mode on a generated photo, with a ContentServer started in
 * setUp and stopped in tearDown for each test, and drives the four layer panels of the tool bar.
 * Native graphics mode lets the tests read real pixels from thumbnails, layer textures and the
 * rendered canvas and compare them by colour through near. tapCell waits for a cell's thumbnail to
 * arrive, clicks it, and waits until the layer shows a different drawable, so each check runs
 * after the download has landed. Opacity, apply, cancel, original, a failed download and a device
 * with a non-English locale are each checked.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import static halloween.photo.editor.halloween.photo.frames.frame.FramesTestSupport.waitFor;
import static halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.editor.callbacks.FilterClickListener;
import app.editor.callbacks.PhotoEditorType;
import contentserver.ContentServer;
import halloween.photo.editor.halloween.photo.frames.R;

/**
 * P5 from the editor's tool bar against the content server stand-in: each layer panel shows the
 * server's thumbnails, a tap lays the full texture over the photo, the seek bar sets its opacity;
 * then the rules underneath: a failed download, cancel and original.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayersTest {
    /**
     * Colours of the first and second textures in the filter strip; they are checked in
     * thumbnails, in the layer and in the blended canvas.
     */
    static final int FILTER_1 = Color.parseColor("#1565C0");
    static final int FILTER_2 = Color.parseColor("#2E7D32");
    /**
     * A server of its own for each test instance, unlike the shared SERVER that MenuActivityTest
     * uses.
     */
    private final ContentServer server = new ContentServer();

    @Before
    public void setUp() throws Exception {
        // Points the app at this server with the key it accepts, so downloads succeed unless a
        // test asks for a missing texture.
        FramesTestSupport.useServer(server, ContentServer.DEFAULT_API_KEY);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Editor mode on a red 40x40 photo. */
    private PhotoEditorActivity openEditor() throws Exception {
        return start(new Intent(app(), PhotoEditorActivity.class)
                .putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", PhotoEditorType.PHOTO_EDITOR)
                .putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", photo("photo.png", 40, 40, Color.RED).getPath()));
    }

    private static Bitmap bitmap(ImageView view) {
        Drawable drawable = view.getDrawable();
        // Yields null both for no drawable and for a drawable that is not a bitmap; tapCell waits
        // on that null and the original check expects it.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** Taps cell n (1-based) of a strip once its thumbnail is in, and waits for the layer to change. */
    private static void tapCell(LinearLayout strip, int n, ImageView layer) throws Exception {
        // n is 1-based, so cell 1 is child 0.
        View cell = strip.getChildAt(n - 1);
        ImageView thumb = cell.findViewById(R.id.image_frame);
        // The cell is only tapped once its thumbnail bitmap is in place.
        waitFor(() -> bitmap(thumb) != null);
        // Kept by reference so the wait below can tell a new texture by identity, even when the
        // layer was already visible from an earlier panel or tap.
        Drawable before = layer.getDrawable();
        cell.performClick();
        waitFor(() -> layer.getVisibility() == View.VISIBLE && layer.getDrawable() != before);
        settle();
    }

    @Test
    public void eachLayerPanelLaysTheTappedTextureOverThePhotoWithItsOpacity() throws Exception {
        PhotoEditorActivity activity = openEditor();
        ToolsMasterBottom tools = activity.toolsMasterBottom;
        ListFilter filter = activity.listFilter;
        ListOverlay overlay = activity.listOverlay;
        ListScratch scratch = activity.listScratch;
        ListFilmy filmy = activity.listFilmy;
        // button, panel, strip, layer, seek bar, apply, texture 1's colour, a point on its shape and one off it
        Object[][] panels = {
                {tools.btnFilter, filter.layoutListFilter, filter.listFilter, activity.photoFilter,
                        filter.seekBarAlphaFilter, filter.filterApply, FILTER_1, new int[]{20, 20}, null},
                {tools.btnOverlay, overlay.layoutListOverlay, overlay.listOverlay, activity.photoOverlay,
                        overlay.seekBarAlphaOverlay, overlay.overlayApply, Color.parseColor("#D81B60"),
                        new int[]{20, 20}, new int[]{1, 1}},
                {tools.btnScratch, scratch.layoutListScratch, scratch.listScratch, activity.photoScratch,
                        scratch.seekBarAlphaScratch, scratch.scratchApply, Color.parseColor("#BDBDBD"),
                        new int[]{2, 20}, new int[]{20, 20}},
                {tools.btnFilmoverlay, filmy.layoutListFilmy, filmy.listFilmy, activity.photoFilmy,
                        filmy.seekBarAlphaFilmy, filmy.FilmyApply, Color.parseColor("#212121"),
                        new int[]{20, 20}, new int[]{20, 2}},
        };
        // Each row lists button, panel, strip, layer, seek bar, apply button, texture 1's colour,
        // a point on its shape and a point off it; the loop opens every panel in turn and leaves
        // each layer applied, so they stack on the photo.
        for (Object[] p : panels) {
            ((View) p[0]).performClick();
            View panel = (View) p[1];
            LinearLayout strip = (LinearLayout) p[2];
            ImageView layer = (ImageView) p[3];
            int colour = (Integer) p[6];
            assertEquals(View.VISIBLE, panel.getVisibility());
            // Each strip holds four cells from the server.
            assertEquals(4, strip.getChildCount());
            tapCell(strip, 1, layer);
            Bitmap thumb = bitmap(strip.getChildAt(0).findViewById(R.id.image_frame));
            // Thumbnail shapes differ, so the colour is accepted either just above the centre or 2
            // px in from the left at mid height.
            assertTrue(near(thumb.getPixel(thumb.getWidth() / 2, thumb.getHeight() / 2 - 1), colour)
                    || near(thumb.getPixel(2, thumb.getHeight() / 2), colour));
            assertEquals(View.VISIBLE, strip.getChildAt(0).findViewById(R.id.image_icon_check).getVisibility());

            Bitmap texture = bitmap(layer);
            // The texture laid over the photo has the photo's 40 x 40 size.
            assertEquals(40, texture.getWidth());
            assertEquals(40, texture.getHeight());
            int[] on = (int[]) p[7];
            int[] off = (int[]) p[8];
            assertTrue(near(texture.getPixel(on[0], on[1]), colour));
            // The filter row has no off-shape point, so its transparency check is skipped; for the
            // other panels a point off the shape must have alpha 0.
            if (off != null) {
                assertEquals(0, Color.alpha(texture.getPixel(off[0], off[1])));
            }
            ((SeekBar) p[4]).setProgress(50);
            // Progress 50 is expected to give alpha 0.5, within 0.01.
            assertEquals(0.5F, layer.getAlpha(), 0.01F);
            ((View) p[5]).performClick();
            // Apply closes the panel but leaves the layer showing.
            assertEquals(View.GONE, panel.getVisibility());
            assertEquals(View.VISIBLE, layer.getVisibility());
        }
        // After applying, the filter is no longer original and the edits count as unsaved.
        assertFalse(filter.isOriginal);
        assertFalse(activity.isSaved);

        // The canvas shows the photo through the half-opaque layers: at the centre red, the filter,
        // the overlay's disc and the film band, each at half strength.
        View canvas = activity.findViewById(R.id.root_collage);
        View main = activity.photoMain;
        // Renders the whole collage view, so the pixel read below is what the user sees with every
        // layer stacked.
        Bitmap shown = render(canvas);
        // Centre of the main photo in the canvas's coordinates, from its offset plus half its
        // size.
        int x = (int) (main.getX() + main.getWidth() / 2);
        int y = (int) (main.getY() + main.getHeight() / 2);
        int expected = Color.RED;
        // Each half-opaque layer averages its colour with what lies under it, channel by channel
        // with integer division; a red channel of 255 under a colour whose red is 0 gives 127, and
        // that result feeds the next layer. The scratch colour is left out because the scratch
        // texture is fully transparent at the centre, its off-shape point.
        for (int c : new int[]{FILTER_1, Color.parseColor("#D81B60"), Color.parseColor("#212121")}) {
            expected = Color.rgb((Color.red(expected) + Color.red(c)) / 2, (Color.green(expected) + Color.green(c)) / 2,
                    (Color.blue(expected) + Color.blue(c)) / 2);
        }
        // On failure the message is the actual pixel in hex.
        assertTrue(Integer.toHexString(shown.getPixel(x, y)), near(shown.getPixel(x, y), expected));
    }

    @Test
    @Config(qualifiers = "fa")
    public void onADeviceWithItsOwnDigitsTheOverlaysStillLoad() throws Exception {
        // Confirms the fa qualifier also set the default locale, under which a %d in a
        // default-locale format can yield non-ASCII digits; the overlay must still download and
        // show its colour.
        assertEquals("fa", java.util.Locale.getDefault().getLanguage());
        PhotoEditorActivity activity = openEditor();
        activity.toolsMasterBottom.btnOverlay.performClick();
        tapCell(activity.listOverlay.listOverlay, 1, activity.photoOverlay);
        assertTrue(near(bitmap(activity.photoOverlay).getPixel(20, 20), Color.parseColor("#D81B60")));
    }

    @Test
    public void aFailedDownloadLeavesTheLayerAndSaysSo() throws Exception {
        PhotoEditorActivity activity = openEditor();
        activity.toolsMasterBottom.btnFilter.performClick();
        tapCell(activity.listFilter.listFilter, 1, activity.photoFilter);
        Bitmap applied = bitmap(activity.photoFilter);
        // Clears earlier dialogs so the wait below only sees one raised by the failing click.
        ShadowDialog.reset();

        // No texture 99 on the server: it answers 404.
        new FilterClickListener(activity.listFilter, 99).onClick(null);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // canLoadPhoto must be true again after the failed download.
        assertTrue(activity.canLoadPhoto);
        // assertSame checks identity: the very bitmap applied before is still on the layer.
        assertSame(applied, bitmap(activity.photoFilter));
        assertEquals(View.VISIBLE, activity.photoFilter.getVisibility());
    }

    @Test
    public void cancelPutsBackTheLayerAsItWasAndOriginalDropsIt() throws Exception {
        PhotoEditorActivity activity = openEditor();
        ListFilter filter = activity.listFilter;
        ImageView layer = activity.photoFilter;

        // Cancel on a photo without filter: the photo is shown plain again.
        activity.toolsMasterBottom.btnFilter.performClick();
        tapCell(filter.listFilter, 1, layer);
        // Cancel on a photo that had no applied filter hides the layer and marks the photo as
        // original again.
        filter.filterCancel.performClick();
        assertEquals(View.GONE, filter.layoutListFilter.getVisibility());
        assertEquals(View.GONE, layer.getVisibility());
        assertTrue(filter.isOriginal);

        // Applied blue at 100 %, then green at 30 % and cancel: blue at 100 % again.
        activity.toolsMasterBottom.btnFilter.performClick();
        tapCell(filter.listFilter, 1, layer);
        filter.filterApply.performClick();
        // Held by reference so the cancel below can be checked to bring back this same bitmap.
        Bitmap blue = bitmap(layer);
        activity.toolsMasterBottom.btnFilter.performClick();
        tapCell(filter.listFilter, 2, layer);
        assertTrue(near(bitmap(layer).getPixel(20, 20), FILTER_2));
        // Opacity is changed before cancelling so the check below shows it returned to full, 1.0.
        filter.seekBarAlphaFilter.setProgress(30);
        filter.filterCancel.performClick();
        assertSame(blue, bitmap(layer));
        assertEquals(1F, layer.getAlpha(), 0.01F);
        assertEquals(View.VISIBLE, layer.getVisibility());
        assertFalse(filter.isOriginal);

        // Original drops the layer.
        activity.toolsMasterBottom.btnFilter.performClick();
        filter.filterOriginal.performClick();
        assertEquals(View.GONE, layer.getVisibility());
        // Original leaves the layer with no bitmap drawable, not just hidden.
        assertNull(bitmap(layer));
        assertTrue(filter.isOriginal);
    }
}
