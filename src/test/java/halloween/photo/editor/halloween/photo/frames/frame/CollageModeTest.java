/*
 * Robolectric tests of PhotoEditorActivity in collage mode that check real rendered pixels.
 * openCollage writes three solid 90×90 photos and starts the editor with the collage type, grid
 * style 3, image index 1 and the list of paths. Each test opens a bottom-bar panel, changes a
 * control and lets the editor settle, then renders the ManagerCollage and samples pixels with
 * near. Colour checks use a tolerance rather than exact values.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import static halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.editor.callbacks.ScreenSize;
import app.editor.callbacks.PhotoEditorType;

import contentserver.ContentServer;

import halloween.photo.editor.halloween.photo.frames.R;

import java.util.ArrayList;

/**
 * Native graphics mode makes bitmaps actually rasterise what is drawn, so getPixel reflects the
 * collage's layout.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageModeTest {

    /** Collage mode as the collage entry opens it, with three photos. */
    PhotoEditorActivity openCollage() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo("red.png", 90, 90, Color.RED).getPath());
        paths.add(photo("green.png", 90, 90, Color.GREEN).getPath());
        paths.add(photo("blue.png", 90, 90, Color.BLUE).getPath());
        Intent intent = new Intent(app(), PhotoEditorActivity.class)
                .putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", PhotoEditorType.PHOTO_COLLAGE)
                .putExtra("BUNDLE_KEY_GRID_STYLE", 3)
                .putExtra("BUNDLE_KEY_IMAGE_INDEX", 1)
                .putStringArrayListExtra("BUNDLE_KEY_LIST_IMG_PICK", paths);
        return start(intent);
    }

    @Test
    public void photosAreLaidInATemplateThatTheLayoutPanelChanges() throws Exception {
        PhotoEditorActivity activity = openCollage();
        ManagerCollage collage = activity.managerCollage;
        assertNull(activity.frameView);
        assertEquals(3, collage.items.size());
        assertEquals(ScreenSize.width, collage.getWidth());
        // The collage is square, with both sides equal to the screen width.
        assertEquals(ScreenSize.width, collage.getHeight());
        // Template 1: three columns.
        Bitmap columns = render(collage);
        // The samples fall in the middle of each third; a 1080-pixel width would sample x = 180,
        // 540 and 900.
        int w = columns.getWidth();
        int mid = columns.getHeight() / 2;
        assertTrue(near(columns.getPixel(w / 6, mid), Color.RED));
        assertTrue(near(columns.getPixel(w / 2, mid), Color.GREEN));
        assertTrue(near(columns.getPixel(w * 5 / 6, mid), Color.BLUE));

        activity.toolsMasterBottom.btnLayout.performClick();
        assertEquals(View.VISIBLE, activity.listLayout.layoutListLayout.getVisibility());
        // The layout list has one child per template that ManagerCollage offers for three photos.
        assertEquals(ManagerCollage.getLayoutCount(3), activity.listLayout.listLayout.getChildCount());
        // Each item shows its template's preview: the second one three rows.
        ImageView preview = activity.listLayout.listLayout.getChildAt(1).findViewById(R.id.imageLayout);
        // Previews are filled in asynchronously, so the check waits for a drawable.
        FramesTestSupport.waitFor(() -> preview.getDrawable() != null);
        Bitmap threeRows = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        // The centre is opaque while the point a third of the way down is fully transparent, which
        // matches the gap between three stacked rows.
        assertTrue(Color.alpha(threeRows.getPixel(threeRows.getWidth() / 2, threeRows.getHeight() / 2)) > 0);
        assertEquals(0, Color.alpha(threeRows.getPixel(threeRows.getWidth() / 2, threeRows.getHeight() / 3)));
        activity.listLayout.listLayout.getChildAt(1).performClick();
        // Settling lets the new template be applied before rendering.
        settle();
        // Template 2: three rows.
        Bitmap rows = render(collage);
        int h = rows.getHeight();
        assertTrue(near(rows.getPixel(w / 2, h / 6), Color.RED));
        assertTrue(near(rows.getPixel(w / 2, h / 2), Color.GREEN));
        assertTrue(near(rows.getPixel(w / 2, h * 5 / 6), Color.BLUE));
    }

    @Test
    public void borderSpaceCornerSizeAndBackgroundColour() throws Exception {
        PhotoEditorActivity activity = openCollage();
        ManagerCollage collage = activity.managerCollage;
        activity.toolsMasterBottom.btnBorder.performClick();
        settle();
        assertEquals(View.VISIBLE, activity.borderLayout.layoutBorder.getVisibility());

        activity.borderLayout.seekBarSpaceBorder.setProgress(20);
        activity.borderLayout.seekBarCornerBorder.setProgress(30);
        activity.borderLayout.seekBarSizeBorder.setProgress(50);
        // The seek bars map directly: space and corner take the progress value, and the size bar
        // sets scale as progress divided by 100, so 50 gives 0.5.
        assertEquals(20, collage.space);
        assertEquals(30, collage.border.corner);
        assertEquals(0.5F, collage.getScaleX(), 0.001F);

        activity.toolsMasterBottom.btnColor.performClick();
        settle();
        assertEquals(View.VISIBLE, activity.listBackground.layoutBackground.getVisibility());
        // The third swatch is black.
        tap(activity.listBackground.mListColor.getChildAt(2));
        settle();
        assertEquals(Color.BLACK, collage.backgroundColor);

        Bitmap bitmap = render(collage);
        int w = bitmap.getWidth();
        int mid = bitmap.getHeight() / 2;
        // At x = 5 the border is white. At a third of the width lies the 20-pixel gap between the
        // first two columns, which shows the black background.
        assertTrue(near(bitmap.getPixel(5, mid), Color.WHITE));
        assertTrue(near(bitmap.getPixel(w / 3, mid), Color.BLACK));
        assertTrue(near(bitmap.getPixel(w / 6, mid), Color.RED));
        // The border's inner edge is rounded by the corner: white at (22, 22), the photo at (40, 40).
        assertTrue(near(bitmap.getPixel(22, 22), Color.WHITE));
        assertTrue(near(bitmap.getPixel(40, 40), Color.RED));
    }

    @Test
    public void eachBackgroundPatternShowsItselfAndATapLaysItUnderThePhotos() throws Exception {
        // Patterns come from the content server, so the test points the editor at it with the
        // default key before opening.
        FramesTestSupport.useServer(FramesTestSupport.SERVER, ContentServer.DEFAULT_API_KEY);
        PhotoEditorActivity activity = openCollage();
        activity.toolsMasterBottom.btnColor.performClick();
        settle();
        // Entry 0 is the own photo; entry 2 is pattern 2, a light blue disc.
        View entry = activity.listBackground.mListBkg.getChildAt(2);
        ImageView image = entry.findViewById(R.id.image_frame);
        // The pattern thumbnail loads off the main thread; the test waits until it is a bitmap.
        FramesTestSupport.waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(0xFF90CAF9, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        tap(entry);
        // The chosen pattern also loads asynchronously before it becomes the collage's background
        // bitmap.
        FramesTestSupport.waitFor(() -> activity.managerCollage.backgroundBitmap != null);
        assertEquals(0xFF90CAF9, activity.managerCollage.backgroundBitmap.getPixel(100, 100));
        // A corner pixel of the background is fully transparent, while (100, 100) carries the
        // pattern's colour.
        assertEquals(0, activity.managerCollage.backgroundBitmap.getPixel(2, 2));
    }
}
