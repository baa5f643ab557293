/*
 * Checks ManagerCollage's layout tables on square and wide canvases. For photo counts 3, 4, 5, 8
 * and 9 it checks the number of templates, the cell count of each template and that every cell
 * lies on the canvas, with null one past the last template. A count without templates gets one
 * layout and falls back to getGridCells, and chosen templates must tile a 900 x 600 canvas or
 * reach its corner.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.editor.callbacks.CollageCell;

import java.util.ArrayList;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class ManagerCollageTest {

    @Test
    public void eachPhotoCountHasItsTemplatesOfThatManyCells() {
        // Each pair is photo count and number of templates for it, e.g. 3 photos have 38
        // templates.
        int[][] counts = {{3, 38}, {4, 22}, {5, 24}, {8, 13}, {9, 16}};
        for (int[] count : counts) {
            assertEquals(count[1], ManagerCollage.getLayoutCount(count[0]));
            for (int layout = 1; layout <= count[1]; layout++) {
                ArrayList<CollageCell> cells = ManagerCollage.getTemplateCells(count[0], layout, 600, 600);
                assertEquals("layout " + layout + " of " + count[0], count[0], cells.size());
                for (CollageCell cell : cells) {
                    // Every cell lies on the canvas.
                    assertEquals(true, cell.getPositionX() >= -0.5F && cell.getPositionX() + cell.getWidth() <= 600.5F);
                    assertEquals(true, cell.getPositionY() >= -0.5F && cell.getPositionY() + cell.getHeight() <= 600.5F);
                }
            }
            assertNull(ManagerCollage.getTemplateCells(count[0], count[1] + 1, 600, 600));
        }
    }

    @Test
    public void countsWithoutATemplateGetAnEvenGrid() {
        assertNull(ManagerCollage.getTemplateCells(2, 1, 600, 600));
        // Two photos have no template yet still report one layout, the even grid.
        assertEquals(1, ManagerCollage.getLayoutCount(2));
        ArrayList<CollageCell> two = ManagerCollage.getGridCells(2, 600, 400);
        // Two cells on 600 x 400 sit side by side: the second starts at 300 and keeps the full 400
        // height.
        assertEquals(300F, two.get(1).getPositionX(), 0.01F);
        assertEquals(400F, two.get(1).getHeight(), 0.01F);
        ArrayList<CollageCell> one = ManagerCollage.getGridCells(1, 600, 400);
        assertEquals(600F, one.get(0).getWidth(), 0.01F);
        ArrayList<CollageCell> seven = ManagerCollage.getGridCells(7, 600, 600);
        assertEquals(0F, seven.get(6).getPositionX(), 0.01F);
        // The seventh of seven cells starts a new row at x 0, y 400, which fits three rows of 200
        // on the 600 x 600 canvas.
        assertEquals(400F, seven.get(6).getPositionY(), 0.01F);
    }

    @Test
    public void templatesFillAWideCanvasEdgeToEdge() {
        // 8 photos layout 12 and 9 photos layout 3 tile a 900 x 600 canvas exactly.
        int[][] tiled = {{8, 12}, {9, 3}};
        for (int[] template : tiled) {
            float area = 0;
            for (CollageCell cell : ManagerCollage.getTemplateCells(template[0], template[1], 900, 600)) {
                assertTrue(cell.getPositionY() + cell.getHeight() <= 600.5F && cell.getPositionX() + cell.getWidth() <= 900.5F);
                area += cell.getWidth() * cell.getHeight();
            }
            // All cells are in bounds and their areas add up to 540000 within 1, so the template
            // covers the canvas.
            assertEquals(900F * 600F, area, 1F);
        }
        // 9 photos layout 15 reaches the top-right corner; layout 16 has nine cells of its own.
        boolean corner = false;
        for (CollageCell cell : ManagerCollage.getTemplateCells(9, 15, 900, 600)) {
            // A cell reaches the corner when its right edge is within half a pixel of 900 and its
            // top within half a pixel of 0.
            corner |= cell.getPositionX() + cell.getWidth() >= 899.5F && cell.getPositionY() <= 0.5F;
        }
        assertTrue(corner);
        // Nine entries survive in the HashSet, so no two cells are equal under CollageCell's
        // equals and hashCode.
        assertEquals(9, new HashSet<>(ManagerCollage.getTemplateCells(9, 16, 900, 600)).size());
    }
}
