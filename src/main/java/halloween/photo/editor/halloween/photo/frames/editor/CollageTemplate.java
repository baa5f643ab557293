/*
 * Turns a list of cell counts per row into photo areas given as fractions of the collage. forCount
 * builds several row-count arrays for one photo count and wraps each in a template twice, unturned
 * and turned. It keeps a template only when sameAreas finds no earlier one with identical areas.
 */
package halloween.photo.editor.halloween.photo.frames.editor;

import app.halloween.photo.editor.frames.core.collage.grid.PhotoItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A collage layout: rows of equal cells (or columns, when transposed). rowCounts {1, 2} is one
 * wide cell above two cells.
 */
public class CollageTemplate {
    public final int[] rowCounts;
    public final boolean transposed;
    public final List<PhotoItem> areas = new ArrayList<>();

    public CollageTemplate(int[] rowCounts, boolean transposed) {
        this.rowCounts = rowCounts;
        this.transposed = transposed;
        int rows = rowCounts.length;
        for (int r = 0; r < rows; r++) {
            int cols = rowCounts[r];
            for (int c = 0; c < cols; c++) {
                // Each cell spans an equal fraction of its row, and each row an equal fraction of
                // the whole. For rowCounts {1, 2}, the second row's cells get 0 to 0.5 and 0.5 to
                // 1 across and 0.5 to 1 down. When transposed, the two pairs are passed in swapped
                // places, which turns rows into columns.
                float a0 = (float) c / cols, a1 = (float) (c + 1) / cols;
                float b0 = (float) r / rows, b1 = (float) (r + 1) / rows;
                areas.add(transposed ? new PhotoItem(b0, a0, b1, a1) : new PhotoItem(a0, b0, a1, b1));
            }
        }
    }

    public int getAreaCount() {
        return areas.size();
    }

    /**
     * The layouts offered for count photos (1 to 9): a balanced grid first, then one row, one
     * column, a large first photo, and the same shapes turned on their side.
     */
    public static List<CollageTemplate> forCount(int count) {
        List<int[]> shapes = new ArrayList<>();
        // For 5 photos, cols is ceil(sqrt 5) = 3 and rows is (5 + 2) / 3 = 2, and the rows hold
        // min(3, 5) = 3 and min(3, 2) = 2 cells, giving {3, 2}. count must be at least 1, because
        // 0 makes cols 0 and the division throws.
        int cols = (int) Math.ceil(Math.sqrt(count));
        int rows = (count + cols - 1) / cols;
        int[] balanced = new int[rows];
        for (int r = 0; r < rows; r++) {
            balanced[r] = Math.min(cols, count - r * cols);
        }
        shapes.add(balanced);
        shapes.add(new int[]{count});
        int[] single = new int[count];
        Arrays.fill(single, 1);
        shapes.add(single);
        if (count >= 3) {
            // Puts a full-width first row above the balanced grid for one photo fewer; for 5
            // photos that grid is {2, 2}, so the result is {1, 2, 2}.
            int[] rest = forCount(count - 1).get(0).rowCounts;
            int[] bigFirst = new int[rest.length + 1];
            bigFirst[0] = 1;
            System.arraycopy(rest, 0, bigFirst, 1, rest.length);
            shapes.add(bigFirst);
        }
        List<CollageTemplate> templates = new ArrayList<>();
        for (boolean transposed : new boolean[]{false, true}) {
            for (int[] shape : shapes) {
                CollageTemplate template = new CollageTemplate(shape, transposed);
                // Layouts are compared by their areas, not their row counts. For 2 photos the
                // turned single row has the same areas as the single column and is dropped, and
                // for 1 photo only one template remains.
                boolean known = false;
                for (CollageTemplate t : templates) {
                    known |= t.sameAreas(template);
                }
                if (!known) {
                    templates.add(template);
                }
            }
        }
        return templates;
    }

    private boolean sameAreas(CollageTemplate other) {
        // Two templates match only with the same number of areas whose edges are exactly equal,
        // area by area, in the same order.
        if (areas.size() != other.areas.size()) {
            return false;
        }
        for (int i = 0; i < areas.size(); i++) {
            PhotoItem a = areas.get(i), b = other.areas.get(i);
            if (a.left != b.left || a.top != b.top || a.right != b.right || a.bottom != b.bottom) {
                return false;
            }
        }
        return true;
    }
}
