/*
 * Computes the bounding rectangles of three collage cells for a numbered layout, scaled to a total
 * width and height, and gives the later layouts frame shapes. The constructor passes the two
 * extents to ShapeGroup. buildShapes then clears the inherited items list, picks one branch by
 * layout number, and fills the list with three CollageCell objects built in index order 0, 1, 2.
 * Layouts 1 to 12 place three unshaped rectangles in columns, rows or mixed splits, 13 to 17 set a
 * shape only on a centred third cell over two halves, and 18 to 38 give all three cells a PATH_3
 * shape and allow their bounds to overlap. The scratch fields unitWidth, unitHeight, cellX, cellY,
 * cellWidth, cellHeight, cellIndex and cell are inherited, shared state that each call overwrites,
 * and the list returned is the same items object on every call.
 */
package app.editor.callbacks;

import java.util.ArrayList;

/**
 * Declares no fields of its own, so every field read or written below is inherited. A caller that
 * reads cellX, cellY, cellWidth, cellHeight or cell after buildShapes sees the values of the last
 * cell built, not of the whole layout.
 */
public class ShapeLayout extends ShapeGroup {

    /**
     * The constructor does nothing beyond forwarding the two extents, so the layout arithmetic in
     * buildShapes relies on whatever the superclass stores from them.
     */
    public ShapeLayout(float totalWidth, float totalHeight) {
        // No check is made here on the extents. Zero or negative values pass straight through and
        // later scale every cell the same way.
        super(totalWidth, totalHeight);
    }

    /**
     * Fills items with three cells for a layout number from 1 to 38 and returns that list, or
     * returns null for any other number. totalWidth and totalHeight must be set beforehand. In every
     * layout the second and fourth constructor arguments are fractions of totalWidth and the third
     * and fifth are fractions of totalHeight, so those two fields act as the total extent the cells
     * divide. No division is by totalWidth or totalHeight, so zero values give zero-sized cells rather
     * than an error. As a side effect, cellX, cellY, cellWidth, cellHeight, cellIndex and
     * cell end up holding the values used for the last cell.
     */
    public ArrayList<CollageCell> buildShapes(int layout) {
        // Clearing the shared list first makes each call replace the previous layout rather than
        // append to it. Because the same list object is returned every time, a caller still
        // holding an earlier result sees it emptied and refilled by this call.
        this.items.clear();
        // Three equal columns. unitWidth is one third of totalWidth and each cell starts at a
        // multiple of it. totalWidth 900 gives cells starting at 0, 300 and 600, each 300 wide and
        // spanning the full totalHeight.
        if (layout == 1) {
            this.unitWidth = this.totalWidth / 3.0f;
            // unitHeight is not read in this branch. It is zeroed so the field does not keep a
            // value from an earlier layout.
            this.unitHeight = 0.0f;
            // cellIndex and the first constructor argument follow the same 0, 1, 2 order as the
            // cells' positions in items.
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.totalHeight;
            // unitWidth is passed directly instead of cellWidth. The two hold the same value at
            // this point, so either gives a width of one third.
            CollageCell sticker = new CollageCell(0, 0.0f, 0.0f, this.unitWidth, this.cellHeight);
            this.cell = sticker;
            this.items.add(sticker);
            this.cellIndex = 1;
            // f2 keeps one read of unitWidth and uses it for both the start and the width. The
            // second column therefore begins exactly where the first one ends.
            float f2 = this.unitWidth;
            this.cellX = f2;
            this.cellY = 0.0f;
            this.cellWidth = f2;
            this.cellHeight = this.totalHeight;
            CollageCell sticker2 = new CollageCell(1, f2, 0.0f, f2, this.cellHeight);
            this.cell = sticker2;
            this.items.add(sticker2);
            this.cellIndex = 2;
            float f3 = this.unitWidth;
            // Doubling unitWidth puts the third column right after the second. The second column
            // ends at unitWidth plus unitWidth, which is the same float.
            this.cellX = f3 * 2.0f;
            this.cellY = 0.0f;
            this.cellWidth = f3;
            this.cellHeight = this.totalHeight;
            // The constructor reads cellX, which is assigned above, so that assignment must come
            // first. The cell is only stored in cell here, and the shared add after the branch
            // chain appends it.
            this.cell = new CollageCell(2, this.cellX, 0.0f, this.unitWidth, this.cellHeight);
        } else if (layout == 2) {
            // Three equal rows, the totalHeight counterpart of layout 1. unitHeight is a third of
            // totalHeight, and the cells start at 0, unitHeight and twice unitHeight, each spanning the
            // full totalWidth.
            this.unitWidth = 0.0f;
            // unitWidth is zeroed because this branch never reads it, and every row uses cellWidth
            // set to the full totalWidth instead.
            this.unitHeight = this.totalHeight / 3.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.unitHeight;
            // cellWidth was set to totalWidth on the line above, so this first row spans the whole
            // width at one third of the height.
            CollageCell sticker3 = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.unitHeight);
            this.cell = sticker3;
            this.items.add(sticker3);
            this.cellIndex = 1;
            this.cellX = 0.0f;
            this.cellY = this.unitHeight;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.unitHeight;
            CollageCell sticker4 = new CollageCell(1, 0.0f, this.unitHeight, this.cellWidth, this.cellHeight);
            this.cell = sticker4;
            this.items.add(sticker4);
            this.cellIndex = 2;
            this.cellX = 0.0f;
            // The third row starts after two rows, at twice unitHeight. totalHeight 900 gives a
            // start of 600 and a row ending at 900.
            this.cellY = this.unitHeight * 2.0f;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.unitHeight;
            // This reads cellY, so the assignment above must stay before it. As in layout 1, the
            // row is held in cell and added after the chain.
            this.cell = new CollageCell(2, 0.0f, this.cellY, this.cellWidth, this.cellHeight);
        } else if (layout == 3) {
            // The three columns share one width of a third of totalWidth. Only their vertical
            // start differs.
            this.unitWidth = this.totalWidth / 3.0f;
            // unitHeight here is 90 percent of totalHeight, and each column is that long. The columns
            // step along totalHeight by half the leftover each. With totalHeight 1000, unitHeight is 900 and
            // the three cells start at 0, 50 and 150... rather, at 0, 50 and 100 along totalHeight.
            this.unitHeight = (this.totalHeight / 100.0f) * 90.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.unitHeight;
            // The first column is anchored at the top edge, so it leaves the bottom tenth of
            // totalHeight uncovered.
            CollageCell sticker5 = new CollageCell(0, 0.0f, 0.0f, this.unitWidth, this.cellHeight);
            this.cell = sticker5;
            this.items.add(sticker5);
            this.cellIndex = 1;
            this.cellX = this.unitWidth;
            // This centres the middle column vertically by subtracting half its length from the
            // midpoint. Equal margins of one twentieth of totalHeight are left above and below it.
            this.cellY = (this.totalHeight / 2.0f) - (this.unitHeight / 2.0f);
            // cellWidth copies cellX, which equals unitWidth at this point, so the middle column
            // is as wide as the other two.
            this.cellWidth = this.cellX;
            this.cellHeight = this.unitHeight;
            CollageCell sticker6 = new CollageCell(1, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.cell = sticker6;
            this.items.add(sticker6);
            this.cellIndex = 2;
            this.cellX = this.unitWidth * 2.0f;
            // Subtracting unitHeight from totalHeight anchors the third column to the bottom edge,
            // the mirror of the first column.
            this.cellY = this.totalHeight - this.unitHeight;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.unitHeight;
            // unitHeight is passed where cellHeight would fit. The two hold the same value after
            // the line above, so the column length matches the first two.
            this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.unitHeight);
        } else if (layout == 4) {
            // The columns are equal thirds, as in layout 1. Only their lengths and start points
            // along totalHeight change.
            this.unitWidth = this.totalWidth / 3.0f;
            // unitHeight is one hundredth of totalHeight, used as a percentage step. The first column
            // spans the full totalHeight, the second 95 percent and the third 85 percent, each ending
            // at totalHeight. With totalHeight 1000 they start at 0, 50 and 150 and are 1000, 950 and 850
            // long.
            this.unitHeight = (this.totalHeight / 100.0f) * 1.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth;
            // The first column takes the full totalHeight directly and does not use unitHeight.
            this.cellHeight = this.totalHeight;
            CollageCell sticker7 = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell = sticker7;
            this.items.add(sticker7);
            this.cellIndex = 1;
            this.cellWidth = this.unitWidth;
            // 95 percent of totalHeight. With totalHeight 1000, unitHeight is 10 and this gives
            // 950.
            this.cellHeight = this.unitHeight * 95.0f;
            this.cellX = this.cellWidth;
            // cellY depends on the cellHeight just computed, so these two lines must stay in this
            // order. Each shortened column is pushed down until it ends at the bottom edge.
            this.cellY = this.totalHeight - this.cellHeight;
            // cellWidth is passed as the x position. It equals cellX and unitWidth here, so the
            // second column starts one third across.
            CollageCell sticker8 = new CollageCell(1, this.cellWidth, this.cellY, this.cellWidth, this.cellHeight);
            this.cell = sticker8;
            this.items.add(sticker8);
            this.cellIndex = 2;
            this.cellWidth = this.unitWidth;
            // 85 percent of totalHeight. With totalHeight 1000 this gives 850, so the third column
            // starts at 150.
            this.cellHeight = this.unitHeight * 85.0f;
            this.cellX = this.unitWidth * 2.0f;
            this.cellY = this.totalHeight - this.cellHeight;
            // The third column stays in cell only. The add after the chain is what puts it into
            // items.
            this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
        } else if (layout == 5) {
            // Two stacked cells in the first half of totalWidth, each half of totalHeight, beside one
            // full-length cell in the second half.
            this.unitWidth = 0.0f;
            // Neither unit field is read in layouts 5 to 12, except layout 11. They are zeroed so
            // they do not hold values from an earlier call.
            this.unitHeight = 0.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth / 2.0f;
            this.cellHeight = this.totalHeight / 2.0f;
            // The first half of totalWidth is split in two here, and this top cell covers its
            // upper half.
            CollageCell sticker9 = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell = sticker9;
            this.items.add(sticker9);
            this.cellIndex = 1;
            this.cellX = 0.0f;
            // The lower cell starts at the vertical midpoint. totalHeight 1000 gives a start of
            // 500 and a length of 500.
            this.cellY = this.totalHeight / 2.0f;
            this.cellWidth = this.totalWidth / 2.0f;
            this.cellHeight = this.totalHeight / 2.0f;
            CollageCell sticker10 = new CollageCell(1, 0.0f, this.cellY, this.cellWidth, this.cellHeight);
            this.cell = sticker10;
            this.items.add(sticker10);
            this.cellIndex = 2;
            // The full-length cell starts at the horizontal midpoint and runs to the right edge.
            // totalWidth 800 gives a start of 400 and a width of 400.
            this.cellX = this.totalWidth / 2.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth / 2.0f;
            this.cellHeight = this.totalHeight;
            this.cell = new CollageCell(2, this.cellX, 0.0f, this.cellWidth, this.cellHeight);
        } else if (layout == 6) {
            // One full-length cell in the first half of totalWidth beside two stacked cells in the
            // second half.
            this.unitWidth = 0.0f;
            // Mirrors layout 5, so the full-length cell comes first and the two stacked halves
            // follow in the second half of totalWidth.
            this.unitHeight = 0.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth / 2.0f;
            this.cellHeight = this.totalHeight;
            CollageCell sticker11 = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell = sticker11;
            this.items.add(sticker11);
            this.cellIndex = 1;
            // The upper stacked cell starts at half of totalWidth, the place where the full-length
            // first cell ends.
            this.cellX = this.totalWidth / 2.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth / 2.0f;
            this.cellHeight = this.totalHeight / 2.0f;
            CollageCell sticker12 = new CollageCell(1, this.cellX, 0.0f, this.cellWidth, this.cellHeight);
            this.cell = sticker12;
            this.items.add(sticker12);
            this.cellIndex = 2;
            this.cellX = this.totalWidth / 2.0f;
            // Both coordinates are at the midpoint, so this cell covers the bottom-right quarter.
            // totalWidth 800 and totalHeight 600 give a start of 400 and 300.
            this.cellY = this.totalHeight / 2.0f;
            this.cellWidth = this.totalWidth / 2.0f;
            this.cellHeight = this.totalHeight / 2.0f;
            this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
        } else if (layout == 7) {
            // One full-width cell across the first half of totalHeight, with two side-by-side halves
            // in the second half.
            this.unitWidth = 0.0f;
            // Layout 7 is layout 6 turned on its side. One cell spans the width and two halves
            // share the second half of totalHeight.
            this.unitHeight = 0.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.totalHeight / 2.0f;
            // This covers the full totalWidth and the top half of totalHeight.
            CollageCell sticker13 = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell = sticker13;
            this.items.add(sticker13);
            this.cellIndex = 1;
            this.cellX = 0.0f;
            this.cellY = this.totalHeight / 2.0f;
            this.cellWidth = this.totalWidth / 2.0f;
            this.cellHeight = this.totalHeight / 2.0f;
            CollageCell sticker14 = new CollageCell(1, 0.0f, this.cellY, this.cellWidth, this.cellHeight);
            this.cell = sticker14;
            this.items.add(sticker14);
            this.cellIndex = 2;
            // The second lower cell starts at the horizontal midpoint, beside the one starting at
            // 0, so together they fill the lower half.
            this.cellX = this.totalWidth / 2.0f;
            this.cellY = this.totalHeight / 2.0f;
            this.cellWidth = this.totalWidth / 2.0f;
            this.cellHeight = this.totalHeight / 2.0f;
            this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
        } else if (layout == 8) {
            // Two side-by-side halves in the first half of totalHeight, with one full-width cell in
            // the second half.
            this.unitWidth = 0.0f;
            // Layout 8 is the vertical mirror of layout 7, with the two halves on top and the
            // full-width cell below.
            this.unitHeight = 0.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth / 2.0f;
            this.cellHeight = this.totalHeight / 2.0f;
            CollageCell sticker15 = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell = sticker15;
            this.items.add(sticker15);
            this.cellIndex = 1;
            this.cellX = this.totalWidth / 2.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth / 2.0f;
            this.cellHeight = this.totalHeight / 2.0f;
            // The top-right quarter starts at half of totalWidth and is placed beside the top-left
            // one.
            CollageCell sticker16 = new CollageCell(1, this.cellX, 0.0f, this.cellWidth, this.cellHeight);
            this.cell = sticker16;
            this.items.add(sticker16);
            this.cellIndex = 2;
            this.cellX = 0.0f;
            // The full-width cell begins at half of totalHeight and keeps the full totalWidth.
            this.cellY = this.totalHeight / 2.0f;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.totalHeight / 2.0f;
            this.cell = new CollageCell(2, 0.0f, this.cellY, this.cellWidth, this.cellHeight);
        } else if (layout == 9) {
            // A cell two thirds of totalWidth wide and full length, then the remaining third split
            // into two stacked halves. With totalWidth 900 the stacked cells start at 600 and are
            // 300 wide.
            this.unitWidth = 0.0f;
            // The split is in thirds of totalWidth here. The wide cell takes two of them and the
            // narrow column takes one.
            this.unitHeight = 0.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = (this.totalWidth / 3.0f) * 2.0f;
            this.cellHeight = this.totalHeight;
            CollageCell sticker17 = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell = sticker17;
            this.items.add(sticker17);
            this.cellIndex = 1;
            // The same expression as the first cell's width is used, so float rounding gives both
            // the same value and they meet with no gap or overlap.
            this.cellX = (this.totalWidth / 3.0f) * 2.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth / 3.0f;
            this.cellHeight = this.totalHeight / 2.0f;
            CollageCell sticker18 = new CollageCell(1, this.cellX, 0.0f, this.cellWidth, this.cellHeight);
            this.cell = sticker18;
            this.items.add(sticker18);
            this.cellIndex = 2;
            this.cellX = (this.totalWidth / 3.0f) * 2.0f;
            // The second narrow cell begins halfway down. totalHeight 800 gives a start of 400 and
            // a length of 400.
            this.cellY = this.totalHeight / 2.0f;
            this.cellWidth = this.totalWidth / 3.0f;
            this.cellHeight = this.totalHeight / 2.0f;
            this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
        } else if (layout == 10) {
            // The first third of totalWidth holds two stacked halves, and the remaining two thirds
            // hold one full-length cell starting at one third.
            this.unitWidth = 0.0f;
            // Layout 10 mirrors layout 9. The narrow split column comes first and the wide
            // full-length cell after it.
            this.unitHeight = 0.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth / 3.0f;
            this.cellHeight = this.totalHeight / 2.0f;
            CollageCell sticker19 = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell = sticker19;
            this.items.add(sticker19);
            this.cellIndex = 1;
            this.cellX = 0.0f;
            this.cellY = this.totalHeight / 2.0f;
            this.cellWidth = this.totalWidth / 3.0f;
            this.cellHeight = this.totalHeight / 2.0f;
            // The lower cell of the narrow column starts at half of totalHeight and keeps the
            // one-third width.
            CollageCell sticker20 = new CollageCell(1, 0.0f, this.cellY, this.cellWidth, this.cellHeight);
            this.cell = sticker20;
            this.items.add(sticker20);
            this.cellIndex = 2;
            // The wide cell starts one third across and is two thirds wide. totalWidth 900 gives a
            // start of 300 and a width of 600, ending at 900.
            this.cellX = this.totalWidth / 3.0f;
            this.cellY = 0.0f;
            this.cellWidth = (this.totalWidth / 3.0f) * 2.0f;
            this.cellHeight = this.totalHeight;
            this.cell = new CollageCell(2, this.cellX, 0.0f, this.cellWidth, this.cellHeight);
        } else if (layout == 11) {
            // The first half of totalWidth is one full-length cell. The second half is split at two
            // thirds of totalHeight, with unitHeight holding one third. totalHeight 900 gives one cell 600
            // long from 0 and one 300 long from 600.
            this.unitWidth = this.totalWidth / 2.0f;
            // Unlike layouts 5 to 10, layout 11 keeps its split sizes in unitWidth and unitHeight,
            // and the cells below are derived from those fields.
            this.unitHeight = this.totalHeight / 3.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.totalHeight;
            // unitWidth is passed in place of cellWidth. The two are equal here, so this cell
            // takes the first half of totalWidth.
            CollageCell sticker21 = new CollageCell(0, 0.0f, 0.0f, this.unitWidth, this.cellHeight);
            this.cell = sticker21;
            this.items.add(sticker21);
            this.cellIndex = 1;
            this.cellX = this.unitWidth;
            this.cellY = 0.0f;
            // cellWidth is copied from cellX, which is half of totalWidth, so the cell reaches
            // exactly to the right edge.
            this.cellWidth = this.cellX;
            this.cellHeight = this.unitHeight * 2.0f;
            CollageCell sticker22 = new CollageCell(1, this.cellX, 0.0f, this.cellWidth, this.cellHeight);
            this.cell = sticker22;
            this.items.add(sticker22);
            this.cellIndex = 2;
            this.cellX = this.unitWidth;
            // The short cell starts after two thirds of totalHeight and runs one third, so it ends
            // at totalHeight.
            this.cellY = this.unitHeight * 2.0f;
            this.cellWidth = this.cellX;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
        } else if (layout == 12) {
            // The first third of totalWidth is split into a cell one third of totalHeight long and one
            // two thirds long. The remaining two thirds hold one full-length cell. With totalHeight
            // 900 the split cells are 300 and 600 long, starting at 0 and 300.
            this.unitWidth = 0.0f;
            // Layout 12 is layout 10 with the narrow column split one third to two thirds instead
            // of in halves.
            this.unitHeight = 0.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth / 3.0f;
            this.cellHeight = this.totalHeight / 3.0f;
            CollageCell sticker23 = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell = sticker23;
            this.items.add(sticker23);
            this.cellIndex = 1;
            this.cellX = 0.0f;
            // The lower, longer cell starts at one third of totalHeight, where the short first
            // cell ends.
            this.cellY = this.totalHeight / 3.0f;
            this.cellWidth = this.totalWidth / 3.0f;
            this.cellHeight = (this.totalHeight / 3.0f) * 2.0f;
            CollageCell sticker24 = new CollageCell(1, 0.0f, this.cellY, this.cellWidth, this.cellHeight);
            this.cell = sticker24;
            this.items.add(sticker24);
            this.cellIndex = 2;
            // The wide cell starts one third across and spans the full length, as in layout 10.
            this.cellX = this.totalWidth / 3.0f;
            this.cellY = 0.0f;
            this.cellWidth = (this.totalWidth / 3.0f) * 2.0f;
            this.cellHeight = this.totalHeight;
            this.cell = new CollageCell(2, this.cellX, 0.0f, this.cellWidth, this.cellHeight);
        } else if (layout == 13) {
            // Layouts 13 to 17 do not assign unitWidth or unitHeight, so those fields keep whatever an
            // earlier call left in them.
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            // The first two cells are full-width halves stacked on top of each other, and the
            // shaped cell is centred over both.
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.totalHeight / 2.0f;
            CollageCell sticker25 = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell = sticker25;
            this.items.add(sticker25);
            this.cellIndex = 1;
            this.cellX = 0.0f;
            this.cellY = this.totalHeight / 2.0f;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.totalHeight / 2.0f;
            CollageCell sticker26 = new CollageCell(1, 0.0f, this.cellY, this.cellWidth, this.cellHeight);
            this.cell = sticker26;
            this.items.add(sticker26);
            this.cellIndex = 2;
            // Four fifths of each extent. The width and height are computed before the offsets
            // because the offsets read them.
            this.cellWidth = (this.totalWidth / 5.0f) * 4.0f;
            this.cellHeight = (this.totalHeight / 5.0f) * 4.0f;
            // The centred cell is offset by half the leftover on each axis. totalWidth 1000 and
            // totalHeight 500 give an 800 by 400 cell starting at 100 and 50.
            this.cellX = (this.totalWidth - this.cellWidth) / 2.0f;
            // This uses cellHeight from the line above, so the size must be computed first or the
            // offset would come from the previous cell's height.
            this.cellY = (this.totalHeight - this.cellHeight) / 2.0f;
            this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            // Only the centred cell gets a shape in layouts 13 to 17. The two halves get no
            // setShape call here.
            this.cell.setShape(FrameShape.HEART);
            // This branch adds its own third cell, unlike layouts 1 to 12, which rely on the add
            // after the chain.
            this.items.add(this.cell);
            // Returning here leaves exactly three items in the list.
            return this.items;
        } else if (layout == 14) {
            // Same as layout 13 but with a centred cell three fifths of each extent. totalWidth
            // 1000 gives a 600-wide cell starting at 200.
            this.cellIndex = 0;
            // The two background halves are identical to layout 13. Only the size and shape of the
            // centred cell change.
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.totalHeight / 2.0f;
            CollageCell sticker27 = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell = sticker27;
            this.items.add(sticker27);
            this.cellIndex = 1;
            this.cellX = 0.0f;
            this.cellY = this.totalHeight / 2.0f;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.totalHeight / 2.0f;
            CollageCell sticker28 = new CollageCell(1, 0.0f, this.cellY, this.cellWidth, this.cellHeight);
            this.cell = sticker28;
            this.items.add(sticker28);
            this.cellIndex = 2;
            this.cellWidth = (this.totalWidth / 5.0f) * 3.0f;
            this.cellHeight = (this.totalHeight / 5.0f) * 3.0f;
            this.cellX = (this.totalWidth - this.cellWidth) / 2.0f;
            this.cellY = (this.totalHeight - this.cellHeight) / 2.0f;
            this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            // The centred cell uses the CIRCLE shape, while layout 13 uses HEART.
            this.cell.setShape(FrameShape.CIRCLE);
            this.items.add(this.cell);
            // The early return stops the shared add after the chain from listing the circle cell
            // twice.
            return this.items;
        } else if (layout == 15) {
            // Two side-by-side halves of totalWidth, each full length, with a centred circle three
            // fifths of each extent laid over the seam. totalWidth 1000 and totalHeight 500 give a
            // 600 by 300 circle cell starting at 200 and 100.
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth / 2.0f;
            this.cellHeight = this.totalHeight;
            CollageCell sticker29 = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell = sticker29;
            this.items.add(sticker29);
            this.cellIndex = 1;
            // The second half starts at half of totalWidth and runs to the right edge, beside the
            // first half.
            this.cellX = this.totalWidth / 2.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth / 2.0f;
            this.cellHeight = this.totalHeight;
            CollageCell sticker30 = new CollageCell(1, this.cellX, 0.0f, this.cellWidth, this.cellHeight);
            this.cell = sticker30;
            this.items.add(sticker30);
            this.cellIndex = 2;
            // These are the same three-fifths proportions as layout 14. Only the background halves
            // are oriented differently.
            this.cellWidth = (this.totalWidth / 5.0f) * 3.0f;
            this.cellHeight = (this.totalHeight / 5.0f) * 3.0f;
            this.cellX = (this.totalWidth - this.cellWidth) / 2.0f;
            this.cellY = (this.totalHeight - this.cellHeight) / 2.0f;
            this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.CIRCLE);
            this.items.add(this.cell);
            return this.items;
        } else if (layout == 16) {
            // The centred cell here is half of each extent, so it starts a quarter in. totalWidth
            // 1000 gives a 500-wide cell starting at 250.
            this.cellIndex = 0;
            // The background rows are the same as layouts 13 and 14. The centred cell is smaller
            // and uses RECT.
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.totalHeight / 2.0f;
            CollageCell sticker33 = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell = sticker33;
            this.items.add(sticker33);
            this.cellIndex = 1;
            this.cellX = 0.0f;
            this.cellY = this.totalHeight / 2.0f;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.totalHeight / 2.0f;
            CollageCell sticker34 = new CollageCell(1, 0.0f, this.cellY, this.cellWidth, this.cellHeight);
            this.cell = sticker34;
            this.items.add(sticker34);
            this.cellIndex = 2;
            this.cellWidth = this.totalWidth / 2.0f;
            this.cellHeight = this.totalHeight / 2.0f;
            this.cellX = (this.totalWidth - this.cellWidth) / 2.0f;
            this.cellY = (this.totalHeight - this.cellHeight) / 2.0f;
            this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            // The centred RECT cell covers the middle quarter of the area, across the boundary
            // between the two rows.
            this.cell.setShape(FrameShape.RECT);
            this.items.add(this.cell);
            return this.items;
        } else if (layout == 17) {
            // Layout 17 pairs the side-by-side halves of layout 15 with the half-size centred RECT
            // of layout 16. totalWidth 1000 and totalHeight 800 give a 500 by 400 cell starting at
            // 250 and 200.
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth / 2.0f;
            this.cellHeight = this.totalHeight;
            CollageCell sticker35 = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell = sticker35;
            this.items.add(sticker35);
            this.cellIndex = 1;
            this.cellX = this.totalWidth / 2.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth / 2.0f;
            this.cellHeight = this.totalHeight;
            CollageCell sticker36 = new CollageCell(1, this.cellX, 0.0f, this.cellWidth, this.cellHeight);
            this.cell = sticker36;
            this.items.add(sticker36);
            this.cellIndex = 2;
            this.cellWidth = this.totalWidth / 2.0f;
            this.cellHeight = this.totalHeight / 2.0f;
            this.cellX = (this.totalWidth - this.cellWidth) / 2.0f;
            this.cellY = (this.totalHeight - this.cellHeight) / 2.0f;
            this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            // The shape is set after construction, so the cell already holds its final bounds when
            // RECT is applied.
            this.cell.setShape(FrameShape.RECT);
            this.items.add(this.cell);
            return this.items;
        } else if (layout == 18) {
            // From here on every cell gets its own shape, and the PATH_3 constants run on
            // consecutively, three per layout. Layout n uses numbers 3(n-18)+1 to 3(n-18)+3, so
            // layout 18 takes 1 to 3 and layout 38 takes 61 to 63. Cells may overlap here: the
            // third cell spans the full totalWidth across the second half of totalHeight, lying over
            // both halves above it.
            this.unitWidth = this.totalWidth / 2.0f;
            // Both units are halves, and every position and size in layouts 18 to 21 and 23 to 36
            // is 0, half or the full extent.
            this.unitHeight = this.totalHeight / 2.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.totalHeight;
            // From layout 18 on, each cell is built into cell, shaped and added right away, so
            // cell is free to be reused by the next step.
            this.cell = new CollageCell(0, 0.0f, 0.0f, this.unitWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_1);
            this.items.add(this.cell);
            this.cellIndex = 1;
            this.cellX = this.unitWidth;
            this.cellY = 0.0f;
            // cellWidth equals cellX, which is half of totalWidth, so the right half ends exactly
            // at the right edge.
            this.cellWidth = this.cellX;
            this.cellHeight = this.totalHeight;
            this.cell = new CollageCell(1, this.cellX, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_2);
            this.items.add(this.cell);
            this.cellIndex = 2;
            this.cellX = 0.0f;
            // The bottom band starts at half of totalHeight, over the lower halves of both columns
            // above it.
            this.cellY = this.unitHeight;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(2, 0.0f, this.unitHeight, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_3);
            this.items.add(this.cell);
            return this.items;
        } else if (layout == 19) {
            // The bounds are a full-width top band, then the left half at full length, then the
            // right half at full length, so the band overlaps both columns.
            this.unitWidth = this.totalWidth / 2.0f;
            this.unitHeight = this.totalHeight / 2.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_4);
            this.items.add(this.cell);
            this.cellIndex = 1;
            this.cellX = 0.0f;
            // The second cell starts at the origin again, so its bounds cover the left column
            // under the top band.
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.totalHeight;
            this.cell = new CollageCell(1, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_5);
            this.items.add(this.cell);
            this.cellIndex = 2;
            this.cellX = this.unitWidth;
            this.cellY = 0.0f;
            this.cellWidth = this.cellX;
            this.cellHeight = this.totalHeight;
            this.cell = new CollageCell(2, this.cellX, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_6);
            this.items.add(this.cell);
            return this.items;
        } else if (layout == 20) {
            // The bounds are a top half band, a bottom half band, and a full-length right half
            // that crosses both bands.
            this.unitWidth = this.totalWidth / 2.0f;
            this.unitHeight = this.totalHeight / 2.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_7);
            this.items.add(this.cell);
            this.cellIndex = 1;
            this.cellX = 0.0f;
            this.cellY = this.unitHeight;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.unitHeight;
            // The lower band begins at unitHeight, which is half of totalHeight, directly under
            // the first band.
            this.cell = new CollageCell(1, 0.0f, this.unitHeight, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_8);
            this.items.add(this.cell);
            this.cellIndex = 2;
            this.cellX = this.unitWidth;
            this.cellY = 0.0f;
            this.cellWidth = this.cellX;
            this.cellHeight = this.totalHeight;
            this.cell = new CollageCell(2, this.cellX, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_9);
            this.items.add(this.cell);
            return this.items;
        } else if (layout == 21) {
            // The bounds are a full-length left half, then top and bottom full-width bands that
            // both overlap it.
            this.unitWidth = this.totalWidth / 2.0f;
            this.unitHeight = this.totalHeight / 2.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.totalHeight;
            this.cell = new CollageCell(0, 0.0f, 0.0f, this.unitWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_10);
            this.items.add(this.cell);
            this.cellIndex = 1;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(1, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_11);
            this.items.add(this.cell);
            this.cellIndex = 2;
            this.cellX = 0.0f;
            this.cellY = this.unitHeight;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(2, 0.0f, this.unitHeight, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_12);
            this.items.add(this.cell);
            return this.items;
        } else if (layout == 22) {
            // unitWidth and unitHeight are sixths here. With totalWidth and totalHeight both 600, the first
            // cell is 600 by 400 at the origin. The second starts 300 along totalHeight and is 400 by
            // 300. The third starts at 300 and 200 and is 300 by 400, so the cells overlap.
            this.unitWidth = this.totalWidth / 6.0f;
            // unitWidth holds a sixth here, while layouts 18 to 21 use halves, so the offsets
            // below are counted in sixths.
            this.unitHeight = this.totalHeight / 6.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth;
            // Two times two units of a sixth each is four sixths of totalHeight, so the first cell
            // covers the top two thirds.
            this.cellHeight = (this.unitHeight * 2.0f) * 2.0f;
            this.cell = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_13);
            this.items.add(this.cell);
            this.cellIndex = 1;
            this.cellX = 0.0f;
            // Three sixths, so the second cell starts at the vertical midpoint and runs to the
            // bottom edge.
            this.cellY = this.unitHeight * 3.0f;
            this.cellWidth = this.unitWidth * 4.0f;
            this.cellHeight = this.unitHeight * 3.0f;
            this.cell = new CollageCell(1, 0.0f, this.cellY, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_14);
            this.items.add(this.cell);
            this.cellIndex = 2;
            // The third cell starts halfway across and two sixths down, and its width of three
            // sixths takes it to the right edge.
            this.cellX = this.unitWidth * 3.0f;
            this.cellY = this.unitHeight * 2.0f;
            this.cellWidth = this.unitWidth * 3.0f;
            this.cellHeight = (this.unitHeight * 2.0f) * 2.0f;
            this.cell = new CollageCell(2, this.cellX, this.cellY, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_15);
            this.items.add(this.cell);
            return this.items;
        } else if (layout == 23) {
            // The bounds are the left half, then the top half band, then a third cell covering the
            // whole area, so it overlaps both earlier cells.
            this.unitWidth = this.totalWidth / 2.0f;
            this.unitHeight = this.totalHeight / 2.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.totalHeight;
            this.cell = new CollageCell(0, 0.0f, 0.0f, this.unitWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_16);
            this.items.add(this.cell);
            this.cellIndex = 1;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(1, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_17);
            this.items.add(this.cell);
            this.cellIndex = 2;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.totalHeight;
            // The full-area bounds make this cell's rectangle the same as the total extent.
            this.cell = new CollageCell(2, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_18);
            this.items.add(this.cell);
            return this.items;
        } else if (layout == 24) {
            // The order is reversed from layout 23. The whole-area cell comes first, followed by
            // the top band and the right half.
            this.unitWidth = this.totalWidth / 2.0f;
            this.unitHeight = this.totalHeight / 2.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.totalHeight;
            this.cell = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_19);
            this.items.add(this.cell);
            this.cellIndex = 1;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(1, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_20);
            this.items.add(this.cell);
            this.cellIndex = 2;
            this.cellX = this.unitWidth;
            this.cellY = 0.0f;
            this.cellWidth = this.cellX;
            this.cellHeight = this.totalHeight;
            // The right half starts at unitWidth and takes the same value as its width, ending at
            // totalWidth.
            this.cell = new CollageCell(2, this.cellX, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_21);
            this.items.add(this.cell);
            return this.items;
        } else if (layout == 25) {
            // The bounds are the whole area, the right half at full length, and the bottom half
            // band.
            this.unitWidth = this.totalWidth / 2.0f;
            this.unitHeight = this.totalHeight / 2.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.totalHeight;
            this.cell = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_22);
            this.items.add(this.cell);
            this.cellIndex = 1;
            this.cellX = this.unitWidth;
            this.cellY = 0.0f;
            this.cellWidth = this.cellX;
            this.cellHeight = this.totalHeight;
            this.cell = new CollageCell(1, this.cellX, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_23);
            this.items.add(this.cell);
            this.cellIndex = 2;
            this.cellX = 0.0f;
            // The bottom band starts at unitHeight, which is half of totalHeight, and has that
            // same length.
            this.cellY = this.unitHeight;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(2, 0.0f, this.unitHeight, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_24);
            this.items.add(this.cell);
            return this.items;
        } else if (layout == 26) {
            // The whole-area cell is second here, between the left half and the bottom band.
            this.unitWidth = this.totalWidth / 2.0f;
            this.unitHeight = this.totalHeight / 2.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.totalHeight;
            this.cell = new CollageCell(0, 0.0f, 0.0f, this.unitWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_25);
            this.items.add(this.cell);
            this.cellIndex = 1;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.totalHeight;
            // These bounds equal the full extent, as in layouts 23 to 25, but at index 1.
            this.cell = new CollageCell(1, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_26);
            this.items.add(this.cell);
            this.cellIndex = 2;
            this.cellX = 0.0f;
            this.cellY = this.unitHeight;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(2, 0.0f, this.unitHeight, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_27);
            this.items.add(this.cell);
            return this.items;
        } else if (layout == 27) {
            // The bounds are the full-length left half, a top-right quarter, and a full-width
            // bottom band that overlaps the lower part of the left half.
            this.unitWidth = this.totalWidth / 2.0f;
            this.unitHeight = this.totalHeight / 2.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.totalHeight;
            this.cell = new CollageCell(0, 0.0f, 0.0f, this.unitWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_28);
            this.items.add(this.cell);
            this.cellIndex = 1;
            this.cellX = this.unitWidth;
            this.cellY = 0.0f;
            this.cellWidth = this.cellX;
            // unitHeight limits this cell to the top half, so it is the top-right quarter.
            // totalWidth 800 and totalHeight 600 give 400 by 300 at 400 and 0.
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(1, this.cellX, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_29);
            this.items.add(this.cell);
            this.cellIndex = 2;
            this.cellX = 0.0f;
            this.cellY = this.unitHeight;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(2, 0.0f, this.unitHeight, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_30);
            this.items.add(this.cell);
            return this.items;
        } else if (layout == 28) {
            // The bounds are the left half, a full-width top band over it, and the bottom-right
            // quarter.
            this.unitWidth = this.totalWidth / 2.0f;
            this.unitHeight = this.totalHeight / 2.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.totalHeight;
            this.cell = new CollageCell(0, 0.0f, 0.0f, this.unitWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_31);
            this.items.add(this.cell);
            this.cellIndex = 1;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(1, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_32);
            this.items.add(this.cell);
            this.cellIndex = 2;
            this.cellX = this.unitWidth;
            this.cellY = this.unitHeight;
            this.cellWidth = this.cellX;
            // Half in both directions, starting at the midpoint, so this cell is the bottom-right
            // quarter.
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(2, this.cellX, this.unitHeight, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_33);
            this.items.add(this.cell);
            return this.items;
        } else if (layout == 29) {
            // The bounds are a full-width top band, the full-length right half, and the
            // bottom-left quarter.
            this.unitWidth = this.totalWidth / 2.0f;
            this.unitHeight = this.totalHeight / 2.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_34);
            this.items.add(this.cell);
            this.cellIndex = 1;
            this.cellX = this.unitWidth;
            this.cellY = 0.0f;
            this.cellWidth = this.cellX;
            this.cellHeight = this.totalHeight;
            this.cell = new CollageCell(1, this.cellX, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_35);
            this.items.add(this.cell);
            this.cellIndex = 2;
            this.cellX = 0.0f;
            this.cellY = this.unitHeight;
            // unitWidth is read directly for the width. With cellX at 0 it cannot be copied from
            // cellX as the right-half cells are.
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(2, 0.0f, this.unitHeight, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_36);
            this.items.add(this.cell);
            return this.items;
        } else if (layout == 30) {
            // The bounds are the top-left quarter, the full-length right half, and a full-width
            // bottom band, so the band overlaps the lower part of the right half.
            this.unitWidth = this.totalWidth / 2.0f;
            this.unitHeight = this.totalHeight / 2.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth;
            // Both sizes are halves, so the first cell covers only the top-left quarter.
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(0, 0.0f, 0.0f, this.unitWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_37);
            this.items.add(this.cell);
            this.cellIndex = 1;
            this.cellX = this.unitWidth;
            this.cellY = 0.0f;
            this.cellWidth = this.cellX;
            this.cellHeight = this.totalHeight;
            this.cell = new CollageCell(1, this.cellX, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_38);
            this.items.add(this.cell);
            this.cellIndex = 2;
            this.cellX = 0.0f;
            this.cellY = this.unitHeight;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(2, 0.0f, this.unitHeight, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_39);
            this.items.add(this.cell);
            return this.items;
        } else if (layout == 31) {
            // The bounds are a top band, the whole area, and a bottom band. Layout 32 uses the
            // same bounds and differs only in its shape constants.
            this.unitWidth = this.totalWidth / 2.0f;
            this.unitHeight = this.totalHeight / 2.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_40);
            this.items.add(this.cell);
            this.cellIndex = 1;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.totalHeight;
            // The whole-area cell sits between the two bands, and its rectangle contains both of
            // them.
            this.cell = new CollageCell(1, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_41);
            this.items.add(this.cell);
            this.cellIndex = 2;
            this.cellX = 0.0f;
            this.cellY = this.unitHeight;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(2, 0.0f, this.unitHeight, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_42);
            this.items.add(this.cell);
            return this.items;
        } else if (layout == 32) {
            // The bounds match layout 31 exactly. Choosing 32 instead of 31 changes only the
            // PATH_3 shapes applied.
            this.unitWidth = this.totalWidth / 2.0f;
            this.unitHeight = this.totalHeight / 2.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_43);
            this.items.add(this.cell);
            this.cellIndex = 1;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.totalHeight;
            this.cell = new CollageCell(1, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_44);
            this.items.add(this.cell);
            this.cellIndex = 2;
            this.cellX = 0.0f;
            this.cellY = this.unitHeight;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.unitHeight;
            this.cell = new CollageCell(2, 0.0f, this.unitHeight, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_45);
            this.items.add(this.cell);
            return this.items;
        } else if (layout == 33) {
            // The bounds are the left half, the whole area, and the right half. Layouts 34, 35 and
            // 36 repeat these exact bounds, so among the four only the shape constants differ.
            this.unitWidth = this.totalWidth / 2.0f;
            // unitHeight is computed but not read in this branch, because each cell spans the full
            // totalHeight.
            this.unitHeight = this.totalHeight / 2.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.totalHeight;
            this.cell = new CollageCell(0, 0.0f, 0.0f, this.unitWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_46);
            this.items.add(this.cell);
            this.cellIndex = 1;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.totalHeight;
            this.cell = new CollageCell(1, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_47);
            this.items.add(this.cell);
            this.cellIndex = 2;
            this.cellX = this.unitWidth;
            this.cellY = 0.0f;
            this.cellWidth = this.cellX;
            this.cellHeight = this.totalHeight;
            this.cell = new CollageCell(2, this.cellX, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_48);
            this.items.add(this.cell);
            return this.items;
        } else if (layout == 34) {
            // The bounds are the same as layout 33. Only PATH_3_49 to PATH_3_51 set it apart.
            this.unitWidth = this.totalWidth / 2.0f;
            this.unitHeight = this.totalHeight / 2.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.totalHeight;
            this.cell = new CollageCell(0, 0.0f, 0.0f, this.unitWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_49);
            this.items.add(this.cell);
            this.cellIndex = 1;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.totalHeight;
            this.cell = new CollageCell(1, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_50);
            this.items.add(this.cell);
            this.cellIndex = 2;
            this.cellX = this.unitWidth;
            this.cellY = 0.0f;
            this.cellWidth = this.cellX;
            this.cellHeight = this.totalHeight;
            this.cell = new CollageCell(2, this.cellX, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_51);
            this.items.add(this.cell);
            return this.items;
        } else if (layout == 35) {
            // The bounds are again the same as layout 33, with the shapes PATH_3_52 to PATH_3_54.
            this.unitWidth = this.totalWidth / 2.0f;
            this.unitHeight = this.totalHeight / 2.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.totalHeight;
            this.cell = new CollageCell(0, 0.0f, 0.0f, this.unitWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_52);
            this.items.add(this.cell);
            this.cellIndex = 1;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.totalHeight;
            this.cell = new CollageCell(1, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_53);
            this.items.add(this.cell);
            this.cellIndex = 2;
            this.cellX = this.unitWidth;
            this.cellY = 0.0f;
            this.cellWidth = this.cellX;
            this.cellHeight = this.totalHeight;
            this.cell = new CollageCell(2, this.cellX, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_54);
            this.items.add(this.cell);
            return this.items;
        } else if (layout == 36) {
            // The bounds are the same as layout 33 once more, with the shapes PATH_3_55 to
            // PATH_3_57.
            this.unitWidth = this.totalWidth / 2.0f;
            this.unitHeight = this.totalHeight / 2.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.totalHeight;
            this.cell = new CollageCell(0, 0.0f, 0.0f, this.unitWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_55);
            this.items.add(this.cell);
            this.cellIndex = 1;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.totalHeight;
            this.cell = new CollageCell(1, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_56);
            this.items.add(this.cell);
            this.cellIndex = 2;
            // The right half starts at unitWidth and is copied into cellWidth, so it ends at
            // totalWidth.
            this.cellX = this.unitWidth;
            this.cellY = 0.0f;
            this.cellWidth = this.cellX;
            this.cellHeight = this.totalHeight;
            this.cell = new CollageCell(2, this.cellX, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_57);
            this.items.add(this.cell);
            return this.items;
        } else if (layout == 37) {
            // unitWidth is a fifth of totalWidth and unitHeight a sixth of totalHeight. With totalWidth 500
            // and totalHeight 600, the first two cells are 300 by 500, starting at 0 and 200 along
            // totalWidth, so they overlap by 100. The third is 500 by 200, starting 400 along
            // totalHeight, over the end of both.
            this.unitWidth = this.totalWidth / 5.0f;
            this.unitHeight = this.totalHeight / 6.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth * 3.0f;
            // Two units times 2.5 is five sixths of totalHeight, so both upper cells end one sixth
            // below the top of the bottom band.
            this.cellHeight = (this.unitHeight * 2.0f) * 2.5f;
            this.cell = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_58);
            this.items.add(this.cell);
            this.cellIndex = 1;
            // Two fifths across. With a width of three fifths, the second cell ends at the right
            // edge.
            this.cellX = this.unitWidth * 2.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth * 3.0f;
            this.cellHeight = (this.unitHeight * 2.0f) * 2.5f;
            this.cell = new CollageCell(1, this.cellX, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_59);
            this.items.add(this.cell);
            this.cellIndex = 2;
            this.cellX = 0.0f;
            // The band starts at four sixths of totalHeight and its length of two sixths takes it
            // to the bottom edge.
            this.cellY = this.unitHeight * 4.0f;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.unitHeight * 2.0f;
            this.cell = new CollageCell(2, 0.0f, this.cellY, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_60);
            this.items.add(this.cell);
            return this.items;
        } else if (layout == 38) {
            // unitWidth is the full totalWidth here, not a fraction. With totalHeight 600 the rows are
            // 200, 400 and 200 long, starting at 0, 100 and 400, so the middle row overlaps both
            // others.
            this.unitWidth = this.totalWidth;
            // Sixths of totalHeight set all three rows, while every row spans the full width.
            this.unitHeight = this.totalHeight / 6.0f;
            this.cellIndex = 0;
            this.cellX = 0.0f;
            this.cellY = 0.0f;
            this.cellWidth = this.unitWidth;
            this.cellHeight = this.unitHeight * 2.0f;
            this.cell = new CollageCell(0, 0.0f, 0.0f, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_61);
            this.items.add(this.cell);
            this.cellIndex = 1;
            this.cellX = 0.0f;
            this.cellY = this.unitHeight;
            this.cellWidth = this.totalWidth;
            // Four sixths long, starting one sixth down, so this row ends at five sixths.
            this.cellHeight = (this.unitHeight * 2.0f) * 2.0f;
            this.cell = new CollageCell(1, 0.0f, this.unitHeight, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_62);
            this.items.add(this.cell);
            this.cellIndex = 2;
            this.cellX = 0.0f;
            // Four sixths, so the last row starts two thirds down and its two sixths take it to
            // the bottom edge.
            this.cellY = (this.unitHeight * 2.0f) * 2.0f;
            this.cellWidth = this.totalWidth;
            this.cellHeight = this.unitHeight * 2.0f;
            this.cell = new CollageCell(2, 0.0f, this.cellY, this.cellWidth, this.cellHeight);
            this.cell.setShape(FrameShape.PATH_3_63);
            this.items.add(this.cell);
            return this.items;
        } else {
            // Any number outside 1 to 38, zero and negatives included, ends here. The list was
            // already cleared above, so an invalid number still empties the list returned by an
            // earlier call.
            return null;
        }
        // Only layouts 1 to 12 reach this point. Each of them builds its third cell into
        // cell without adding it, so this add is what gives them three items. Layouts 13
        // to 38 add their own third cell and return early. Letting them fall through here would
        // list their last cell twice.
        this.items.add(this.cell);
        // The list returned is the shared items field, not a copy, so the next call to buildShapes
        // clears and refills it.
        return this.items;
    }
}
