/*
 * Maps a layout number from 1 to 22 to four CollageCell boxes and stores them in the inherited
 * items list. Each box is measured against the inherited totalWidth and totalHeight. The
 * constructor only forwards the two measures, and buildCells is the single entry point. It empties
 * items, tests layout against each number in turn, and appends cells 0 to 3 in order. Each branch
 * sets unitWidth and unitHeight as fractions of the totals, then fills the shared cellIndex,
 * cellX, cellY, cellWidth and cellHeight fields before building each cell from them, so those
 * fields are scratch space overwritten on every call. Layouts 1 to 12 give plain rectangles that
 * do not overlap in the 600 by 600 case, while layouts 13 to 22 may overlap and give some or all
 * cells a FrameShape.
 */
package app.editor.callbacks;

import java.util.ArrayList;

/**
 * Builds one of 22 fixed four-cell arrangements into the inherited items list. Every measure is
 * totalWidth or totalHeight divided by a small constant and then multiplied by a small whole number.
 * With totalWidth and totalHeight both 600, the cells of each layout fit exactly into a 600 by 600
 * span. The examples below use those values and list the four CollageCell arguments after the
 * index.
 */
public class TileLayout extends ShapeGroup{
    /**
     * Hands both measures to the ShapeGroup constructor unchanged. buildCells never receives sizes
     * of its own; it reads every size from the inherited totalWidth and totalHeight fields, so
     * each cell is some fixed fraction of those two values.
     */
    public TileLayout(float totalWidth, float totalHeight) {
        super(totalWidth, totalHeight);
    }

    /**
     * Accepts layout from 1 to 22 and always returns the same items list object, refilled with exactly
     * four cells indexed 0 to 3. A caller that kept an earlier result will see it change. Any
     * other layout returns null, but the list has already been cleared. After the call, unitWidth,
     * unitHeight, cellX, cellY, cellWidth, cellHeight, cellIndex and cell hold the values of
     * the last cell built. If totalWidth or totalHeight is zero, every matching measure is zero;
     * dividing a float by these constants never throws.
     */
    public ArrayList<CollageCell> buildCells(int layout) {
        // arrayList is only a local alias of the inherited items list. The clear below therefore
        // empties items itself, and every branch afterwards adds to and returns this.items, never
        // a new list.
        ArrayList<CollageCell> arrayList = this.items;
        // Clearing first stops repeated calls from piling up cells. It also runs when layout matches no
        // layout.
        arrayList.clear();
        // Four equal strips along the first measure, each spanning the full totalHeight: (0, 0, 150,
        // 600), (150, 0, 150, 600), (300, 0, 150, 600), (450, 0, 150, 600).
        if (layout == 1) {
            // A quarter of totalWidth: 600 gives 150. Cell k starts at k times that, so cell 3
            // starts at 450 and ends at 450 + 150 = 600.
            float f = this.totalWidth / 4.0f;
            this.unitWidth = f;
            // unitHeight is zeroed because this layout never splits totalHeight; cellHeight takes the whole
            // totalHeight for every cell.
            this.unitHeight = 0.0f;
            // cellIndex is set by hand before each cell, and the index passed to the CollageCell
            // constructor is written as a separate literal. The two have to be kept equal by hand
            // when cells are reordered or added.
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = f;
            float f2 = this.totalHeight;
            this.cellHeight = f2;
            // f2 holds totalHeight, so each strip runs from y 0 to the bottom edge; only the x
            // offset changes from one cell to the next.
            this.cell = new CollageCell(0, 0.0f, 0.0f, f, f2);
            this.items.add(this.cell);
            // Each step rereads unitWidth into a fresh local rather than reusing f. The value is
            // the same quarter width, so the offsets stay 1, 2 and 3 times 150.
            this.cellIndex = 1;
            float f3 = this.unitWidth;
            this.cellX = f3;
            this.cellY = 0.0f;
            this.cellWidth = f3;
            float f4 = this.totalHeight;
            this.cellHeight = f4;
            this.cell = new CollageCell(1, f3, 0.0f, f3, f4);
            this.items.add(this.cell);
            this.cellIndex = 2;
            float f5 = this.unitWidth;
            // 150 * 2 = 300, the start of the third strip.
            this.cellX = f5 * 2.0f;
            this.cellY = 0.0f;
            this.cellWidth = f5;
            float f6 = this.totalHeight;
            this.cellHeight = f6;
            this.cell = new CollageCell(2, f5 * 2.0f, 0.0f, f5, f6);
            this.items.add(this.cell);
            this.cellIndex = 3;
            float f7 = this.unitWidth;
            this.cellX = f7 * 3.0f;
            this.cellY = 0.0f;
            this.cellWidth = f7;
            // The last strip passes the cellHeight field, which was just set to totalHeight, so
            // all four strips share one height.
            this.cellHeight = this.totalHeight;
            this.cell = new CollageCell(3, f7 * 3.0f, 0.0f, f7, this.cellHeight);
            this.items.add(this.cell);
            return this.items;
        } else if (layout == 2) {
            // Halves both measures for a two by two grid. With both totals at 600: (0, 0, 300,
            // 300), (300, 0, 300, 300), (0, 300, 300, 300), (300, 300, 300, 300), filled row by
            // row, left to right.
            float f8 = this.totalWidth / 2.0f;
            this.unitWidth = f8;
            this.unitHeight = this.totalHeight / 2.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = f8;
            this.cellHeight = this.unitHeight;
            // The top row starts at y 0 and uses unitHeight for its height, so it ends exactly
            // where the bottom row's y begins.
            this.cell = new CollageCell(0, 0.0f, 0.0f, f8, this.unitHeight);
            this.items.add(this.cell);
            this.cellIndex = 1;
            float f9 = this.unitWidth;
            this.cellX = f9;
            this.cellY = 0.0f;
            this.cellWidth = f9;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(1, f9, 0.0f, f9, this.unitHeight);
            this.items.add(this.cell);
            this.cellIndex = 2;
            this.cellX = 0.0f;
            this.cellY = this.unitHeight;
            this.cellWidth = this.unitWidth;
            // The height is copied from cellY, which holds unitHeight at this point. This only
            // gives the right height because the second row starts exactly one unitHeight down;
            // moving this cell's y would change its height with it.
            this.cellHeight = this.cellY;
            float f10 = this.cellY;
            this.cell = new CollageCell(2, 0.0f, f10, this.cellWidth, f10);
            this.items.add(this.cell);
            this.cellIndex = 3;
            float f11 = this.unitWidth;
            this.cellX = f11;
            this.cellY = this.unitHeight;
            this.cellWidth = f11;
            // Same reuse as the cell before: cellY and cellHeight are both unitHeight, 300 when
            // totalHeight is 600.
            this.cellHeight = this.cellY;
            this.cell = new CollageCell(3, f11, this.cellY, f11, this.cellHeight);
            this.items.add(this.cell);
            return this.items;
        } else if (layout == 3) {
            // (0, 0, 300, 200), (0, 200, 300, 200), (0, 400, 300, 200) and (300, 0, 300, 600).
            // This gives three stacked cells beside one full-totalHeight cell.
            float f12 = this.totalWidth / 2.0f;
            this.unitWidth = f12;
            this.unitHeight = this.totalHeight / 3.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = f12;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(0, 0.0f, 0.0f, f12, this.unitHeight);
            this.items.add(this.cell);
            this.cellIndex = 1;
            this.cellX = 0.0f;
            this.cellY = this.unitHeight;
            this.cellWidth = this.unitWidth;
            // cellY is one third, 200 at 600, and the height copies it. Because the middle cell
            // starts one unitHeight down, both values happen to be the same.
            this.cellHeight = this.cellY;
            float f13 = this.cellY;
            this.cell = new CollageCell(1, 0.0f, f13, this.cellWidth, f13);
            this.items.add(this.cell);
            this.cellIndex = 2;
            this.cellX = 0.0f;
            // The third cell starts two thirds down, 200 * 2 = 400, and with height 200 it ends at
            // 600.
            this.cellY = this.unitHeight * 2.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.unitHeight;
            float f14 = this.cellY;
            this.cell = new CollageCell(2, 0.0f, f14, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 3;
            float f15 = this.unitWidth;
            this.cellX = f15;
            this.cellY = 0.0f;
            this.cellWidth = f15;
            // The right cell uses totalHeight rather than three unitHeights, so it reaches the
            // bottom edge directly instead of through a product of the rounded third.
            this.cellHeight = this.totalHeight;
            this.cell = new CollageCell(3, f15, 0.0f, f15, this.cellHeight);
            this.items.add(this.cell);
            return this.items;
        } else if (layout == 4) {
            // Mirror of layout 3, with the full-height cell on the left and three thirds stacked
            // on the right. At 600: (0, 0, 300, 600), (300, 0, 300, 200), (300, 200, 300, 200),
            // (300, 400, 300, 200).
            float f16 = this.totalWidth / 2.0f;
            this.unitWidth = f16;
            this.unitHeight = this.totalHeight / 3.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = f16;
            // The first cell takes the whole totalHeight, not unitHeight; the other three share it in
            // thirds.
            this.cellHeight = this.totalHeight;
            this.cell = new CollageCell(0, 0.0f, 0.0f, f16, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 1;
            float f17 = this.unitWidth;
            this.cellX = f17;
            this.cellY = 0.0f;
            this.cellWidth = f17;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(1, f17, 0.0f, f17, this.unitHeight);
            this.items.add(this.cell);
            this.cellIndex = 2;
            float f18 = this.unitWidth;
            this.cellX = f18;
            // The second right-hand cell starts one third down, 200, directly under the first.
            this.cellY = this.unitHeight;
            this.cellWidth = f18;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(2, f18, this.cellY, f18, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 3;
            float f19 = this.unitWidth;
            this.cellX = f19;
            // The last cell starts at 200 * 2 = 400 and, with height 200, ends at the bottom edge.
            this.cellY = this.unitHeight * 2.0f;
            this.cellWidth = f19;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(3, f19, this.cellY, f19, this.cellHeight);
            this.items.add(this.cell);
            return this.items;
        } else if (layout == 5) {
            // unitWidth is 200 and unitHeight is 300. (0, 0, 600, 300) spans the whole totalWidth, over
            // (0, 300, 200, 300), (200, 300, 200, 300) and (400, 300, 200, 300).
            float f20 = this.totalWidth / 3.0f;
            this.unitWidth = f20;
            this.unitHeight = this.totalHeight / 2.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            // The cellWidth is the full totalWidth, not unitWidth, so this cell covers all three columns.
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.unitHeight);
            this.items.add(this.cell);
            this.cellIndex = 1;
            this.cellX = 0.0f;
            this.cellY = this.unitHeight;
            this.cellWidth = this.unitWidth;
            // cellHeight copies cellY; both are unitHeight here, 300 at 600, since the bottom row
            // starts one half down.
            this.cellHeight = this.cellY;
            float f21 = this.cellY;
            this.cell = new CollageCell(1, 0.0f, f21, this.cellWidth, f21);
            this.items.add(this.cell);
            this.cellIndex = 2;
            float f22 = this.unitWidth;
            this.cellX = f22;
            this.cellY = this.unitHeight;
            this.cellWidth = f22;
            this.cellHeight = this.cellY;
            this.cell = new CollageCell(2, f22, this.cellY, f22, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 3;
            // x = 200 * 2 = 400, so the last 200-wide cell ends at 600.
            this.cellX = this.unitWidth * 2.0f;
            this.cellY = this.unitHeight;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.cellY;
            this.cell = new CollageCell(3, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            return this.items;
        } else if (layout == 6) {
            // The reverse of layout 5. The full-width cell (0, 300, 600, 300) sits at the second
            // totalHeight half, and the three 200-wide cells sit at 0 with height 300.
            float f23 = this.totalWidth / 3.0f;
            this.unitWidth = f23;
            this.unitHeight = this.totalHeight / 2.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            // Index 0 is the bottom half in this layout, while in layout 5 index 0 is the top
            // half. Indices follow build order, not position on screen.
            this.cellY = this.unitHeight;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(0, 0.0f, this.unitHeight, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 1;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(1, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 2;
            float f24 = this.unitWidth;
            this.cellX = f24;
            this.cellY = 0.0f;
            this.cellWidth = f24;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(2, f24, 0.0f, f24, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 3;
            // x = 200 * 2 = 400, the third column of the top row.
            this.cellX = this.unitWidth * 2.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(3, this.cellX, 0.0f, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            return this.items;
        } else if (layout == 7) {
            // At 600, unitWidth is 300 and unitHeight is 200: (0, 0, 600, 200), (0, 200, 300,
            // 200), (300, 200, 300, 200), (0, 400, 600, 200). This is a full-width band, a split
            // middle row, then another full-width band.
            float f25 = this.totalWidth / 2.0f;
            this.unitWidth = f25;
            this.unitHeight = this.totalHeight / 3.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            // totalWidth instead of unitWidth makes the top band span both columns.
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.unitHeight);
            this.items.add(this.cell);
            this.cellIndex = 1;
            this.cellX = 0.0f;
            this.cellY = this.unitHeight;
            this.cellWidth = this.unitWidth;
            // cellHeight copies cellY, and both equal one third, 200 at 600, because the middle
            // row starts one unitHeight down.
            this.cellHeight = this.cellY;
            float f26 = this.cellY;
            this.cell = new CollageCell(1, 0.0f, f26, this.cellWidth, f26);
            this.items.add(this.cell);
            this.cellIndex = 2;
            float f27 = this.unitWidth;
            this.cellX = f27;
            this.cellY = this.unitHeight;
            this.cellWidth = f27;
            this.cellHeight = this.cellY;
            this.cell = new CollageCell(2, f27, this.cellY, f27, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 3;
            this.cellX = 0.0f;
            // The bottom band starts at 200 * 2 = 400 and again uses totalWidth to span both
            // columns.
            this.cellY = this.unitHeight * 2.0f;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(3, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            return this.items;
        } else if (layout == 8) {
            // At 600: (0, 0, 300, 400), (300, 0, 300, 200), (300, 200, 300, 200), (0, 400, 600,
            // 200). A tall left cell two thirds high sits beside two stacked cells, over a
            // full-width strip.
            float f28 = this.totalWidth / 2.0f;
            this.unitWidth = f28;
            this.unitHeight = this.totalHeight / 3.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = f28;
            // Two thirds is 200 * 2 = 400, which meets the bottom strip that starts at the same
            // 400.
            this.cellHeight = this.unitHeight * 2.0f;
            this.cell = new CollageCell(0, 0.0f, 0.0f, f28, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 1;
            float f29 = this.unitWidth;
            this.cellX = f29;
            this.cellY = 0.0f;
            this.cellWidth = f29;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(1, f29, 0.0f, f29, this.unitHeight);
            this.items.add(this.cell);
            this.cellIndex = 2;
            float f30 = this.unitWidth;
            this.cellX = f30;
            this.cellY = this.unitHeight;
            this.cellWidth = f30;
            // cellHeight copies cellY, both one third, so this right cell fills y 200 to 400 and
            // stops where the bottom strip begins.
            this.cellHeight = this.cellY;
            this.cell = new CollageCell(2, f30, this.cellY, f30, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 3;
            this.cellX = 0.0f;
            // y = 200 * 2 = 400. This last cell is the only one here to use totalWidth.
            this.cellY = this.unitHeight * 2.0f;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(3, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            return this.items;
        } else if (layout == 9) {
            // At 600: (0, 0, 300, 200), (0, 200, 300, 400), (300, 0, 300, 400), (300, 400, 300,
            // 200). Each column holds one short and one tall cell; the short one is on top at the
            // left and at the bottom on the right.
            float f31 = this.totalWidth / 2.0f;
            this.unitWidth = f31;
            this.unitHeight = this.totalHeight / 3.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = f31;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(0, 0.0f, 0.0f, f31, this.unitHeight);
            this.items.add(this.cell);
            this.cellIndex = 1;
            this.cellX = 0.0f;
            this.cellY = this.unitHeight;
            this.cellWidth = this.unitWidth;
            // A height of two thirds, 400 at 600, runs from y 200 to 600.
            this.cellHeight = this.unitHeight * 2.0f;
            float f32 = this.cellY;
            this.cell = new CollageCell(1, 0.0f, f32, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 2;
            float f33 = this.unitWidth;
            this.cellX = f33;
            this.cellY = 0.0f;
            this.cellWidth = f33;
            // The tall right cell also has height 400, but from y 0, so it ends where the short
            // right cell begins at 400.
            this.cellHeight = this.unitHeight * 2.0f;
            this.cell = new CollageCell(2, f33, 0.0f, f33, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 3;
            float f34 = this.unitWidth;
            this.cellX = f34;
            this.cellY = this.unitHeight * 2.0f;
            this.cellWidth = f34;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(3, f34, this.cellY, f34, this.cellHeight);
            this.items.add(this.cell);
            return this.items;
        } else if (layout == 10) {
            // unitWidth is 200 and unitHeight is 300: (0, 0, 400, 300), (400, 0, 200, 300), (0, 300,
            // 200, 300), (200, 300, 400, 300).
            this.unitWidth = this.totalWidth / 3.0f;
            this.unitHeight = this.totalHeight / 2.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            // Two columns wide, 400 at 600, so the top row splits 400 then 200 and the bottom row
            // splits 200 then 400.
            this.cellWidth = this.unitWidth * 2.0f;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.unitHeight);
            this.items.add(this.cell);
            this.cellIndex = 1;
            // x = 200 * 2 = 400, right after the 400-wide cell 0.
            this.cellX = this.unitWidth * 2.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(1, this.cellX, 0.0f, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 2;
            this.cellX = 0.0f;
            this.cellY = this.unitHeight;
            this.cellWidth = this.unitWidth;
            // cellHeight copies cellY, and both are one half, 300, since the bottom row starts one
            // unitHeight down.
            this.cellHeight = this.cellY;
            this.cell = new CollageCell(2, 0.0f, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 3;
            float f35 = this.unitWidth;
            this.cellX = f35;
            this.cellY = this.unitHeight;
            // 200 * 2 = 400 wide from x 200, ending at 600.
            this.cellWidth = f35 * 2.0f;
            this.cellHeight = this.cellY;
            this.cell = new CollageCell(3, f35, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            return this.items;
        } else if (layout == 11) {
            // Thirds both ways, 200 each at 600: (0, 0, 400, 200), (0, 200, 400, 400), (400, 0,
            // 200, 400), (400, 400, 200, 200). The left column splits 200 over 400, the right one
            // 400 over 200.
            this.unitWidth = this.totalWidth / 3.0f;
            this.unitHeight = this.totalHeight / 3.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth * 2.0f;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.unitHeight);
            this.items.add(this.cell);
            this.cellIndex = 1;
            this.cellX = 0.0f;
            this.cellY = this.unitHeight;
            this.cellWidth = this.unitWidth * 2.0f;
            // Two thirds high, 400 from y 200, so the left column reaches 600.
            this.cellHeight = this.unitHeight * 2.0f;
            float f36 = this.cellY;
            this.cell = new CollageCell(1, 0.0f, f36, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 2;
            float f37 = this.unitWidth;
            // x = 200 * 2 = 400, the start of the third column.
            this.cellX = f37 * 2.0f;
            this.cellY = 0.0f;
            this.cellWidth = f37;
            this.cellHeight = this.unitHeight * 2.0f;
            this.cell = new CollageCell(2, f37 * 2.0f, 0.0f, f37, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 3;
            float f38 = this.unitWidth;
            this.cellX = f38 * 2.0f;
            this.cellY = this.unitHeight * 2.0f;
            this.cellWidth = f38;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(3, f38 * 2.0f, this.cellY, f38, this.cellHeight);
            this.items.add(this.cell);
            return this.items;
        } else if (layout == 12) {
            // At 600: (0, 0, 200, 200), (200, 0, 400, 400), (0, 200, 200, 400), (200, 400, 400,
            // 200). A small square at the top left and a 400 square beside it sit over a tall left
            // strip and a wide bottom strip.
            float f39 = this.totalWidth / 3.0f;
            this.unitWidth = f39;
            this.unitHeight = this.totalHeight / 3.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = f39;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(0, 0.0f, 0.0f, f39, this.unitHeight);
            this.items.add(this.cell);
            this.cellIndex = 1;
            float f40 = this.unitWidth;
            this.cellX = f40;
            this.cellY = 0.0f;
            // 200 * 2 = 400 wide from x 200 and 400 high from y 0, so this square reaches the
            // right edge and stops where the bottom strip starts at 400.
            this.cellWidth = f40 * 2.0f;
            this.cellHeight = this.unitHeight * 2.0f;
            this.cell = new CollageCell(1, f40, 0.0f, f40 * 2.0f, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 2;
            this.cellX = 0.0f;
            this.cellY = this.unitHeight;
            this.cellWidth = this.unitWidth;
            // Two thirds high from y 200, so the left strip ends at 600.
            this.cellHeight = this.unitHeight * 2.0f;
            float f41 = this.cellY;
            this.cell = new CollageCell(2, 0.0f, f41, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            this.cellIndex = 3;
            float f42 = this.unitWidth;
            this.cellX = f42;
            // y = 200 * 2 = 400, under the large square.
            this.cellY = this.unitHeight * 2.0f;
            this.cellWidth = f42 * 2.0f;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(3, f42, this.cellY, this.cellWidth, this.cellHeight);
            this.items.add(this.cell);
            return this.items;
        } else {
            // Only the branches that fall through to the shared tail assign these two locals.
            // Layouts 15 and 22 and the unmatched case return first, so neither local is read
            // before it is assigned.
            CollageCell stickerItem;
            FrameShape frameShape;
            if (layout == 13) {
                // From layout 13 on, each cell also gets a FrameShape through setShape, and the
                // boxes may overlap. Here unitWidth and unitHeight are 75: (0, 0, 300, 375), (225, 0,
                // 375, 300), (300, 225, 300, 375), (0, 300, 375, 300). Cell 0 ends at 300 and cell
                // 1 starts at 225.
                float f43 = this.totalWidth / 8.0f;
                this.unitWidth = f43;
                this.unitHeight = this.totalHeight / 8.0f;
                this.cellIndex = 0;
                this.cellX = 0.0f;
                this.cellY = 0.0f;
                // 4 * 75 = 300 wide and 5 * 75 = 375 high. The extra eighth past each midline is
                // where this cell overlaps cell 3 below it.
                this.cellWidth = f43 * 4.0f;
                this.cellHeight = this.unitHeight * 5.0f;
                this.cell = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
                // The FrameShape is set before the cell is added. For cell 3 the same step happens
                // in the shared tail.
                this.cell.setShape(FrameShape.PATH_4_1);
                this.items.add(this.cell);
                this.cellIndex = 1;
                this.cellX = this.unitWidth * 3.0f;
                this.cellY = 0.0f;
                this.cellWidth = this.unitWidth * 5.0f;
                this.cellHeight = this.unitHeight * 4.0f;
                this.cell = new CollageCell(1, this.cellX, 0.0f, this.cellWidth, this.cellHeight);
                this.cell.setShape(FrameShape.PATH_4_2);
                this.items.add(this.cell);
                this.cellIndex = 2;
                this.cellX = this.unitWidth * 4.0f;
                // Cell 2 starts at y 3 * 75 = 225 and overlaps cell 1 in the box from x 300 to
                // 600, y 225 to 300.
                this.cellY = this.unitHeight * 3.0f;
                this.cellWidth = this.unitWidth * 4.0f;
                this.cellHeight = this.unitHeight * 5.0f;
                this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.cell.setShape(FrameShape.PATH_4_3);
                this.items.add(this.cell);
                this.cellIndex = 3;
                this.cellX = 0.0f;
                this.cellY = this.unitHeight * 4.0f;
                this.cellWidth = this.unitWidth * 5.0f;
                this.cellHeight = this.unitHeight * 4.0f;
                this.cell = new CollageCell(3, 0.0f, this.cellY, this.cellWidth, this.cellHeight);
                // Cell 3 is built but not added here. Its shape and its add both happen after the
                // if chain.
                stickerItem = this.cell;
                frameShape = FrameShape.PATH_4_4;
            } else if (layout == 14) {
                // unitWidth and unitHeight are 100: (0, 0, 400, 300), (300, 0, 300, 400), (200, 300,
                // 400, 300), (0, 200, 300, 400).
                float f44 = this.totalWidth / 6.0f;
                this.unitWidth = f44;
                this.unitHeight = this.totalHeight / 6.0f;
                this.cellIndex = 0;
                this.cellX = 0.0f;
                this.cellY = 0.0f;
                // 4 * 100 = 400 wide reaches past the x 300 where cell 1 starts, so the two share
                // x 300 to 400, y 0 to 300.
                this.cellWidth = f44 * 4.0f;
                this.cellHeight = this.unitHeight * 3.0f;
                this.cell = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
                this.cell.setShape(FrameShape.PATH_4_5);
                this.items.add(this.cell);
                this.cellIndex = 1;
                // Cell 1, from x 300 and 400 high, overlaps cell 2 in x 300 to 600, y 300 to 400.
                this.cellX = this.unitWidth * 3.0f;
                this.cellY = 0.0f;
                this.cellWidth = this.unitWidth * 3.0f;
                this.cellHeight = this.unitHeight * 4.0f;
                this.cell = new CollageCell(1, this.cellX, 0.0f, this.cellWidth, this.cellHeight);
                this.cell.setShape(FrameShape.PATH_4_6);
                this.items.add(this.cell);
                this.cellIndex = 2;
                this.cellX = this.unitWidth * 2.0f;
                this.cellY = this.unitHeight * 3.0f;
                this.cellWidth = this.unitWidth * 4.0f;
                this.cellHeight = this.unitHeight * 3.0f;
                this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.cell.setShape(FrameShape.PATH_4_7);
                this.items.add(this.cell);
                this.cellIndex = 3;
                this.cellX = 0.0f;
                // Cell 3, at y 200 and 300 by 400, overlaps cell 0 in x 0 to 300, y 200 to 300,
                // and cell 2 in x 200 to 300, y 300 to 600.
                this.cellY = this.unitHeight * 2.0f;
                this.cellWidth = this.unitWidth * 3.0f;
                this.cellHeight = this.unitHeight * 4.0f;
                this.cell = new CollageCell(3, 0.0f, this.cellY, this.cellWidth, this.cellHeight);
                stickerItem = this.cell;
                frameShape = FrameShape.PATH_4_8;
            } else if (layout == 15) {
                // unitWidth and unitHeight are 120: (0, 0, 360, 360), (360, 0, 240, 240), (240, 240,
                // 360, 360), (0, 360, 240, 240).
                this.unitWidth = this.totalWidth / 5.0f;
                this.unitHeight = this.totalHeight / 5.0f;
                this.cellIndex = 0;
                this.cellX = 0.0f;
                this.cellY = 0.0f;
                // 3 * 120 = 360 square. Cells 0 and 1 meet at x 360 and cells 0 and 3 meet at y
                // 360, so the only overlap is between cells 0 and 2, in the square from 240 to 360
                // both ways.
                this.cellWidth = this.unitWidth * 3.0f;
                this.cellHeight = this.unitHeight * 3.0f;
                this.cell = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
                this.cell.setShape(FrameShape.PATH_4_9);
                this.items.add(this.cell);
                this.cellIndex = 1;
                this.cellX = this.unitWidth * 3.0f;
                this.cellY = 0.0f;
                this.cellWidth = this.unitWidth * 2.0f;
                this.cellHeight = this.unitHeight * 2.0f;
                // This branch calls setShape only on cells 0 and 2. It adds its own last cell
                // and returns, so the shared tail never applies a FrameShape here.
                this.cell = new CollageCell(1, this.cellX, 0.0f, this.cellWidth, this.cellHeight);
                this.items.add(this.cell);
                this.cellIndex = 2;
                this.cellX = this.unitWidth * 2.0f;
                this.cellY = this.unitHeight * 2.0f;
                this.cellWidth = this.unitWidth * 3.0f;
                this.cellHeight = this.unitHeight * 3.0f;
                // Cell 2, from 240 to 600 both ways, is the second shaped cell in this layout.
                this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.cell.setShape(FrameShape.PATH_4_11);
                this.items.add(this.cell);
                this.cellIndex = 3;
                this.cellX = 0.0f;
                this.cellY = this.unitHeight * 3.0f;
                this.cellWidth = this.unitWidth * 2.0f;
                this.cellHeight = this.unitHeight * 2.0f;
                // The last cell is added right away, because this branch ends with its own return.
                this.cell = new CollageCell(3, 0.0f, this.cellY, this.cellWidth, this.cellHeight);
                this.items.add(this.cell);
                return this.items;
            } else if (layout == 16) {
                // Fifths, 120 at 600: (0, 0, 240, 240), (240, 0, 360, 360), (360, 360, 240, 240),
                // (0, 240, 360, 360). Cells 1 and 3 overlap in the square from 240 to 360 both
                // ways; cells 0 and 2 sit in the corners and only touch the others.
                this.unitWidth = this.totalWidth / 5.0f;
                this.unitHeight = this.totalHeight / 5.0f;
                this.cellIndex = 0;
                this.cellX = 0.0f;
                this.cellY = 0.0f;
                this.cellWidth = this.unitWidth * 2.0f;
                this.cellHeight = this.unitHeight * 2.0f;
                // Cells 0 and 2 get no setShape call; cells 1 and 3 get one.
                this.cell = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
                this.items.add(this.cell);
                this.cellIndex = 1;
                this.cellX = this.unitWidth * 2.0f;
                this.cellY = 0.0f;
                this.cellWidth = this.unitWidth * 3.0f;
                this.cellHeight = this.unitHeight * 3.0f;
                this.cell = new CollageCell(1, this.cellX, 0.0f, this.cellWidth, this.cellHeight);
                this.cell.setShape(FrameShape.PATH_4_14);
                this.items.add(this.cell);
                this.cellIndex = 2;
                // x and y are both 3 * 120 = 360, so this corner cell touches cell 1 at y 360 and
                // cell 3 at x 360.
                this.cellX = this.unitWidth * 3.0f;
                this.cellY = this.unitHeight * 3.0f;
                this.cellWidth = this.unitWidth * 2.0f;
                this.cellHeight = this.unitHeight * 2.0f;
                this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.items.add(this.cell);
                this.cellIndex = 3;
                this.cellX = 0.0f;
                this.cellY = this.unitHeight * 2.0f;
                this.cellWidth = this.unitWidth * 3.0f;
                this.cellHeight = this.unitHeight * 3.0f;
                // Cell 3 gets its FrameShape in the shared tail, like the last cell of layouts 13
                // and 14.
                this.cell = new CollageCell(3, 0.0f, this.cellY, this.cellWidth, this.cellHeight);
                stickerItem = this.cell;
                frameShape = FrameShape.PATH_4_16;
            } else if (layout == 17) {
                // Halves, 300 at 600: (0, 0, 300, 600), (0, 0, 600, 300), (300, 0, 300, 600), (0,
                // 300, 600, 300). The two full-height halves and the two full-width halves each
                // cover the span once, so every inner point lies in one column cell and one row
                // cell.
                float f45 = this.totalWidth / 2.0f;
                this.unitWidth = f45;
                this.unitHeight = this.totalHeight / 2.0f;
                this.cellIndex = 0;
                this.cellX = 0.0f;
                this.cellY = 0.0f;
                this.cellWidth = f45;
                // The first and third cells take totalHeight and the second and fourth take
                // totalWidth, so each reaches from one edge of the span to the other.
                this.cellHeight = this.totalHeight;
                this.cell = new CollageCell(0, 0.0f, 0.0f, f45, this.cellHeight);
                this.cell.setShape(FrameShape.PATH_4_17);
                this.items.add(this.cell);
                this.cellIndex = 1;
                this.cellX = 0.0f;
                this.cellY = 0.0f;
                // Cell 1 starts at the same origin as cell 0 and is twice as wide, so the two
                // share the top-left quarter.
                this.cellWidth = this.totalWidth;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(1, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
                this.cell.setShape(FrameShape.PATH_4_18);
                this.items.add(this.cell);
                this.cellIndex = 2;
                float f46 = this.unitWidth;
                this.cellX = f46;
                this.cellY = 0.0f;
                this.cellWidth = f46;
                this.cellHeight = this.totalHeight;
                this.cell = new CollageCell(2, f46, 0.0f, f46, this.cellHeight);
                this.cell.setShape(FrameShape.PATH_4_19);
                this.items.add(this.cell);
                this.cellIndex = 3;
                this.cellX = 0.0f;
                this.cellY = this.unitHeight;
                this.cellWidth = this.totalWidth;
                // cellHeight copies cellY, which holds unitHeight, 300 at 600.
                this.cellHeight = this.cellY;
                this.cell = new CollageCell(3, 0.0f, this.cellY, this.cellWidth, this.cellHeight);
                stickerItem = this.cell;
                frameShape = FrameShape.PATH_4_20;
            } else if (layout == 18) {
                // unitWidth and unitHeight are 200: (0, 0, 400, 400), (200, 0, 400, 200), (200, 200,
                // 400, 400), (0, 400, 400, 200).
                this.unitWidth = this.totalWidth / 3.0f;
                this.unitHeight = this.totalHeight / 3.0f;
                this.cellIndex = 0;
                this.cellX = 0.0f;
                this.cellY = 0.0f;
                // At 600 cell 0 reaches 400 both ways. Cell 1 starts at x 200, so the two share x
                // 200 to 400, y 0 to 200.
                this.cellWidth = this.unitWidth * 2.0f;
                this.cellHeight = this.unitHeight * 2.0f;
                this.cell = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
                this.cell.setShape(FrameShape.PATH_4_21);
                this.items.add(this.cell);
                this.cellIndex = 1;
                this.cellX = this.unitWidth;
                this.cellY = 0.0f;
                this.cellWidth = this.unitWidth * 2.0f;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(1, this.cellX, 0.0f, this.cellWidth, this.cellHeight);
                this.cell.setShape(FrameShape.PATH_4_22);
                this.items.add(this.cell);
                this.cellIndex = 2;
                // Cell 2, from 200 to 600 both ways, overlaps cell 0 in the square from 200 to 400
                // both ways.
                this.cellX = this.unitWidth;
                this.cellY = this.unitHeight;
                this.cellWidth = this.unitWidth * 2.0f;
                this.cellHeight = this.unitHeight * 2.0f;
                this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.cell.setShape(FrameShape.PATH_4_23);
                this.items.add(this.cell);
                this.cellIndex = 3;
                this.cellX = 0.0f;
                // y = 200 * 2 = 400. Cell 3 is 400 by 200, ending at 600 on both axes.
                this.cellY = this.unitHeight * 2.0f;
                this.cellWidth = this.unitWidth * 2.0f;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(3, 0.0f, this.cellY, this.cellWidth, this.cellHeight);
                stickerItem = this.cell;
                frameShape = FrameShape.PATH_4_24;
            } else if (layout == 19) {
                // (0, 0, 400, 600), (0, 0, 400, 200), (200, 0, 400, 600), (200, 400, 400, 200).
                // Cells 0 and 2 span the whole totalHeight.
                this.unitWidth = this.totalWidth / 3.0f;
                this.unitHeight = this.totalHeight / 3.0f;
                this.cellIndex = 0;
                this.cellX = 0.0f;
                this.cellY = 0.0f;
                // Cell 0 is two thirds wide and full height, 400 by 600.
                this.cellWidth = this.unitWidth * 2.0f;
                this.cellHeight = this.totalHeight;
                this.cell = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
                this.cell.setShape(FrameShape.PATH_4_25);
                this.items.add(this.cell);
                this.cellIndex = 1;
                this.cellX = 0.0f;
                this.cellY = 0.0f;
                this.cellWidth = this.unitWidth * 2.0f;
                this.cellHeight = this.unitHeight;
                // Cell 1 starts at the same origin as cell 0 and, at 400 by 200, lies wholly
                // inside it.
                this.cell = new CollageCell(1, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
                this.cell.setShape(FrameShape.PATH_4_26);
                this.items.add(this.cell);
                this.cellIndex = 2;
                float f47 = this.unitWidth;
                this.cellX = f47;
                this.cellY = 0.0f;
                this.cellWidth = f47 * 2.0f;
                this.cellHeight = this.totalHeight;
                // Cell 2 is 400 wide from x 200 and full height, so it overlaps cell 0 in x 200 to
                // 400 along the whole height.
                this.cell = new CollageCell(2, f47, 0.0f, f47 * 2.0f, this.cellHeight);
                this.cell.setShape(FrameShape.PATH_4_27);
                this.items.add(this.cell);
                this.cellIndex = 3;
                float f48 = this.unitWidth;
                this.cellX = f48;
                this.cellY = this.unitHeight * 2.0f;
                this.cellWidth = f48 * 2.0f;
                this.cellHeight = this.unitHeight;
                // Cell 3, at x 200 and y 400 with size 400 by 200, lies wholly inside cell 2.
                this.cell = new CollageCell(3, f48, this.cellY, this.cellWidth, this.cellHeight);
                stickerItem = this.cell;
                frameShape = FrameShape.PATH_4_28;
            } else if (layout == 20) {
                // unitWidth is 60 and unitHeight is 300: (0, 0, 300, 300), (240, 0, 360, 300), (300,
                // 300, 300, 300), (0, 300, 360, 300).
                float f49 = this.totalWidth / 10.0f;
                this.unitWidth = f49;
                this.unitHeight = this.totalHeight / 2.0f;
                this.cellIndex = 0;
                this.cellX = 0.0f;
                this.cellY = 0.0f;
                // 5 * 60 = 300 wide. Cell 1 starts at 4 * 60 = 240, so the two top cells share x
                // 240 to 300.
                this.cellWidth = f49 * 5.0f;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
                this.cell.setShape(FrameShape.PATH_4_29);
                this.items.add(this.cell);
                this.cellIndex = 1;
                this.cellX = this.unitWidth * 4.0f;
                this.cellY = 0.0f;
                this.cellWidth = this.unitWidth * 6.0f;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(1, this.cellX, 0.0f, this.cellWidth, this.cellHeight);
                this.cell.setShape(FrameShape.PATH_4_30);
                this.items.add(this.cell);
                this.cellIndex = 2;
                // Cell 2 starts at 5 * 60 = 300 and is 300 wide, ending at 600.
                this.cellX = this.unitWidth * 5.0f;
                this.cellY = this.unitHeight;
                this.cellWidth = this.unitWidth * 5.0f;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.cell.setShape(FrameShape.PATH_4_31);
                this.items.add(this.cell);
                this.cellIndex = 3;
                this.cellX = 0.0f;
                this.cellY = this.unitHeight;
                // 6 * 60 = 360 wide, so cell 3 shares x 300 to 360 with cell 2 in the bottom half.
                this.cellWidth = this.unitWidth * 6.0f;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(3, 0.0f, this.cellY, this.cellWidth, this.cellHeight);
                stickerItem = this.cell;
                frameShape = FrameShape.PATH_4_32;
            } else if (layout == 21) {
                // unitWidth is 200 and unitHeight is 300. Each 400-wide cell overlaps its neighbour by
                // 200: (0, 0, 400, 300), (200, 0, 400, 300), (200, 300, 400, 300), (0, 300, 400,
                // 300).
                this.unitWidth = this.totalWidth / 3.0f;
                this.unitHeight = this.totalHeight / 2.0f;
                this.cellIndex = 0;
                this.cellX = 0.0f;
                this.cellY = 0.0f;
                this.cellWidth = this.unitWidth * 2.0f;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.unitHeight);
                this.cell.setShape(FrameShape.PATH_4_33);
                this.items.add(this.cell);
                this.cellIndex = 1;
                this.cellX = this.unitWidth;
                this.cellY = 0.0f;
                this.cellWidth = this.unitWidth * 2.0f;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(1, this.cellX, 0.0f, this.cellWidth, this.cellHeight);
                this.cell.setShape(FrameShape.PATH_4_34);
                this.items.add(this.cell);
                this.cellIndex = 2;
                // Cell 2 has the same x and width as cell 1 but starts one unitHeight down, and
                // cell 3 copies cell 0 the same way, so both halves repeat one pattern.
                this.cellX = this.unitWidth;
                this.cellY = this.unitHeight;
                this.cellWidth = this.unitWidth * 2.0f;
                this.cellHeight = this.unitHeight;
                this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.cell.setShape(FrameShape.PATH_4_35);
                this.items.add(this.cell);
                this.cellIndex = 3;
                this.cellX = 0.0f;
                float f50 = this.unitHeight;
                this.cellY = f50;
                this.cellWidth = this.unitWidth * 2.0f;
                this.cellHeight = f50;
                // Passes unitHeight directly; unitHeight equals the cellY and cellHeight values just set.
                this.cell = new CollageCell(3, 0.0f, this.unitHeight, this.cellWidth, this.unitHeight);
                stickerItem = this.cell;
                frameShape = FrameShape.PATH_4_36;
            } else if (layout == 22) {
                // unitWidth is 60 and totalHeight is split into elevenths, so unitHeight is about 54.5.
                // Cell 0 is (0, 0, 300, about 382). Unlike every other layout, all four cells are
                // hidden with setVisible(false).
                this.unitWidth = this.totalWidth / 10.0f;
                this.unitHeight = this.totalHeight / 11.0f;
                this.cellIndex = 0;
                this.cellX = 0.0f;
                this.cellY = 0.0f;
                this.cellWidth = this.unitWidth * 5.0f;
                // 7 * 600 / 11 is about 381.8. Because the eleventh is a rounded float, edges
                // built from its multiples can differ in the last bits from exact fractions of
                // totalHeight.
                this.cellHeight = this.unitHeight * 7.0f;
                this.cell = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
                this.cell.setShape(FrameShape.PATH_4_37);
                this.cell.setVisible(false);
                this.items.add(this.cell);
                this.cellIndex = 1;
                // Cell 1 is (240, 0, 360, about 327.3): 4 and 6 tenths across, 6 elevenths high.
                this.cellX = this.unitWidth * 4.0f;
                this.cellY = 0.0f;
                this.cellWidth = this.unitWidth * 6.0f;
                this.cellHeight = this.unitHeight * 6.0f;
                this.cell = new CollageCell(1, this.cellX, 0.0f, this.cellWidth, this.cellHeight);
                this.cell.setShape(FrameShape.PATH_4_38);
                this.cell.setVisible(false);
                this.items.add(this.cell);
                this.cellIndex = 2;
                this.cellX = this.unitWidth * 5.0f;
                // Cell 2 starts 4 elevenths down, about 218.2, and is 7 elevenths high, so it ends
                // at 11 elevenths, the bottom edge.
                this.cellY = this.unitHeight * 4.0f;
                this.cellWidth = this.unitWidth * 5.0f;
                this.cellHeight = this.unitHeight * 7.0f;
                this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
                this.cell.setShape(FrameShape.PATH_4_39);
                this.cell.setVisible(false);
                this.items.add(this.cell);
                this.cellIndex = 3;
                this.cellX = 0.0f;
                // Cell 3 starts 6 elevenths down, about 327.3, and is 5 elevenths high, so it also
                // ends at the bottom edge.
                this.cellY = this.unitHeight * 6.0f;
                this.cellWidth = this.unitWidth * 6.0f;
                this.cellHeight = this.unitHeight * 5.0f;
                this.cell = new CollageCell(3, 0.0f, this.cellY, this.cellWidth, this.cellHeight);
                this.cell.setShape(FrameShape.PATH_4_40);
                this.cell.setVisible(false);
                this.items.add(this.cell);
                // Returns after its own adds and skips the shared tail, because every cell here
                // already has its shape and visibility set.
                return this.items;
            } else {
                // Layout 0, negative numbers and anything above 22 all end here.
                return null;
            }
            // Shared tail for layouts 13, 14 and 16 to 21. Each of those branches leaves its
            // fourth cell and that cell's FrameShape in the two locals instead of finishing the
            // cell itself.
            stickerItem.setShape(frameShape);
            // cell is the same object as stickerItem here, so the cell that was just given
            // its FrameShape is the one added.
            this.items.add(this.cell);
            return this.items;
        }
    }
}
