/*
 * Turns a pattern id into a list of five CollageCell rectangles sized from the inherited
 * totalWidth and totalHeight. buildLayout first empties the inherited items list. It then picks a
 * branch by id and sets unitWidth and unitHeight for that branch. For each cell in index order it
 * writes cellIndex, cellX, cellY, cellWidth and cellHeight, then passes the last four to a new
 * CollageCell. Some branches also give cells a FrameShape or hide them with setVisible(false).
 * Each call that gives a list returns the same inherited list object, so the next call empties and
 * refills the list an earlier caller still holds, even when that call ends in null.
 */
package app.editor.callbacks;

import java.util.ArrayList;

/**
 * Holds the five-cell layouts for pattern ids 1 to 24. Each cell's numbers are fractions of
 * totalWidth and totalHeight. totalWidth feeds the second and fourth CollageCell arguments, totalHeight the
 * third and fifth. In every pattern, the second plus the fourth argument never exceeds totalWidth,
 * and the third plus the fifth never exceeds totalHeight. With totalWidth 840 and totalHeight 420, every
 * fraction used here comes out whole: halves, thirds, quarters, fifths, sevenths and twelfths.
 * Other sizes give float pieces whose sums can miss the total by rounding.
 */
public class TangramLevel extends ShapeGroup {
    /**
     * Both values go straight to ShapeGroup. buildLayout takes its only size inputs from the
     * inherited totalWidth and totalHeight.
     */
    public TangramLevel(float totalWidth, float totalHeight) {
        // This constructor calls nothing but super, so cells come only from a later buildLayout
        // call. That method calls clear on the inherited items list at once, so the list must
        // already exist by then.
        super(totalWidth, totalHeight);
    }

    // Builds the five cells of the given pattern; returns null for an unknown pattern id.
    public ArrayList<CollageCell> buildLayout(int patternId) {
        // Only ids 1 to 8 reach the tail at the bottom that reads s; every other id returns
        // earlier. Java's definite-assignment check therefore needs each of those eight branches
        // to set s. A new branch that falls through to that tail must set it too, or the class
        // will not compile.
        CollageCell s;
        // The list is cleared before the id is checked, so an unknown id still empties it and then
        // gets null. Because the method returns this same items object, a list returned by an
        // earlier call is emptied and refilled in place by the next one.
        this.items.clear();
        // Ids leave through five exits. Ids 1 to 8 store cell 4 in s for the tail at the bottom.
        // Id 9 adds its own cell 4 and returns. Ids 18 to 24 leave cell 4 in cell for the first of
        // two shared adds, and ids 10 to 17 for the second. Any other id returns null.
        if (patternId == 1) {
            // unitWidth and unitHeight are recomputed from totalWidth and totalHeight at the top of every
            // branch. Repeated calls therefore never build on numbers left by an earlier call.
            this.unitWidth = this.totalWidth / 2f;
            this.unitHeight = this.totalHeight / 3f;
            // cellIndex, cellX, cellY, cellWidth and cellHeight are rewritten before every
            // CollageCell. After a successful call, cellIndex is 4 and the other four hold
            // cell 4's arguments.
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.unitHeight;
            // The index is passed as a literal rather than read from cellIndex, so editing
            // cellIndex alone does not change the index a cell receives. With 840 by 420 this
            // first cell gets second to fifth arguments 0, 0, 420 and 140.
            this.cell = new CollageCell(0, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            // Every pattern adds its cells in index order 0 to 4, so a cell's position in the
            // returned list equals its first constructor argument.
            this.items.add(this.cell);
            this.cellIndex = 1;
            this.cellX = this.unitWidth;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(1, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            // Cells 2 and 3 repeat cells 0 and 1 one unitHeight lower, giving a 2 by 2 block over
            // the top two thirds. With 840 by 420 that block ends at 280, where cell 4 starts.
            this.cellIndex = 2;
            this.cellX = 0.0f;
            this.cellY = this.unitHeight;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 3;
            this.cellX = this.unitWidth;
            this.cellY = this.unitHeight;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(3, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 4;
            this.cellX = 0.0f;
            this.cellY = this.unitHeight * 2.0f;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.unitHeight;
            // With 840 by 420, unitWidth is 420 and unitHeight 140. Cells 0 to 3 each get fourth 420
            // and fifth 140. This cell gets third 280 and fourth 840, so 280 + 140 reaches 420.
            s = new CollageCell(4, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
        }
        else if (patternId == 2) {
            // Thirds on both axes, 280 and 140 with 840 by 420. Cells 0 and 1 fill the top row of
            // the left two columns at second arguments 0 and 280. Cell 2 fills the 560 by 280 area
            // below them, and cells 3 and 4 split the right column.
            this.unitWidth = this.totalWidth / 3f;
            this.unitHeight = this.totalHeight / 3f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(0, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 1;
            this.cellX = this.unitWidth;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(1, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 2;
            this.cellX = 0.0f;
            this.cellY = this.unitHeight;
            // Computed from totalWidth rather than from unitWidth, so for sizes not divisible by 3 it
            // can differ from unitWidth * 2 by float rounding. With 840, both give 560.
            this.cellWidth = this.totalWidth / 3f * 2f;
            // With 420 high, cellY is 140 and this fifth argument 280, so cell 2 ends at 420. Its
            // fourth argument of 560 leaves the right third for cells 3 and 4.
            this.cellHeight = this.unitHeight * 2.0f;
            this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 3;
            this.cellX = this.unitWidth * 2.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth;
            // The right column uses halves of totalHeight while the rest of the pattern uses
            // thirds. So cells 3 and 4 meet at 210 rather than at a multiple of unitHeight, and
            // 210 + 210 = 420.
            this.cellHeight = this.totalHeight / 2.0f;
            this.cell = new CollageCell(3, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 4;
            this.cellX = this.unitWidth * 2.0f;
            this.cellY = this.totalHeight / 2.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.totalHeight / 2.0f;
            s = new CollageCell(4, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
        }
        else if (patternId == 3) {
            // Thirds again. With 840 by 420, cell 0 is 560 by 280 at the origin. Cells 1 and 2
            // stack at 280 by 140 to its right, at third arguments 0 and 140. Cells 3 and 4 split
            // the bottom band into two halves of 420.
            this.unitWidth = this.totalWidth / 3f;
            this.unitHeight = this.totalHeight / 3f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth * 2.0f;
            this.cellHeight = this.unitHeight * 2.0f;
            this.cell = new CollageCell(0, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 1;
            this.cellX = this.unitWidth * 2.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(1, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 2;
            this.cellX = this.unitWidth * 2.0f;
            this.cellY = this.unitHeight;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 3;
            this.cellX = 0.0f;
            this.cellY = this.unitHeight * 2.0f;
            // The bottom band switches to halves of totalWidth, so its split at 420 does not line
            // up with the column edge at 560 above it.
            this.cellWidth = this.totalWidth / 2f;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(3, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 4;
            this.cellX = this.totalWidth / 2f;
            this.cellY = this.unitHeight * 2.0f;
            this.cellWidth = this.totalWidth / 2f;
            this.cellHeight = this.unitHeight;
            s = new CollageCell(4, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
        }
        else if (patternId == 4) {
            // With 840 by 420, cells 0 and 1 split the 280-wide left column into halves of 210.
            // Cell 2 is 560 by 280 at second argument 280. Cells 3 and 4 sit under it, 280 by 140
            // each, at second arguments 280 and 560.
            this.unitWidth = this.totalWidth / 3f;
            this.unitHeight = this.totalHeight / 3f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.totalHeight / 2.0f;
            this.cell = new CollageCell(0, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 1;
            this.cellX = 0.0f;
            this.cellY = this.totalHeight / 2.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.totalHeight / 2.0f;
            this.cell = new CollageCell(1, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 2;
            this.cellX = this.unitWidth;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth * 2.0f;
            this.cellHeight = this.unitHeight * 2.0f;
            this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 3;
            this.cellX = this.unitWidth;
            this.cellY = this.unitHeight * 2.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(3, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 4;
            this.cellX = this.unitWidth * 2.0f;
            this.cellY = this.unitHeight * 2.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.unitHeight;
            s = new CollageCell(4, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
        }
        else if (patternId == 5) {
            // With 840 by 420, cells 0 and 1 split the top band into halves 420 wide and 140 high.
            // Cells 2 and 3 stack in the left column at third arguments 140 and 280. Cell 4 fills
            // the 560 by 280 remainder from second argument 280 and third argument 140.
            this.unitWidth = this.totalWidth / 3f;
            this.unitHeight = this.totalHeight / 3f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth / 2f;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(0, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 1;
            this.cellX = this.totalWidth / 2f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth / 2f;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(1, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 2;
            this.cellX = 0.0f;
            this.cellY = this.unitHeight;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 3;
            this.cellX = 0.0f;
            this.cellY = this.unitHeight * 2.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(3, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 4;
            this.cellX = this.unitWidth;
            this.cellY = this.unitHeight;
            this.cellWidth = this.unitWidth * 2.0f;
            this.cellHeight = this.unitHeight * 2.0f;
            s = new CollageCell(4, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
        }
        else if (patternId == 6) {
            // Halves across, thirds down. With 840 by 420, cells 0 and 1 split the left half into
            // two pieces 210 high. Cells 2, 3 and 4 split the right half into thirds of 140, at
            // third arguments 0, 140 and 280.
            this.unitWidth = this.totalWidth / 2f;
            this.unitHeight = this.totalHeight / 3f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.totalHeight / 2.0f;
            this.cell = new CollageCell(0, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 1;
            this.cellX = 0.0f;
            this.cellY = this.totalHeight / 2.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.totalHeight / 2.0f;
            this.cell = new CollageCell(1, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 2;
            this.cellX = this.unitWidth;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 3;
            this.cellX = this.unitWidth;
            this.cellY = this.unitHeight;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(3, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 4;
            this.cellX = this.unitWidth;
            this.cellY = this.unitHeight * 2.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.unitHeight;
            s = new CollageCell(4, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
        }
        else if (patternId == 7) {
            // Mirror of pattern 6 across the vertical middle. Cells 0 and 1 keep the two halves
            // but now take second argument 420, and cells 2 to 4 keep the thirds at second
            // argument 0. So index 0 lands on opposite sides in the two patterns.
            this.unitWidth = this.totalWidth / 2f;
            this.unitHeight = this.totalHeight / 3f;
            this.cellIndex = 0;
            this.cellX = this.unitWidth;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.totalHeight / 2.0f;
            this.cell = new CollageCell(0, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 1;
            this.cellX = this.unitWidth;
            this.cellY = this.totalHeight / 2.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.totalHeight / 2.0f;
            this.cell = new CollageCell(1, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 2;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 3;
            this.cellX = 0.0f;
            this.cellY = this.unitHeight;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(3, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 4;
            this.cellX = 0.0f;
            this.cellY = this.unitHeight * 2.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.unitHeight;
            s = new CollageCell(4, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
        }
        else if (patternId != 8) {
            if (patternId == 9) {
                this.unitWidth = this.totalWidth / 2f;
                this.unitHeight = this.totalHeight / 2f;
                // unitWidth holds half of totalWidth in this branch, so the thirds for cells 2 to 4
                // need their own value. With 840, third is 280. Cells 2, 3 and 4 get second
                // arguments 0, 280 and 560, each with fourth 280, ending at 840.
                float third = this.totalWidth / 3f;
                this.cellIndex = 0;
                this.cellX = 0.0f;
                this.cellY = this.unitHeight;
                this.cellWidth = this.unitWidth;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(0, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.items.add(this.cell);
                this.cellIndex = 1;
                this.cellX = this.unitWidth;
                this.cellY = this.unitHeight;
                this.cellWidth = this.unitWidth;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(1, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.items.add(this.cell);
                this.cellIndex = 2;
                this.cellX = 0.0f;
                this.cellY = 0.0f;
                this.cellWidth = third;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.items.add(this.cell);
                this.cellIndex = 3;
                this.cellX = third;
                this.cellY = 0.0f;
                this.cellWidth = third;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(3, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.items.add(this.cell);
                this.cellIndex = 4;
                this.cellX = third * 2.0f;
                this.cellY = 0.0f;
                this.cellWidth = third;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(4, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.items.add(this.cell);
                // Id 9 is the only id that adds its own cell 4 and returns at once, so neither
                // shared add below runs for it. Without this return, id 9 would run on through the
                // tests below, match none of them and end at the null return.
                return this.items;
            }
            // Ids 10 to 16 add cells 0 to 3 here and leave cell 4 in cell for the add
            // after this chain.
            if (patternId == 10) {
                // With 840 by 420, unitWidth is 420 and unitHeight 105. Cells 1 to 4 stack in the
                // right half at third arguments 0, 105, 210 and 315.
                this.unitWidth = this.totalWidth / 2f;
                this.unitHeight = this.totalHeight / 4f;
                this.cellIndex = 0;
                this.cellX = 0.0f;
                this.cellY = 0.0f;
                this.cellWidth = this.unitWidth;
                // Cell 0 takes the whole of totalHeight as its fifth argument. The other four cells
                // split totalHeight in quarters under the other half of totalWidth.
                this.cellHeight = this.totalHeight;
                this.cell = new CollageCell(0, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.items.add(this.cell);
                this.cellIndex = 1;
                this.cellX = this.unitWidth;
                this.cellY = 0.0f;
                this.cellWidth = this.unitWidth;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(1, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.items.add(this.cell);
                this.cellIndex = 2;
                this.cellX = this.unitWidth;
                this.cellY = this.unitHeight;
                this.cellWidth = this.unitWidth;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.items.add(this.cell);
                this.cellIndex = 3;
                this.cellX = this.unitWidth;
                // Half of totalHeight is 210, the same as two unitHeight steps with these
                // quarters, so cell 3 continues the stack without a gap.
                this.cellY = this.totalHeight / 2.0f;
                this.cellWidth = this.unitWidth;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(3, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.items.add(this.cell);
                this.cellIndex = 4;
                this.cellX = this.unitWidth;
                // With unitHeight a quarter of totalHeight, 420 - 105 = 315. Plus the fifth argument of
                // 105, that reaches 420 exactly.
                this.cellY = this.totalHeight - this.unitHeight;
                this.cellWidth = this.unitWidth;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(4, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            } else if (patternId == 11) {
                // Mirror of pattern 10. Cells 0 to 3 stack in the left half at third arguments 0,
                // 105, 210 and 315. The full-height piece moves to the right half and becomes cell
                // 4 instead of cell 0.
                this.unitWidth = this.totalWidth / 2f;
                this.unitHeight = this.totalHeight / 4f;
                this.cellIndex = 0;
                this.cellX = 0.0f;
                this.cellY = 0.0f;
                this.cellWidth = this.unitWidth;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(0, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.items.add(this.cell);
                this.cellIndex = 1;
                this.cellX = 0.0f;
                this.cellY = this.unitHeight;
                this.cellWidth = this.unitWidth;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(1, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.items.add(this.cell);
                this.cellIndex = 2;
                this.cellX = 0.0f;
                this.cellY = this.totalHeight / 2.0f;
                this.cellWidth = this.unitWidth;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.items.add(this.cell);
                this.cellIndex = 3;
                this.cellX = 0.0f;
                // Same remainder as pattern 10: 315 plus 105 fills totalHeight, here under the first
                // half of totalWidth.
                this.cellY = this.totalHeight - this.unitHeight;
                this.cellWidth = this.unitWidth;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(3, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.items.add(this.cell);
                this.cellIndex = 4;
                this.cellX = this.unitWidth;
                this.cellY = 0.0f;
                this.cellWidth = this.unitWidth;
                this.cellHeight = this.totalHeight;
                this.cell = new CollageCell(4, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            } else if (patternId == 12) {
                // Halves across, thirds down, with 840 by 420. Cell 0 is 420 by 140 at the top
                // left and cell 1 fills the 280 below it. Cells 2 to 4 split the right half into
                // thirds at third arguments 0, 140 and 280.
                this.unitWidth = this.totalWidth / 2f;
                this.unitHeight = this.totalHeight / 3f;
                this.cellIndex = 0;
                this.cellX = 0.0f;
                this.cellY = 0.0f;
                this.cellWidth = this.unitWidth;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(0, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.items.add(this.cell);
                this.cellIndex = 1;
                this.cellX = 0.0f;
                this.cellY = this.unitHeight;
                this.cellWidth = this.unitWidth;
                this.cellHeight = this.unitHeight * 2.0f;
                this.cell = new CollageCell(1, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.items.add(this.cell);
                this.cellIndex = 2;
                this.cellX = this.unitWidth;
                this.cellY = 0.0f;
                this.cellWidth = this.unitWidth;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.items.add(this.cell);
                this.cellIndex = 3;
                this.cellX = this.unitWidth;
                this.cellY = this.unitHeight;
                this.cellWidth = this.unitWidth;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(3, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.items.add(this.cell);
                this.cellIndex = 4;
                this.cellX = this.unitWidth;
                // totalHeight minus one third is 280 with 420, the same value unitHeight * 2
                // gives, so cell 4 ends exactly at 420.
                this.cellY = this.totalHeight - this.unitHeight;
                this.cellWidth = this.unitWidth;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(4, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            } else if (patternId == 13) {
                // Cells 0 to 3 form a 2 by 2 grid in row order: 0 top left, 1 top right, 2 bottom
                // left, 3 bottom right. Each is 420 by 210 with 840 by 420. Patterns 14, 15 and 24
                // build the same four cells.
                this.unitWidth = this.totalWidth / 2f;
                this.unitHeight = this.totalHeight / 2f;
                this.cellIndex = 0;
                this.cellX = 0.0f;
                this.cellY = 0.0f;
                this.cellWidth = this.unitWidth;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(0, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.items.add(this.cell);
                this.cellIndex = 1;
                this.cellX = this.unitWidth;
                this.cellY = 0.0f;
                this.cellWidth = this.unitWidth;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(1, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.items.add(this.cell);
                this.cellIndex = 2;
                this.cellX = 0.0f;
                this.cellY = this.unitHeight;
                this.cellWidth = this.unitWidth;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.items.add(this.cell);
                this.cellIndex = 3;
                this.cellX = this.unitWidth;
                this.cellY = this.unitHeight;
                this.cellWidth = this.unitWidth;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(3, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.items.add(this.cell);
                this.cellIndex = 4;
                // Cell 4 is centred on both axes: the second argument is half of what the fourth
                // leaves of totalWidth. With 840 by 420, the fourth is 672 and the second (840 -
                // 672) / 2 = 84. The fifth is 336 and the third 42.
                this.cellX = (this.totalWidth - ((this.totalWidth / 5.0f) * 4.0f)) / 2.0f;
                this.cellY = (this.totalHeight - ((this.totalHeight / 5.0f) * 4.0f)) / 2.0f;
                this.cellWidth = (this.totalWidth / 5.0f) * 4.0f;
                this.cellHeight = (this.totalHeight / 5.0f) * 4.0f;
                (this.cell = new CollageCell(4, this.cellX, this.cellY, this.cellWidth, this.cellHeight)).setVisible(false);
                // Cell 4 lies over parts of all four quarters. With 840 by 420 it spans 84 to 756
                // along the second argument and 42 to 378 along the third.
                this.cell.setShape(FrameShape.HEART);
            } else if (patternId == 14) {
                this.unitWidth = this.totalWidth / 2f;
                this.unitHeight = this.totalHeight / 2f;
                this.cellIndex = 0;
                this.cellX = 0.0f;
                this.cellY = 0.0f;
                this.cellWidth = this.unitWidth;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(0, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.items.add(this.cell);
                this.cellIndex = 1;
                this.cellX = this.unitWidth;
                this.cellY = 0.0f;
                this.cellWidth = this.unitWidth;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(1, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.items.add(this.cell);
                this.cellIndex = 2;
                this.cellX = 0.0f;
                this.cellY = this.unitHeight;
                this.cellWidth = this.unitWidth;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.items.add(this.cell);
                this.cellIndex = 3;
                this.cellX = this.unitWidth;
                this.cellY = this.unitHeight;
                this.cellWidth = this.unitWidth;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(3, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.items.add(this.cell);
                this.cellIndex = 4;
                // Half of each total, centred. With 840 by 420, (840 - 420) / 2 = 210 and (420 -
                // 210) / 2 = 105. So cell 4 spans 210 to 630 and 105 to 315, covering a 210 by 105
                // corner of each quarter. Unlike pattern 13, this cell gets no setVisible call.
                this.cellX = (this.totalWidth - (this.totalWidth / 2f)) / 2.0f;
                this.cellY = (this.totalHeight - (this.totalHeight / 2f)) / 2.0f;
                this.cellWidth = this.totalWidth / 2f;
                this.cellHeight = this.totalHeight / 2f;
                this.cell = new CollageCell(4, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.cell.setShape(FrameShape.RECT);
            } else if (patternId == 15) {
                this.unitWidth = this.totalWidth / 2f;
                this.unitHeight = this.totalHeight / 2f;
                this.cellIndex = 0;
                this.cellX = 0.0f;
                this.cellY = 0.0f;
                this.cellWidth = this.unitWidth;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(0, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.items.add(this.cell);
                this.cellIndex = 1;
                this.cellX = this.unitWidth;
                this.cellY = 0.0f;
                this.cellWidth = this.unitWidth;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(1, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.items.add(this.cell);
                this.cellIndex = 2;
                this.cellX = 0.0f;
                this.cellY = this.unitHeight;
                this.cellWidth = this.unitWidth;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.items.add(this.cell);
                this.cellIndex = 3;
                this.cellX = this.unitWidth;
                this.cellY = this.unitHeight;
                this.cellWidth = this.unitWidth;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(3, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.items.add(this.cell);
                this.cellIndex = 4;
                // Three fifths, centred. With 840 by 420, 840 / 5 * 3 = 504 and (840 - 504) / 2 =
                // 168. Likewise 420 / 5 * 3 = 252 and (420 - 252) / 2 = 84. So the margin on each
                // side is one fifth of the total on both axes.
                this.cellX = (this.totalWidth - ((this.totalWidth / 5.0f) * 3.0f)) / 2.0f;
                this.cellY = (this.totalHeight - ((this.totalHeight / 5.0f) * 3.0f)) / 2.0f;
                this.cellWidth = (this.totalWidth / 5.0f) * 3.0f;
                this.cellHeight = (this.totalHeight / 5.0f) * 3.0f;
                this.cell = new CollageCell(4, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.cell.setShape(FrameShape.CIRCLE);
            } else if (patternId == 16) {
                // With 840 by 420, cells 0 and 2 are full-width bands 140 high at the top and
                // bottom. Cells 1 and 3 are full-height columns 280 wide at the right and left,
                // and cell 4 is the centre ninth. Each corner ninth is covered by two cells, such
                // as cells 0 and 3 at the origin. Cell 4 only touches the others along its edges.
                this.unitWidth = this.totalWidth / 3f;
                this.unitHeight = this.totalHeight / 3f;
                this.cellIndex = 0;
                this.cellX = 0.0f;
                this.cellY = 0.0f;
                this.cellWidth = this.totalWidth;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(0, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.cell.setShape(FrameShape.PATH_5_1);
                this.items.add(this.cell);
                this.cellIndex = 1;
                // 560 + 280 = 840 with 840 wide. This cell and cell 3 take the whole of totalHeight as
                // the fifth argument.
                this.cellX = this.unitWidth * 2.0f;
                this.cellY = 0.0f;
                this.cellWidth = this.unitWidth;
                this.cellHeight = this.totalHeight;
                this.cell = new CollageCell(1, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.cell.setShape(FrameShape.PATH_5_2);
                this.items.add(this.cell);
                this.cellIndex = 2;
                this.cellX = 0.0f;
                this.cellY = this.unitHeight * 2.0f;
                this.cellWidth = this.totalWidth;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.cell.setShape(FrameShape.PATH_5_3);
                this.items.add(this.cell);
                this.cellIndex = 3;
                this.cellX = 0.0f;
                this.cellY = 0.0f;
                this.cellWidth = this.unitWidth;
                this.cellHeight = this.totalHeight;
                this.cell = new CollageCell(3, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.cell.setShape(FrameShape.PATH_5_4);
                this.items.add(this.cell);
                this.cellIndex = 4;
                this.cellX = this.unitWidth;
                this.cellY = this.unitHeight;
                this.cellWidth = this.unitWidth;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(4, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.cell.setShape(FrameShape.PATH_5_5);
            } else if (patternId != 17) {
                if (patternId == 18) {
                    // Mirror of pattern 17 across the vertical middle, with 840 by 420. The 560 by
                    // 280 cells are cell 1 at the top right and cell 3 at the bottom left. The 280
                    // by 140 cells 0 and 2 take the free corners. Cell 4 is the centre ninth,
                    // which cells 1 and 3 both cover. All five cells are hidden.
                    this.unitWidth = this.totalWidth / 3f;
                    this.unitHeight = this.totalHeight / 3f;
                    this.cellIndex = 0;
                    this.cellX = 0.0f;
                    this.cellY = 0.0f;
                    this.cellWidth = this.unitWidth;
                    this.cellHeight = this.unitHeight;
                    this.cell = new CollageCell(0, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                    this.cell.setShape(FrameShape.PATH_RECT);
                    this.cell.setVisible(false);
                    this.items.add(this.cell);
                    this.cellIndex = 1;
                    this.cellX = this.unitWidth;
                    this.cellY = 0.0f;
                    this.cellWidth = this.unitWidth * 2.0f;
                    this.cellHeight = this.unitHeight * 2.0f;
                    this.cell = new CollageCell(1, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                    this.cell.setShape(FrameShape.PATH_RECT);
                    this.cell.setVisible(false);
                    this.items.add(this.cell);
                    this.cellIndex = 2;
                    this.cellX = this.unitWidth * 2.0f;
                    this.cellY = this.unitHeight * 2.0f;
                    this.cellWidth = this.unitWidth;
                    this.cellHeight = this.unitHeight;
                    this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                    this.cell.setShape(FrameShape.PATH_RECT);
                    this.cell.setVisible(false);
                    this.items.add(this.cell);
                    this.cellIndex = 3;
                    this.cellX = 0.0f;
                    this.cellY = this.unitHeight;
                    this.cellWidth = this.unitWidth * 2.0f;
                    this.cellHeight = this.unitHeight * 2.0f;
                    this.cell = new CollageCell(3, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                    this.cell.setShape(FrameShape.PATH_RECT);
                    this.cell.setVisible(false);
                    this.items.add(this.cell);
                    this.cellIndex = 4;
                    this.cellX = this.unitWidth;
                    this.cellY = this.unitHeight;
                    this.cellWidth = this.unitWidth;
                    this.cellHeight = this.unitHeight;
                    this.cell = new CollageCell(4, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                    this.cell.setShape(FrameShape.PATH_5_66);
                    this.cell.setVisible(false);
                } else if (patternId == 19) {
                    // Here cells 0 to 3 go round the quarters clockwise: 0 top left, 1 top right,
                    // 2 bottom right, 3 bottom left. Patterns 13 to 15 and 24 use row order
                    // instead. Cell 3 is the only quarter given PATH_RECT rather than RECT.
                    this.unitWidth = this.totalWidth / 2f;
                    this.unitHeight = this.totalHeight / 2f;
                    this.cellIndex = 0;
                    this.cellX = 0.0f;
                    this.cellY = 0.0f;
                    this.cellWidth = this.unitWidth;
                    this.cellHeight = this.unitHeight;
                    this.cell = new CollageCell(0, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                    // Pattern 19 also hides all five cells. Cell 4 spans the whole of totalWidth
                    // and totalHeight.
                    this.cell.setShape(FrameShape.RECT);
                    this.cell.setVisible(false);
                    this.items.add(this.cell);
                    this.cellIndex = 1;
                    this.cellX = this.unitWidth;
                    this.cellY = 0.0f;
                    this.cellWidth = this.unitWidth;
                    this.cellHeight = this.unitHeight;
                    this.cell = new CollageCell(1, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                    this.cell.setShape(FrameShape.RECT);
                    this.cell.setVisible(false);
                    this.items.add(this.cell);
                    this.cellIndex = 2;
                    this.cellX = this.unitWidth;
                    this.cellY = this.unitHeight;
                    this.cellWidth = this.unitWidth;
                    this.cellHeight = this.unitHeight;
                    this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                    this.cell.setShape(FrameShape.RECT);
                    this.cell.setVisible(false);
                    this.items.add(this.cell);
                    this.cellIndex = 3;
                    this.cellX = 0.0f;
                    this.cellY = this.unitHeight;
                    this.cellWidth = this.unitWidth;
                    this.cellHeight = this.unitHeight;
                    this.cell = new CollageCell(3, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                    this.cell.setShape(FrameShape.PATH_RECT);
                    this.cell.setVisible(false);
                    this.items.add(this.cell);
                    this.cellIndex = 4;
                    this.cellX = 0.0f;
                    this.cellY = 0.0f;
                    this.cellWidth = this.totalWidth;
                    this.cellHeight = this.totalHeight;
                    this.cell = new CollageCell(4, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                    this.cell.setShape(FrameShape.PATH_5_6);
                    this.cell.setVisible(false);
                } else if (patternId == 20) {
                    // Same clockwise order of quarters as pattern 19, each with RECT, but no cell
                    // of this pattern gets a setVisible call.
                    this.unitWidth = this.totalWidth / 2f;
                    this.unitHeight = this.totalHeight / 2f;
                    this.cellIndex = 0;
                    this.cellX = 0.0f;
                    this.cellY = 0.0f;
                    this.cellWidth = this.unitWidth;
                    this.cellHeight = this.unitHeight;
                    this.cell = new CollageCell(0, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                    this.cell.setShape(FrameShape.RECT);
                    this.items.add(this.cell);
                    this.cellIndex = 1;
                    this.cellX = this.unitWidth;
                    this.cellY = 0.0f;
                    this.cellWidth = this.unitWidth;
                    this.cellHeight = this.unitHeight;
                    this.cell = new CollageCell(1, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                    this.cell.setShape(FrameShape.RECT);
                    this.items.add(this.cell);
                    this.cellIndex = 2;
                    this.cellX = this.unitWidth;
                    this.cellY = this.unitHeight;
                    this.cellWidth = this.unitWidth;
                    this.cellHeight = this.unitHeight;
                    this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                    this.cell.setShape(FrameShape.RECT);
                    this.items.add(this.cell);
                    this.cellIndex = 3;
                    this.cellX = 0.0f;
                    this.cellY = this.unitHeight;
                    this.cellWidth = this.unitWidth;
                    this.cellHeight = this.unitHeight;
                    this.cell = new CollageCell(3, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                    this.cell.setShape(FrameShape.RECT);
                    this.items.add(this.cell);
                    // unitWidth and unitHeight switch to quarters only after cells 0 to 3 have
                    // received their numbers as float arguments, so only cell 4 is affected.
                    // Moving these two lines up would change all five cells. After return, unitWidth
                    // keeps the quarter. With 840 by 420, cell 4 gets second 210, fourth 420,
                    // third 105 and fifth 210, leaving equal margins on both axes.
                    this.unitWidth = this.totalWidth / 4f;
                    this.unitHeight = this.totalHeight / 4f;
                    this.cellIndex = 4;
                    this.cellX = this.unitWidth;
                    this.cellY = this.unitHeight;
                    this.cellWidth = this.unitWidth * 2.0f;
                    this.cellHeight = this.unitHeight * 2.0f;
                    this.cell = new CollageCell(4, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                    this.cell.setShape(FrameShape.PATH_5_7);
                } else if (patternId == 21) {
                    // Quarters on both axes. With 840 by 420, unitWidth is 210 and unitHeight 105.
                    // Cell 1 gets second 420 plus fourth 420, reaching 840.
                    this.unitWidth = this.totalWidth / 4f;
                    this.unitHeight = this.totalHeight / 4f;
                    this.cellIndex = 0;
                    this.cellX = 0.0f;
                    this.cellY = 0.0f;
                    // With unitWidth 210 and unitHeight 105, cell 0 spans 0 to 630 by 0 to 210.
                    // Cell 2 spans 210 to 840 by 210 to 420, and cell 3 spans 0 to 420 by 105 to
                    // 420. Each of the four outer cells overlaps cell 4, which spans 210 to 630 by
                    // 105 to 315.
                    this.cellWidth = this.unitWidth * 3.0f;
                    this.cellHeight = this.unitHeight * 2.0f;
                    this.cell = new CollageCell(0, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                    this.cell.setShape(FrameShape.PATH_5_8);
                    this.items.add(this.cell);
                    this.cellIndex = 1;
                    this.cellX = this.unitWidth * 2.0f;
                    this.cellY = 0.0f;
                    this.cellWidth = this.unitWidth * 2.0f;
                    this.cellHeight = this.unitHeight * 3.0f;
                    this.cell = new CollageCell(1, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                    this.cell.setShape(FrameShape.PATH_5_9);
                    this.items.add(this.cell);
                    this.cellIndex = 2;
                    this.cellX = this.unitWidth;
                    this.cellY = this.unitHeight * 2.0f;
                    this.cellWidth = this.unitWidth * 3.0f;
                    this.cellHeight = this.unitHeight * 2.0f;
                    this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                    this.cell.setShape(FrameShape.PATH_5_10);
                    this.items.add(this.cell);
                    this.cellIndex = 3;
                    this.cellX = 0.0f;
                    this.cellY = this.unitHeight;
                    this.cellWidth = this.unitWidth * 2.0f;
                    this.cellHeight = this.unitHeight * 3.0f;
                    this.cell = new CollageCell(3, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                    this.cell.setShape(FrameShape.PATH_5_11);
                    this.items.add(this.cell);
                    this.cellIndex = 4;
                    // Cell 4 gets the same four numbers as cell 4 of pattern 20, the middle half
                    // of each axis. Here they come from the quarters set at the top of the branch.
                    this.cellX = this.unitWidth;
                    this.cellY = this.unitHeight;
                    this.cellWidth = this.unitWidth * 2.0f;
                    this.cellHeight = this.unitHeight * 2.0f;
                    this.cell = new CollageCell(4, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                    this.cell.setShape(FrameShape.PATH_5_12);
                } else {
                    if (patternId == 22) {
                        // Twelfths of totalWidth, 70 each with 840. Cell 0 gets fourth 490, and
                        // cell 2 gets second 560 plus fourth 280, reaching 840.
                        this.unitWidth = this.totalWidth / 12f;
                        // Halves down: each of the two rows is unitHeight tall, 210 with 420, and
                        // cells 2, 3 and 4 all start at third argument 210.
                        this.unitHeight = this.totalHeight / 2f;
                        this.cellIndex = 0;
                        this.cellX = 0.0f;
                        this.cellY = 0.0f;
                        this.cellWidth = this.unitWidth * 7.0f;
                        this.cellHeight = this.unitHeight;
                        this.cell = new CollageCell(0, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                        this.cell.setShape(FrameShape.PATH_5_13);
                        this.items.add(this.cell);
                        this.cellIndex = 1;
                        // Cell 1 starts at six twelfths (420) while cell 0 runs to seven (490). So
                        // the two top cells overlap by one twelfth, 70 wide with 840.
                        this.cellX = this.unitWidth * 6.0f;
                        this.cellY = 0.0f;
                        this.cellWidth = this.unitWidth * 6.0f;
                        this.cellHeight = this.unitHeight;
                        this.cell = new CollageCell(1, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                        this.cell.setShape(FrameShape.PATH_5_14);
                        this.items.add(this.cell);
                        this.cellIndex = 2;
                        // The bottom row is built from right to left: cell 2 at 560, cell 3 at 210
                        // and cell 4 at 0. With 840 wide, cell 4 runs to 280 and cell 3 to 630, so
                        // neighbours overlap on 210 to 280 and on 560 to 630.
                        this.cellX = this.unitWidth * 8.0f;
                        this.cellY = this.unitHeight;
                        this.cellWidth = this.unitWidth * 4.0f;
                        this.cellHeight = this.unitHeight;
                        this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                        this.cell.setShape(FrameShape.PATH_5_15);
                        this.items.add(this.cell);
                        this.cellIndex = 3;
                        this.cellX = this.unitWidth * 3.0f;
                        this.cellY = this.unitHeight;
                        this.cellWidth = this.unitWidth * 6.0f;
                        this.cellHeight = this.unitHeight;
                        this.cell = new CollageCell(3, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                        this.cell.setShape(FrameShape.PATH_5_16);
                        this.items.add(this.cell);
                        this.cellIndex = 4;
                        this.cellX = 0.0f;
                        this.cellY = this.unitHeight;
                        this.cellWidth = this.unitWidth * 4.0f;
                        this.cellHeight = this.unitHeight;
                        this.cell = new CollageCell(4, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                        this.cell.setShape(FrameShape.PATH_5_17);
                    } else if (patternId == 23) {
                        // Twelfths of totalWidth with thirds of totalHeight. With 840 by 420, cell 1
                        // gets second 280 plus fourth 560, and cell 2 spans the whole of
                        // totalWidth.
                        this.unitWidth = this.totalWidth / 12f;
                        this.unitHeight = this.totalHeight / 3f;
                        this.cellIndex = 0;
                        this.cellX = 0.0f;
                        this.cellY = 0.0f;
                        // With 840 by 420, unitWidth is 70 and unitHeight 140. Cell 0 runs to 350
                        // and cell 1 starts at 280, so the top cells share 280 to 350.
                        this.cellWidth = this.unitWidth * 5.0f;
                        this.cellHeight = this.unitHeight;
                        this.cell = new CollageCell(0, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                        this.cell.setShape(FrameShape.PATH_5_18);
                        this.items.add(this.cell);
                        this.cellIndex = 1;
                        this.cellX = this.unitWidth * 4.0f;
                        this.cellY = 0.0f;
                        this.cellWidth = this.unitWidth * 8.0f;
                        this.cellHeight = this.unitHeight;
                        this.cell = new CollageCell(1, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                        this.cell.setShape(FrameShape.PATH_5_19);
                        this.items.add(this.cell);
                        this.cellIndex = 2;
                        this.cellX = 0.0f;
                        this.cellY = this.unitHeight;
                        // The middle band takes totalWidth directly rather than a multiple of the
                        // twelfth. It is the only cell of this pattern given PATH_RECT.
                        this.cellWidth = this.totalWidth;
                        this.cellHeight = this.unitHeight;
                        this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                        this.cell.setShape(FrameShape.PATH_RECT);
                        this.items.add(this.cell);
                        this.cellIndex = 3;
                        // Bottom row, with 840 wide: cell 3 spans 490 to 840 and cell 4 spans 0 to
                        // 560. They overlap on 490 to 560, the same one-twelfth overlap as the top
                        // row.
                        this.cellX = this.unitWidth * 7.0f;
                        this.cellY = this.unitHeight * 2.0f;
                        this.cellWidth = this.unitWidth * 5.0f;
                        this.cellHeight = this.unitHeight;
                        this.cell = new CollageCell(3, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                        this.cell.setShape(FrameShape.PATH_5_21);
                        this.items.add(this.cell);
                        this.cellIndex = 4;
                        this.cellX = 0.0f;
                        this.cellY = this.unitHeight * 2.0f;
                        this.cellWidth = this.unitWidth * 8.0f;
                        this.cellHeight = this.unitHeight;
                        this.cell = new CollageCell(4, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                        this.cell.setShape(FrameShape.PATH_5_22);
                    } else if (patternId != 24) {
                        // Reached by every id outside 1 to 24. The list has already been cleared,
                        // but no unit or cell field has been written, so they keep the values from
                        // the last call that built a layout.
                        return null;
                    } else {
                        // Cells 0 to 3 repeat the row-order 2 by 2 grid of patterns 13 to 15, 420
                        // by 210 each with 840 by 420.
                        this.unitWidth = this.totalWidth / 2f;
                        this.unitHeight = this.totalHeight / 2f;
                        this.cellIndex = 0;
                        this.cellX = 0.0f;
                        this.cellY = 0.0f;
                        this.cellWidth = this.unitWidth;
                        this.cellHeight = this.unitHeight;
                        this.cell = new CollageCell(0, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                        this.items.add(this.cell);
                        this.cellIndex = 1;
                        this.cellX = this.unitWidth;
                        this.cellY = 0.0f;
                        this.cellWidth = this.unitWidth;
                        this.cellHeight = this.unitHeight;
                        this.cell = new CollageCell(1, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                        this.items.add(this.cell);
                        this.cellIndex = 2;
                        this.cellX = 0.0f;
                        this.cellY = this.unitHeight;
                        this.cellWidth = this.unitWidth;
                        this.cellHeight = this.unitHeight;
                        this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                        this.items.add(this.cell);
                        this.cellIndex = 3;
                        this.cellX = this.unitWidth;
                        this.cellY = this.unitHeight;
                        this.cellWidth = this.unitWidth;
                        this.cellHeight = this.unitHeight;
                        this.cell = new CollageCell(3, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                        this.items.add(this.cell);
                        // Same ordering rule as pattern 20: sevenths replace the halves only after
                        // cells 0 to 3 are built. With 840 by 420, unitWidth is 120 and unitHeight 60.
                        // Cell 4 then gets second 420 - 240 = 180, fourth 480, third 210 - 120 =
                        // 90 and fifth 240. That is 180 + 480 + 180 = 840 and 90 + 240 + 90 = 420.
                        this.unitWidth = this.totalWidth / 7.0f;
                        this.unitHeight = this.totalHeight / 7.0f;
                        this.cellIndex = 4;
                        this.cellX = (this.totalWidth / 2.0f) - ((this.unitWidth * 4.0f) / 2.0f);
                        this.cellY = (this.totalHeight / 2.0f) - ((this.unitHeight * 4.0f) / 2.0f);
                        this.cellWidth = this.unitWidth * 4.0f;
                        this.cellHeight = this.unitHeight * 4.0f;
                        this.cell = new CollageCell(4, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                        this.cell.setShape(FrameShape.PATH_5_23);
                    }
                }
                // Shared add for ids 18 to 24. Each of those branches leaves its cell 4 in
                // cell without adding it, so adding it inside a branch as well would put
                // it in the list twice.
                this.items.add(this.cell);
                // Returns the shared items list with five cells, and cell is left pointing at cell
                // 4.
                return this.items;
            } else {
                // With 840 by 420, cell 0 is 560 by 280 at the origin and cell 1 is 280 by 140 at
                // the top right. Cell 2 is 560 by 280 from 280 and 140, and cell 3 is 280 by 140
                // at the bottom left. Cell 4 is the centre ninth at 280 and 140, which lies inside
                // both cell 0 and cell 2. All five are hidden.
                this.unitWidth = this.totalWidth / 3f;
                this.unitHeight = this.totalHeight / 3f;
                this.cellIndex = 0;
                this.cellX = 0.0f;
                this.cellY = 0.0f;
                this.cellWidth = this.unitWidth * 2.0f;
                this.cellHeight = this.unitHeight * 2.0f;
                this.cell = new CollageCell(0, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.cell.setVisible(false);
                this.cell.setShape(FrameShape.PATH_RECT);
                this.items.add(this.cell);
                this.cellIndex = 1;
                this.cellX = this.unitWidth * 2.0f;
                this.cellY = 0.0f;
                this.cellWidth = this.unitWidth;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(1, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.cell.setVisible(false);
                this.cell.setShape(FrameShape.PATH_RECT);
                this.items.add(this.cell);
                this.cellIndex = 2;
                this.cellX = this.unitWidth;
                this.cellY = this.unitHeight;
                this.cellWidth = this.unitWidth * 2.0f;
                this.cellHeight = this.unitHeight * 2.0f;
                this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.cell.setVisible(false);
                this.cell.setShape(FrameShape.PATH_RECT);
                this.items.add(this.cell);
                this.cellIndex = 3;
                this.cellX = 0.0f;
                this.cellY = this.unitHeight * 2.0f;
                this.cellWidth = this.unitWidth;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(3, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.cell.setVisible(false);
                this.cell.setShape(FrameShape.PATH_RECT);
                this.items.add(this.cell);
                this.cellIndex = 4;
                this.cellX = this.unitWidth;
                this.cellY = this.unitHeight;
                this.cellWidth = this.unitWidth;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(4, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.cell.setVisible(false);
                this.cell.setShape(FrameShape.PATH_5_55);
            }
            // Shared add for ids 10 to 16 and 17. Those branches leave cell 4 in cell
            // unadded.
            this.items.add(this.cell);
            // Ids 10 to 17 leave here with five cells in the list, the same count as every other
            // exit that returns a list.
            return this.items;
        } else {
            // Pattern 8 matches pattern 9 with the third arguments swapped between cells 0 and 1
            // and cells 2 to 4. The thirds are written inline because unitWidth holds the half. With
            // 840 by 420, cells 2, 3 and 4 get second arguments 0, 280 and 560 and third argument
            // 210.
            this.unitWidth = this.totalWidth / 2f;
            this.unitHeight = this.totalHeight / 2f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(0, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 1;
            this.cellX = this.unitWidth;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(1, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 2;
            this.cellX = 0.0f;
            this.cellY = this.unitHeight;
            // Each use of the third divides totalWidth again rather than reading a stored value;
            // with 840 all of them give 280.
            this.cellWidth = this.totalWidth / 3f;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 3;
            this.cellX = this.totalWidth / 3f;
            this.cellY = this.unitHeight;
            this.cellWidth = this.totalWidth / 3f;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(3, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 4;
            // 280 * 2 = 560, and 560 + 280 = 840, so the last third ends exactly at totalWidth.
            this.cellX = (this.totalWidth / 3f) * 2f;
            this.cellY = this.unitHeight;
            this.cellWidth = this.totalWidth / 3f;
            this.cellHeight = this.unitHeight;
            s = new CollageCell(4, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
        }
        // For ids 1 to 8 this makes cell the last cell, the same state the other paths
        // leave. Those branches must leave cell 4 only in s, or it is added twice.
        this.cell = s;
        this.items.add(s);
        // Ids 1 to 8 leave here. The list is the same object that earlier calls returned, now
        // holding this pattern's five cells.
        return this.items;
    }
}
