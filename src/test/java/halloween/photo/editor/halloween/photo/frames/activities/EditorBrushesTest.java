/*
 * Robolectric tests that drive the editor's mosaic, recolour, paint, magic-brush, eraser and
 * compare controls with simulated touches, then read back pixels. Each test draws a photo with
 * writePhoto and starts EditorActivity on it. It then strokes across a tool's view. Dialog tools
 * are saved with saveAndWait, which waits until the activity's source bitmap is replaced. The
 * brush panel is applied directly, and a main-looper idle is enough for it. Pixels on the stroke
 * are checked against pixels far from it, so a test fails both when the tool does nothing and when
 * its effect spreads past the stroke.
 */
package halloween.photo.editor.halloween.photo.frames.activities;

import static halloween.photo.editor.halloween.photo.frames.activities.EditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.core.editing.BrushDrawingView;
import app.editor.fragments.ColoredFragment;
import app.editor.fragments.MosaicFragment;
import app.editor.mode.EditMode;
import halloween.photo.editor.halloween.photo.frames.R;

/**
 * NATIVE graphics mode makes Bitmap pixel reads and canvas drawing use real rendering, which every
 * pixel assertion here depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorBrushesTest {

    /**
     * Checkerboard of 4-pixel black and white squares: (0,0) gives 0+0=0, even, so black, and
     * (5,2) gives 1+0=1, odd, so white. Blurring it gives mid greys, while pixelating it gives
     * near-black or near-white blocks, and the mosaic tests tell the two apart by the red channel.
     */
    static int checker(int x, int y) {
        return ((x / 4 + y / 4) % 2 == 0) ? Color.BLACK : Color.WHITE;
    }

    @Test
    public void mosaicBrushBlursUnderTheStrokeOnly() throws Exception {
        File photo = writePhoto(160, 160, EditorBrushesTest::checker);
        EditorActivity activity = start(photo);
        MosaicFragment tool = open(activity, R.id.buttonMosaic, "MosaicFragment");
        View view = tool.mosaicView;
        // The stroke runs along the view's middle row in view coordinates, and its middle point
        // makes a MOVE pass over the photo's centre.
        float y = view.getHeight() / 2f;
        stroke(view, 5, y, view.getWidth() / 2f, y, view.getWidth() - 5, y);
        // A single down-move-up stroke must add exactly one undo entry.
        assertEquals(1, tool.mosaicView.undoStack.size());

        Bitmap result = saveAndWait(activity, tool, R.id.imageViewSaveMosaic);

        assertEquals(160, result.getWidth());
        int under = result.getPixel(80, 80);
        // A red value strictly between 40 and 215 is neither black nor white, so the 4-pixel
        // squares under the stroke were mixed together.
        assertTrue(Color.red(under) > 40 && Color.red(under) < 215);
        // Rows 5 and 154 lie far from the stroke across row 80, so they must still equal the
        // checker exactly.
        assertEquals(checker(80, 5), result.getPixel(80, 5));
        assertEquals(checker(81, 154), result.getPixel(81, 154));
        // Saving through the tool must return the activity to no edit mode.
        assertEquals(EditMode.NONE, activity.currentMode);
    }

    @Test
    public void mosaicUndoDropsTheStroke() throws Exception {
        File photo = writePhoto(160, 160, EditorBrushesTest::checker);
        EditorActivity activity = start(photo);
        MosaicFragment tool = open(activity, R.id.buttonMosaic, "MosaicFragment");
        View view = tool.mosaicView;
        stroke(view, 5, view.getHeight() / 2f, view.getWidth() - 5, view.getHeight() / 2f);
        // Undo is clicked before saving, so the saved centre pixel must be the untouched checker
        // value.
        tool.getDialog().findViewById(R.id.imageViewUndo).performClick();

        Bitmap result = saveAndWait(activity, tool, R.id.imageViewSaveMosaic);

        assertEquals(checker(80, 80), result.getPixel(80, 80));
    }

    @Test
    public void mosaicStylePixelatesUnderTheStroke() throws Exception {
        File photo = writePhoto(160, 160, EditorBrushesTest::checker);
        EditorActivity activity = start(photo);
        MosaicFragment tool = open(activity, R.id.buttonMosaic, "MosaicFragment");
        // List position 1 picks a style that this test expects to pixelate rather than blur.
        clickItem(tool.mosaicItemsList, 1);
        View view = tool.mosaicView;
        stroke(view, 5, view.getHeight() / 2f, view.getWidth() - 5, view.getHeight() / 2f);

        Bitmap result = saveAndWait(activity, tool, R.id.imageViewSaveMosaic);

        int under = result.getPixel(80, 80);
        // Red below 24 or above 231 means a solid near-black or near-white block, not a blend of
        // squares.
        assertTrue(Color.red(under) < 24 || Color.red(under) > 231);
        // A pixel 4 to the right staying within 24 of the centre shows both pixels fall inside one
        // flat block.
        assertTrue(near(result.getPixel(84, 80), under, 24));
        assertEquals(checker(80, 5), result.getPixel(80, 5));
    }

    @Test
    public void recolourBrushShiftsTheHueUnderTheStrokeOnly() throws Exception {
        // A pure red photo makes any hue shift show up as growth in the green or blue channel.
        File photo = writePhoto(160, 160, (x, y) -> Color.RED);
        EditorActivity activity = start(photo);
        ColoredFragment tool = open(activity, R.id.buttonColored, "ColoredFragment");
        View view = tool.coloredView;
        float y = view.getHeight() / 2f;
        stroke(view, 5, y, view.getWidth() - 5, y);

        Bitmap result = saveAndWait(activity, tool, R.id.imageViewSaveColored);

        int under = result.getPixel(80, 80);
        // Green overtaking red shows the hue moved under the stroke, while row 5 must stay exact
        // red.
        assertTrue(Color.green(under) > Color.red(under));
        assertEquals(Color.RED, result.getPixel(80, 5));
        assertEquals(EditMode.NONE, activity.currentMode);
    }

    @Test
    public void pickingAnotherRecolourStyleChangesTheHue() throws Exception {
        File photo = writePhoto(160, 160, (x, y) -> Color.RED);
        EditorActivity activity = start(photo);
        ColoredFragment tool = open(activity, R.id.buttonColored, "ColoredFragment");
        // The second entry of the colour list is expected to shift towards blue instead of green.
        clickItem(tool.colorList, 1);
        View view = tool.coloredView;
        stroke(view, 5, view.getHeight() / 2f, view.getWidth() - 5, view.getHeight() / 2f);

        Bitmap result = saveAndWait(activity, tool, R.id.imageViewSaveColored);

        int under = result.getPixel(80, 80);
        assertTrue(Color.blue(under) > Color.red(under));
    }

    @Test
    public void brushPaintsAtTheChosenOpacityAndApplyBakesItIn() throws Exception {
        File photo = writePhoto(100, 100, (x, y) -> Color.BLUE);
        EditorActivity activity = start(photo);
        // The brush button has to make the brush panel visible before its seek bars and view are
        // used.
        activity.findViewById(R.id.buttonBrush).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.brushPanel.getVisibility());
        ((SeekBar) activity.findViewById(R.id.seekbarPaintOpacity)).setProgress(50);
        // The opacity label follows the seek bar's progress.
        assertEquals("50", activity.paintOpacityValue.getText().toString());
        ((SeekBar) activity.findViewById(R.id.seekbarBrushSize)).setProgress(15);
        // Progress 15 is expected to give a brush size of 20.
        assertEquals(20f, activity.brushView.brushSize, 0f);
        BrushDrawingView brush = activity.brushView;
        int cx = brush.getWidth() / 2, cy = brush.getHeight() / 2;
        // An 80-pixel horizontal stroke through the centre of the brush view.
        stroke(brush, cx - 40, cy, cx + 40, cy);

        activity.findViewById(R.id.buttonBrushApply).performClick();
        idle();

        // The result is read straight from the source bitmap after apply and idle, with no
        // background wait.
        Bitmap result = activity.photoEditorView.source;
        int w = result.getWidth(), h = result.getHeight();
        // The 100 by 100 photo stays square after apply, even if it was rescaled.
        assertEquals(w, h);
        int under = result.getPixel(w / 2, h / 2);
        // Red paint at about half opacity over blue gives roughly 255×0.5 ≈ 127 red and 128 blue,
        // each within 3.
        assertEquals(127, Color.red(under), 3);
        assertEquals(128, Color.blue(under), 3);
        assertEquals(Color.BLUE, result.getPixel(w / 2, 2));
        // Apply must hide the panel and empty the brush's drawn paths, so the paint is no longer a
        // separate layer.
        assertEquals(View.GONE, activity.brushPanel.getVisibility());
        assertTrue(brush.drawnPaths.isEmpty());
    }

    @Test
    public void magicBrushPaintsARainbowAlongTheStroke() throws Exception {
        File photo = writePhoto(100, 100, (x, y) -> Color.BLUE);
        EditorActivity activity = start(photo);
        activity.findViewById(R.id.buttonBrush).performClick();
        idle();
        activity.findViewById(R.id.buttonBrushMagic).performClick();
        ((SeekBar) activity.findViewById(R.id.seekbarMagicOpacity)).setProgress(99);
        // The magic opacity label tracks its seek bar, here at 99.
        assertEquals("99", activity.magicOpacityValue.getText().toString());
        BrushDrawingView brush = activity.brushView;
        int cy = brush.getHeight() / 2;
        // The stroke spans almost the full width, so both the sampled left point and the centre
        // lie on it.
        stroke(brush, 2, cy, brush.getWidth() / 2f, cy, brush.getWidth() - 2, cy);

        activity.findViewById(R.id.buttonBrushApply).performClick();
        idle();

        Bitmap result = activity.photoEditorView.source;
        int w = result.getWidth(), h = result.getHeight();
        // Samples are taken one twentieth of the way in and at the centre, both on the stroke row.
        int left = result.getPixel(w / 20, h / 2), middle = result.getPixel(w / 2, h / 2);
        // Red at the start and green in the middle show the colour changes along the stroke.
        assertTrue(Color.red(left) > 200 && Color.blue(left) < 60);
        assertTrue(Color.green(middle) > 200 && Color.red(middle) < 60);
        assertEquals(Color.BLUE, result.getPixel(w / 2, 2));
    }

    @Test
    public void eraserRemovesTheStrokeWhereItPasses() throws Exception {
        File photo = writePhoto(100, 100, (x, y) -> Color.BLUE);
        EditorActivity activity = start(photo);
        activity.findViewById(R.id.buttonBrush).performClick();
        idle();
        BrushDrawingView brush = activity.brushView;
        int cx = brush.getWidth() / 2, cy = brush.getHeight() / 2;
        // With the default brush, this stroke paints red across cx-40 to cx+40 on the brush layer.
        stroke(brush, cx - 40, cy, cx + 40, cy);
        activity.findViewById(R.id.buttonBrushEraser).performClick();
        // After switching to the eraser, only the right part from cx+10 to cx+40 is stroked again.
        stroke(brush, cx + 10, cy, cx + 40, cy);

        // Checked on the brush's own bitmap, not the photo: cx-30 keeps the red paint and cx+30 is
        // cleared to transparent.
        assertEquals(Color.RED, brush.drawBitmap.getPixel(cx - 30, cy));
        assertEquals(Color.TRANSPARENT, brush.drawBitmap.getPixel(cx + 30, cy));
    }

    @Test
    public void holdingCompareHidesTheEditedPhoto() throws Exception {
        File photo = writePhoto(100, 100, (x, y) -> Color.BLUE);
        EditorActivity activity = start(photo);
        View compare = activity.findViewById(R.id.imageViewCompare);
        long t = SystemClock.uptimeMillis();

        // While the compare button is held, the GL surface showing the edited photo is made
        // invisible, and lifting restores full alpha.
        compare.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(0f, activity.photoEditorView.getGLSurfaceView().getAlpha(), 0f);
        compare.dispatchTouchEvent(MotionEvent.obtain(t, t + 1, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(1f, activity.photoEditorView.getGLSurfaceView().getAlpha(), 0f);
        // Pressing compare must not close the editor.
        assertFalse(activity.isFinishing());
    }
}
