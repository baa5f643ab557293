/*
 * Tests of the editor's dialog tools: splash and sketch shapes, mirror templates, ratio, crop and
 * frame. Each test runs a tool on a drawn photo, saves it with saveAndWait and compares pixels
 * inside and outside the tool's effect. Two lifecycle tests follow. One checks that opening and
 * closing every tool leaves the application's registered receiver count unchanged. The other
 * checks that a back press during a held background save still lets the result arrive and the
 * dialog close.
 */
package halloween.photo.editor.halloween.photo.frames.activities;

import static halloween.photo.editor.halloween.photo.frames.activities.EditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

import android.view.MotionEvent;
import android.view.View;

import app.editor.fragments.CropFragment;
import app.editor.fragments.FrameEditorFragment;
import app.editor.fragments.MirrorFragment;
import app.editor.fragments.RatioFragment;
import app.editor.fragments.SketchBackgroundFragment;
import app.editor.fragments.SplashFragment;
import app.editor.fragments.SketchSquareFragment;
import app.editor.fragments.SplashSquareFragment;
import app.editor.mode.EditMode;
import halloween.photo.editor.halloween.photo.frames.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorToolsTest {

    /**
     * A strongly coloured value, with channels 255, 140 and 0, so isGray clearly separates greyed
     * pixels from kept ones.
     */
    static final int ORANGE = Color.rgb(255, 140, 0);

    @Test
    public void splashSquareKeepsColourInsideTheShapeAndGreysTheRest() throws Exception {
        File photo = writePhoto(120, 80, (x, y) -> ORANGE);
        EditorActivity activity = start(photo);
        SplashSquareFragment tool = open(activity, R.id.buttonSplashSquare, "SplashSquareFragment");
        // Opening a splash tool puts the activity in SPLASH mode until the save ends it.
        assertEquals(EditMode.SPLASH, activity.currentMode);

        Bitmap result = saveAndWait(activity, tool, R.id.imageViewSaveSplash);

        assertEquals(120, result.getWidth());
        assertEquals(80, result.getHeight());
        // The centre, inside the default shape, keeps orange within 8, while two opposite corners
        // outside it are greyed.
        assertTrue(near(result.getPixel(60, 40), ORANGE, 8));
        assertTrue(isGray(result.getPixel(3, 3)));
        assertTrue(isGray(result.getPixel(116, 76)));
        assertEquals(EditMode.NONE, activity.currentMode);
    }

    @Test
    public void sketchSquareShowsThePhotoInsideTheShapeOverASketch() throws Exception {
        File photo = writePhoto(120, 80, (x, y) -> ORANGE);
        EditorActivity activity = start(photo);
        SketchSquareFragment tool = open(activity, R.id.buttonSketchSquare, "SketchSquareFragment");

        // Sketch square shares the splash dialog layout, so it uses the same save button id.
        Bitmap result = saveAndWait(activity, tool, R.id.imageViewSaveSplash);

        assertTrue(near(result.getPixel(60, 40), ORANGE, 8));
        assertTrue(isGray(result.getPixel(3, 3)));
        assertEquals(EditMode.NONE, activity.currentMode);
    }

    @Test
    public void splashBackgroundTakesThePickedShapeWhereItIsDragged() throws Exception {
        File photo = writePhoto(200, 80, (x, y) -> ORANGE);
        EditorActivity activity = start(photo);
        SplashFragment tool = open(activity, R.id.buttonSplashBackground, "SplashFragment");
        // Position 1 picks a shape other than the default.
        clickItem(tool.splashList, 1);
        View view = tool.splashView;
        // Scale from photo pixels to view pixels for a photo fitted inside the view: a 400 by 400
        // view gives min(2, 5) = 2.
        float s = Math.min(view.getWidth() / 200f, view.getHeight() / 80f);
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        // Drags the shape left from the centre by 60 photo pixels in view units, so it ends
        // centred near x = 40 in the photo.
        stroke(view, cx, cy, cx - 30 * s, cy, cx - 60 * s, cy);

        Bitmap result = saveAndWait(activity, tool, R.id.imageViewSaveSplash);

        assertEquals(200, result.getWidth());
        // The dragged shape's new area, including (40,40) and (27,27), is grey, while the centre
        // it left keeps orange.
        assertTrue(isGray(result.getPixel(40, 40)));
        assertTrue(isGray(result.getPixel(27, 27)));
        assertTrue(near(result.getPixel(100, 40), ORANGE, 8));
        assertEquals(EditMode.NONE, activity.currentMode);
    }

    @Test
    public void sketchBackgroundShowsTheSketchInsideTheShapeOverThePhoto() throws Exception {
        File photo = writePhoto(120, 80, (x, y) -> ORANGE);
        EditorActivity activity = start(photo);
        SketchBackgroundFragment tool = open(activity, R.id.buttonSketchBackground, "SketchBackgroundFragment");

        Bitmap result = saveAndWait(activity, tool, R.id.imageViewSaveSplash);

        // Here the shape shows the sketch (grey) at the centre, and the photo stays orange at the
        // corner.
        assertTrue(isGray(result.getPixel(60, 40)));
        assertTrue(near(result.getPixel(3, 3), ORANGE, 8));
        assertEquals(EditMode.NONE, activity.currentMode);
    }

    @Test
    public void mirrorTemplateIsSquareAndSymmetric() throws Exception {
        // A red left half and a blue right half, so mirroring shows up as red on both sides.
        File photo = writePhoto(200, 100, (x, y) -> x < 100 ? Color.RED : Color.BLUE);
        EditorActivity activity = start(photo);
        MirrorFragment tool = open(activity, R.id.buttonMirror, "MirrorFragment");
        clickItem(tool.mirrorList, 0);
        // Template 0 uses the 2D square container and hides the 3D frame.
        assertEquals(View.VISIBLE, tool.square2D1.getVisibility());
        assertEquals(View.GONE, tool.frame3D.getVisibility());

        Bitmap result = saveAndWait(activity, tool, R.id.imageViewSaveMirror);

        int w = result.getWidth(), h = result.getHeight();
        // The mirror output is square even though the photo is 2:1.
        assertEquals(w, h);
        assertTrue(near(result.getPixel(2, h / 2), Color.RED, 8));
        // Red at both the left and right edges shows the left half copied mirrored onto the right.
        assertTrue(near(result.getPixel(w - 3, h / 2), Color.RED, 8));
        // Each half is filled by the photo, with no bands above or below it.
        assertTrue(near(result.getPixel(2, 2), Color.RED, 8));
        assertTrue(near(result.getPixel(w - 3, h - 3), Color.RED, 8));
        // Pixels just either side of the vertical centre line match, so the seam is symmetric.
        assertTrue(near(result.getPixel(w / 2 - 2, h / 2), result.getPixel(w / 2 + 1, h / 2), 8));
    }

    @Test
    public void mirror3DTabMirrorsThePhotoIntoFourQuarters() throws Exception {
        // The photo has four coloured quarters: red top-left, blue top-right, green bottom-left
        // and yellow bottom-right.
        File photo = writePhoto(100, 100, (x, y) -> y < 50 ? (x < 50 ? Color.RED : Color.BLUE) : (x < 50 ? Color.GREEN : Color.YELLOW));
        EditorActivity activity = start(photo);
        MirrorFragment tool = open(activity, R.id.buttonMirror, "MirrorFragment");
        // Switches to the 3D tab before choosing template 1 from it.
        tool.getDialog().findViewById(R.id._3d_layout).performClick();
        clickItem(tool.mirrorList, 1);
        assertEquals(View.VISIBLE, tool.square3D2.getVisibility());

        Bitmap result = saveAndWait(activity, tool, R.id.imageViewSaveMirror);

        int w = result.getWidth(), h = result.getHeight();
        // All four corners are red, and the centre is yellow on both sides of the middle, which
        // fits four mirrored copies meeting at their yellow corner.
        for (int[] corner : new int[][]{{2, 2}, {w - 3, 2}, {2, h - 3}, {w - 3, h - 3}}) {
            assertTrue(near(result.getPixel(corner[0], corner[1]), Color.RED, 8));
        }
        assertTrue(near(result.getPixel(w / 2 - 3, h / 2 - 3), Color.YELLOW, 8));
        assertTrue(near(result.getPixel(w / 2 + 2, h / 2 + 2), Color.YELLOW, 8));
    }

    @Test
    public void pinchingOneMirrorHalfZoomsBothHalves() throws Exception {
        // A green vertical band from x 30 to 69 on red, so zooming widens the band in the output.
        File photo = writePhoto(100, 200, (x, y) -> x >= 30 && x < 70 ? Color.GREEN : Color.RED);
        EditorActivity activity = start(photo);
        MirrorFragment tool = open(activity, R.id.buttonMirror, "MirrorFragment");
        clickItem(tool.mirrorList, 1);
        idle();
        View half = tool.mirror2D1;
        float y = half.getHeight() / 2f;
        // Fingers start 200 pixels apart and spread 150 each way, then finger 0 drags 10 pixels
        // right.
        pinch(half, half.getWidth() / 2f - 100, half.getWidth() / 2f + 100, y, 150, 10);
        // The zoomed half must report a scale above 1.5.
        assertTrue(tool.mirror2D1.scale > 1.5f);
        // The finger left down after the pinch drags on from where the pinch left the photo.
        assertEquals(10f, tool.mirror2D1.getImageView().getTranslationX(), 0.5f);

        Bitmap result = saveAndWait(activity, tool, R.id.imageViewSaveMirror);

        int w = result.getWidth(), h = result.getHeight();
        // After zooming, green reaches one eighth of the width in from each edge in both halves,
        // while the outermost column is still red.
        assertTrue(near(result.getPixel(w / 8, h / 2), Color.GREEN, 8));
        assertTrue(near(result.getPixel(w - 1 - w / 8, h / 2), Color.GREEN, 8));
        assertTrue(near(result.getPixel(2, h / 2), Color.RED, 8));
    }

    @Test
    public void draggingAZoomedMirrorPieceMovesItsPartnersMirrored() throws Exception {
        File photo = writePhoto(100, 200, (x, y) -> x < 50 ? Color.RED : Color.BLUE);
        EditorActivity activity = start(photo);
        MirrorFragment tool = open(activity, R.id.buttonMirror, "MirrorFragment");
        // Template 5 contains the mirror2D7 piece and the image2D11 to image2D13 views checked
        // below.
        clickItem(tool.mirrorList, 5);
        idle();
        View piece = tool.mirror2D7;
        float y = piece.getHeight() / 2f;
        // A wider pinch, spreading 250 each way, then a 10-pixel drag.
        pinch(piece, piece.getWidth() / 2f - 100, piece.getWidth() / 2f + 100, y, 250, 10);
        assertTrue(tool.mirror2D7.scale > 1.9f);
        // The drag after the pinch has already moved image2D11 by 10.
        assertEquals(10f, tool.image2D11.getTranslationX(), 0.5f);

        // This stroke moves 20 more pixels to the right, from 40 to 60.
        stroke(piece, 40, y, 50, y, 60, y);

        // 10 + 20 gives 30 for image2D11; image2D12 moves the opposite way, and image2D13 the same
        // way.
        assertEquals(30f, tool.image2D11.getTranslationX(), 0.5f);
        assertEquals(-30f, tool.image2D12.getTranslationX(), 0.5f);
        assertEquals(30f, tool.image2D13.getTranslationX(), 0.5f);
        // image2D12's horizontal scale is the negative of image2D11's, so it is drawn flipped.
        assertEquals(-tool.image2D11.getScaleX(), tool.image2D12.getScaleX(), 0.01f);
    }

    @Test
    public void ratioFitsTheChosenShapeWithABlurredFill() throws Exception {
        File photo = writePhoto(100, 100, (x, y) -> ORANGE);
        EditorActivity activity = start(photo);
        RatioFragment tool = open(activity, R.id.buttonRatio, "RatioFragment");
        // Position 7 is expected to be a 16:9 shape.
        clickItem(tool.ratioList, 7);

        Bitmap result = saveAndWait(activity, tool, R.id.imageViewSaveRatio);

        // The output's aspect ratio must be within 0.03 of 16/9.
        assertEquals(16f / 9f, result.getWidth() / (float) result.getHeight(), 0.03f);
        assertTrue(near(result.getPixel(result.getWidth() / 2, result.getHeight() / 2), ORANGE, 8));
        // The edge is filled with a blurred copy of the same orange photo, so it is compared
        // within the looser tolerance of 24.
        assertTrue(near(result.getPixel(3, result.getHeight() / 2), ORANGE, 24));
    }

    @Test
    public void ratioOfAPortraitShapeKeepsTheFullHeight() throws Exception {
        File photo = writePhoto(100, 100, (x, y) -> ORANGE);
        EditorActivity activity = start(photo);
        RatioFragment tool = open(activity, R.id.buttonRatio, "RatioFragment");
        // Position 6 is expected to be a 9:16 portrait shape.
        clickItem(tool.ratioList, 6);
        idle();

        assertEquals(tool.rootLayout.getHeight(), tool.frameWrapper.getLayoutParams().height);
        // The wrapper takes the root's full height and a width of height × 9/16, within 1: a
        // 1600-pixel root gives 900.
        assertEquals(Math.round(tool.rootLayout.getHeight() * 9f / 16f), tool.frameWrapper.getLayoutParams().width, 1);
    }

    @Test
    public void cropCutsTheChosenRatioAndKeepsTheFlip() throws Exception {
        File photo = writePhoto(200, 100, (x, y) -> x < 100 ? Color.RED : Color.BLUE);
        EditorActivity activity = start(photo);
        CropFragment tool = open(activity, R.id.buttonCrop, "CropFragment");
        // Ratio position 1 cuts a 100 by 100 square from the 200 by 100 photo, as the size checks
        // below expect.
        clickItem(tool.getDialog().findViewById(R.id.recycler_view_ratio), 1);
        tool.getDialog().findViewById(R.id.relativeLayoutHFlip).performClick();

        Bitmap result = saveAndWait(activity, tool, R.id.imageViewSaveCrop);

        assertEquals(100, result.getWidth());
        assertEquals(100, result.getHeight());
        // Blue on the left and red on the right, exactly, show the horizontal flip was kept in the
        // crop.
        assertTrue(near(result.getPixel(5, 50), Color.BLUE, 0));
        assertTrue(near(result.getPixel(94, 50), Color.RED, 0));
    }

    @Test
    public void cropRotatesThePhoto() throws Exception {
        File photo = writePhoto(200, 100, (x, y) -> x < 100 ? Color.RED : Color.BLUE);
        EditorActivity activity = start(photo);
        CropFragment tool = open(activity, R.id.buttonCrop, "CropFragment");
        // Rotating by 90 degrees swaps the sides to 100 by 200, with the red half on top and blue
        // below.
        tool.getDialog().findViewById(R.id.relativeLayouRotate90).performClick();

        Bitmap result = saveAndWait(activity, tool, R.id.imageViewSaveCrop);

        assertEquals(100, result.getWidth());
        assertEquals(200, result.getHeight());
        assertTrue(near(result.getPixel(50, 5), Color.RED, 0));
        assertTrue(near(result.getPixel(50, 194), Color.BLUE, 0));
    }

    @Test
    public void frameBackdropTakesThePickedColourAroundTheMargin() throws Exception {
        File photo = writePhoto(100, 100, (x, y) -> Color.BLUE);
        EditorActivity activity = start(photo);
        FrameEditorFragment tool = open(activity, R.id.buttonFrame, "FrameEditorFragment");
        // Position 5 of the colour list is expected to give green.
        clickItem(tool.colorRecycler, 5);
        widenMargin(tool);

        Bitmap result = saveAndWait(activity, tool, R.id.imageViewSaveFrame);

        // The corner lies in the margin and takes the picked colour, while the centre is still the
        // blue photo.
        assertTrue(near(result.getPixel(2, 2), Color.GREEN, 0));
        assertTrue(near(result.getPixel(result.getWidth() / 2, result.getHeight() / 2), Color.BLUE, 0));
    }

    /**
     * Drags the overlay seek bar from x = 300 to x = 100 with down, move and up events; the frame
     * tests expect the result to leave a margin that covers the corner pixels.
     */
    static void widenMargin(FrameEditorFragment tool) {
        View seekBar = tool.overlaySeekBar;
        long t = android.os.SystemClock.uptimeMillis();
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 10, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 1, MotionEvent.ACTION_MOVE, 100, 10, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 2, MotionEvent.ACTION_UP, 100, 10, 0));
        idle();
    }

    @Test
    public void frameBackdropTakesThePickedGradient() throws Exception {
        File photo = writePhoto(100, 100, (x, y) -> Color.BLUE);
        EditorActivity activity = start(photo);
        FrameEditorFragment tool = open(activity, R.id.buttonFrame, "FrameEditorFragment");
        tool.getDialog().findViewById(R.id.relativeLayoutGradient).performClick();
        // The gradient tab must show its list before an item can be clicked.
        assertEquals(View.VISIBLE, tool.gradientRecycler.getVisibility());
        clickItem(tool.gradientRecycler, 2);
        widenMargin(tool);

        Bitmap result = saveAndWait(activity, tool, R.id.imageViewSaveFrame);

        // The top edge is near red and the bottom edge near yellow, within 24 since gradient
        // pixels are interpolated.
        assertTrue(near(result.getPixel(2, 1), Color.RED, 24));
        assertTrue(near(result.getPixel(2, result.getHeight() - 2), Color.YELLOW, 24));
        assertTrue(near(result.getPixel(result.getWidth() / 2, result.getHeight() / 2), Color.BLUE, 0));
    }

    /** Each tool dialog, opened and closed through its own buttons, stops listening to the network. */
    @Test
    public void closedToolsLeaveNoNetworkReceiver() throws Exception {
        EditorActivity activity = start(writePhoto(100, 100, (x, y) -> ORANGE));
        // Receivers already registered before any tool opens, used as the baseline.
        int before = shadowOf(activity.getApplication()).getRegisteredReceivers().size();
        // Pairs of a tool's open button and its own close button; the four splash and sketch tools
        // share one close id.
        int[][] tools = {{R.id.buttonCrop, R.id.imageViewCloseCrop}, {R.id.buttonFrame, R.id.imageViewCloseFrame},
                {R.id.buttonMirror, R.id.imageViewCloseMirror}, {R.id.buttonRatio, R.id.imageViewCloseRatio},
                {R.id.buttonSplashSquare, R.id.imageViewCloseSplash}, {R.id.buttonSplashBackground, R.id.imageViewCloseSplash},
                {R.id.buttonSketchSquare, R.id.imageViewCloseSplash}, {R.id.buttonSketchBackground, R.id.imageViewCloseSplash}};
        for (int[] tool : tools) {
            activity.findViewById(tool[0]).performClick();
            idle();
            // The newest dialog is the one just opened, so it can be closed without looking up its
            // fragment tag.
            ShadowDialog.getLatestDialog().findViewById(tool[1]).performClick();
            idle();
        }
        // Receivers registered by the tools must all be gone once every dialog is closed.
        assertEquals(before, shadowOf(activity.getApplication()).getRegisteredReceivers().size());
    }

    /** Back pressed while a tool saves on its worker leaves the dialog up until the result is in. */
    @Test
    public void backWhileAToolSavesWaitsForTheResult() throws Exception {
        // AsyncTask work is routed to a paused executor, so each save's background step waits
        // until runAll.
        PausedExecutorService worker = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(worker);
        EditorActivity activity = start(writePhoto(100, 100, (x, y) -> ORANGE));
        Object[][] tools = {{R.id.buttonMosaic, "MosaicFragment", R.id.imageViewSaveMosaic}, {R.id.buttonColored, "ColoredFragment", R.id.imageViewSaveColored},
                {R.id.buttonCrop, "CropFragment", R.id.imageViewSaveCrop}, {R.id.buttonFrame, "FrameEditorFragment", R.id.imageViewSaveFrame},
                {R.id.buttonMirror, "MirrorFragment", R.id.imageViewSaveMirror}, {R.id.buttonRatio, "RatioFragment", R.id.imageViewSaveRatio}};
        for (Object[] t : tools) {
            DialogFragment tool = open(activity, (int) t[0], (String) t[1]);
            Bitmap before = activity.photoEditorView.source;
            // The save is pressed, but its background work stays queued.
            tool.getDialog().findViewById((int) t[2]).performClick();
            idle();
            // Back is pressed while the result is still pending.
            tool.getDialog().onBackPressed();
            idle();
            // The held task runs, and the idle after it delivers its result on the main looper.
            worker.runAll();
            idle();
            // The source must be a new bitmap and the dialog must be gone, so back neither dropped
            // the result nor left the tool open.
            assertTrue(activity.photoEditorView.source != before && !tool.isAdded());
        }
    }
}
