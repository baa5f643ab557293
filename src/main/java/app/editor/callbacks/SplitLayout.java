package app.editor.callbacks;

import java.util.ArrayList;

/**
 * Lays eight tiles out over a region that is totalWidth long on one axis and totalHeight long on the
 * other. Inherited fields are used as scratch for tile values, so after each call they hold
 * whatever the last tile built.
 */
public class SplitLayout extends ShapeGroup {

    /**
     * Both extents go to the superclass, and every tile position and span below comes from them.
     * If either is zero, every tile on that axis has zero size.
     */
    public SplitLayout(float totalWidth, float totalHeight) {
        super(totalWidth, totalHeight);
    }

    /**
     * Fills the item list with the eight tiles of the given layout number.
     * Returns null for an unknown layout number.
     */
    public ArrayList<CollageCell> buildTiles(int number) {
        // Clearing first means an unknown number leaves the list empty, not holding the previous
        // layout. The returned list is this same field, so each call replaces what an earlier
        // caller was given.
        items.clear();
        if (number == 1) {
            // Layout 1 has three bands along totalHeight, each a third long. The outer bands hold
            // three equal tiles and the middle band holds two halves. For 900 by 600, unitWidth is
            // 300 and unitHeight is 200.
            unitWidth = totalWidth / 3.0f;
            unitHeight = totalHeight / 3.0f;
            cellIndex = 0;
            cellX = 0;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            // cellX is the start along
            // totalWidth, cellY is the start along totalHeight, cellWidth is the span along totalWidth and
            // cellHeight is the span along totalHeight. Every branch passes them in this order.
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 1;
            cellX = unitWidth;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 2;
            // This starts the last third at totalWidth minus one third, so the tile ends at
            // totalWidth. For 900 it starts at 600.
            cellX = totalWidth - unitWidth;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            // The middle band has only two tiles, each totalWidth / 2 long. Index 3 starts at 0 and
            // index 4 at 450 for 900.
            cellIndex = 3;
            cellX = 0;
            cellY = unitHeight;
            cellWidth = totalWidth / 2.0f;
            cellHeight = unitHeight;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 4;
            cellX = totalWidth / 2.0f;
            cellY = unitHeight;
            cellWidth = totalWidth / 2.0f;
            cellHeight = unitHeight;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 5;
            cellX = 0;
            // The last band starts at totalHeight minus unitHeight. For 600 that is 400, and it runs to
            // 600.
            cellY = totalHeight - unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 6;
            cellX = unitWidth;
            cellY = totalHeight - unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 7;
            cellX = totalWidth - unitWidth;
            cellY = totalHeight - unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

        } else if (number == 2) {

            // Layout 2 is a ring of pairs. Indices 0 and 1 are quarter-wide tiles filling half of
            // totalHeight. 2 and 3 stack in the far half. 4 and 5 stack under the near half. 6 and 7
            // are quarter-wide tiles in the far lower half. unitWidth and unitHeight are zeroed even
            // though no tile here reads them.
            unitWidth = 0;
            unitHeight = 0;
            cellIndex = 0;
            cellX = 0;
            cellY = 0;
            cellWidth = totalWidth / 4.0f;
            cellHeight = totalHeight / 2.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 1;
            cellX = totalWidth / 4.0f;
            cellY = 0;
            cellWidth = totalWidth / 4.0f;
            cellHeight = totalHeight / 2.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 2;
            // Indices 2 and 3 share start and span along totalWidth and differ only in totalHeight
            // start: 0 and totalHeight / 4.
            cellX = totalWidth / 2.0f;
            cellY = 0;
            cellWidth = totalWidth / 2.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 3;
            cellX = totalWidth / 2.0f;
            cellY = totalHeight / 4.0f;
            cellWidth = totalWidth / 2.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            // Indices 4 and 5 start at totalHeight / 2 and totalHeight * 3 / 4, so together they fill the
            // near half down to totalHeight.
            cellIndex = 4;
            cellX = 0;
            cellY = totalHeight / 2.0f;
            cellWidth = totalWidth / 2.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 5;
            cellX = 0;
            cellY = totalHeight - totalHeight / 4.0f;
            cellWidth = totalWidth / 2.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            // Indices 6 and 7 start at totalWidth / 2 and totalWidth * 3 / 4, each a quarter long.
            // For 800 they start at 400 and 600.
            cellIndex = 6;
            cellX = totalWidth / 2.0f;
            cellY = totalHeight / 2.0f;
            cellWidth = totalWidth / 4.0f;
            cellHeight = totalHeight / 2.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 7;
            cellX = totalWidth - totalWidth / 4.0f;
            cellY = totalHeight / 2.0f;
            cellWidth = totalWidth / 4.0f;
            cellHeight = totalHeight / 2.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

        } else if (number == 3) {

            // Layout 3 has three columns along totalWidth. The outer columns hold three tiles a
            // third of totalHeight long. The middle column holds two halves. Indices run down the
            // first column, then the middle, then the last.
            unitWidth = 0;
            unitHeight = 0;
            cellIndex = 0;
            cellX = 0;
            cellY = 0;
            cellWidth = totalWidth / 3.0f;
            cellHeight = totalHeight / 3.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 1;
            cellX = 0;
            cellY = totalHeight / 3.0f;
            cellWidth = totalWidth / 3.0f;
            cellHeight = totalHeight / 3.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 2;
            cellX = 0;
            cellY = totalHeight - totalHeight / 3.0f;
            cellWidth = totalWidth / 3.0f;
            cellHeight = totalHeight / 3.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 3;
            // The middle column uses halves of totalHeight. For 600, indices 3 and 4 start at 0 and
            // 300, each 300 long.
            cellX = totalWidth / 3.0f;
            cellY = 0;
            cellWidth = totalWidth / 3.0f;
            cellHeight = totalHeight / 2.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 4;
            cellX = totalWidth / 3.0f;
            cellY = totalHeight / 2.0f;
            cellWidth = totalWidth / 3.0f;
            cellHeight = totalHeight / 2.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            // The last column starts at totalWidth minus a third. For 900 that is 600.
            cellIndex = 5;
            cellX = totalWidth - totalWidth / 3.0f;
            cellY = 0;
            cellWidth = totalWidth / 3.0f;
            cellHeight = totalHeight / 3.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 6;
            cellX = totalWidth - totalWidth / 3.0f;
            cellY = totalHeight / 3.0f;
            cellWidth = totalWidth / 3.0f;
            cellHeight = totalHeight / 3.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 7;
            cellX = totalWidth - totalWidth / 3.0f;
            cellY = totalHeight - totalHeight / 3.0f;
            cellWidth = totalWidth / 3.0f;
            cellHeight = totalHeight / 3.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

        } else if (number == 4) {

            // Layout 4 has three bands along totalHeight, a quarter, a half and a quarter long. The
            // first band is a half and two quarters. The middle band is two halves. The last band
            // is two quarters then a half.
            unitWidth = 0;
            unitHeight = 0;
            cellIndex = 0;
            cellX = 0;
            cellY = 0;
            cellWidth = totalWidth / 2.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 1;
            cellX = totalWidth / 2.0f;
            cellY = 0;
            cellWidth = totalWidth / 4.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 2;
            cellX = totalWidth - totalWidth / 4.0f;
            cellY = 0;
            cellWidth = totalWidth / 4.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            // The middle band starts at totalHeight / 4 and is totalHeight / 2 long. For 600 it runs from
            // 150 to 450.
            cellIndex = 3;
            cellX = 0;
            cellY = totalHeight / 4.0f;
            cellWidth = totalWidth / 2.0f;
            cellHeight = totalHeight / 2.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 4;
            cellX = totalWidth / 2.0f;
            cellY = totalHeight / 4.0f;
            cellWidth = totalWidth / 2.0f;
            cellHeight = totalHeight / 2.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            // The last band mirrors the first: quarters at 0 and totalWidth / 4, then a half at
            // totalWidth / 2.
            cellIndex = 5;
            cellX = 0;
            cellY = totalHeight - totalHeight / 4.0f;
            cellWidth = totalWidth / 4.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 6;
            cellX = totalWidth / 4.0f;
            cellY = totalHeight - totalHeight / 4.0f;
            cellWidth = totalWidth / 4.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 7;
            cellX = totalWidth / 2.0f;
            cellY = totalHeight - totalHeight / 4.0f;
            cellWidth = totalWidth / 2.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

        } else if (number == 5) {

            // Layout 5 indices do not follow position order. In the first column, index 0 is the
            // lower half and indices 1 and 2 are the quarters above it, in reverse. Anything that
            // maps indices to places must follow these values, not assume reading order.
            unitWidth = 0;
            unitHeight = 0;
            cellIndex = 0;
            cellX = 0;
            cellY = totalHeight / 2.0f;
            cellWidth = totalWidth / 4.0f;
            cellHeight = totalHeight / 2.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 1;
            cellX = 0;
            cellY = totalHeight / 4.0f;
            cellWidth = totalWidth / 4.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 2;
            cellX = 0;
            cellY = 0;
            cellWidth = totalWidth / 4.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            // Indices 3 and 4 fill the centre column, half of totalWidth wide, starting at
            // totalWidth / 4. For 800 that column runs from 200 to 600.
            cellIndex = 3;
            cellX = totalWidth / 4.0f;
            cellY = 0;
            cellWidth = totalWidth / 2.0f;
            cellHeight = totalHeight / 2.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 4;
            cellX = totalWidth / 4.0f;
            cellY = totalHeight / 2.0f;
            cellWidth = totalWidth / 2.0f;
            cellHeight = totalHeight / 2.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            // The last column is also out of order. Index 5 is the final quarter of totalHeight, index
            // 6 the quarter before it, and index 7 the first half.
            cellIndex = 5;
            cellX = totalWidth - totalWidth / 4.0f;
            cellY = totalHeight - totalHeight / 4.0f;
            cellWidth = totalWidth / 4.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 6;
            cellX = totalWidth - totalWidth / 4.0f;
            cellY = totalHeight / 2.0f;
            cellWidth = totalWidth / 4.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 7;
            cellX = totalWidth - totalWidth / 4.0f;
            cellY = 0;
            cellWidth = totalWidth / 4.0f;
            cellHeight = totalHeight / 2.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

        } else if (number == 6) {

            // Layout 6 splits totalWidth at two thirds, held in unitWidth. For 900, unitWidth is 600.
            // The first four tiles form a two-by-two grid 300 wide in the first half of totalHeight.
            unitWidth = totalWidth * 2.0f / 3.0f;
            unitHeight = 0;
            cellIndex = 0;
            cellX = 0;
            cellY = 0;
            cellWidth = unitWidth / 2.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 1;
            cellX = unitWidth / 2.0f;
            cellY = 0;
            cellWidth = unitWidth / 2.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 2;
            cellX = 0;
            cellY = totalHeight / 4.0f;
            cellWidth = unitWidth / 2.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 3;
            cellX = unitWidth / 2.0f;
            cellY = totalHeight / 4.0f;
            cellWidth = unitWidth / 2.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            // Index 4 spans the whole two-thirds part along totalWidth and the second half of
            // totalHeight.
            cellIndex = 4;
            cellX = 0;
            cellY = totalHeight / 2.0f;
            cellWidth = unitWidth;
            cellHeight = totalHeight / 2.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            // Indices 5 to 7 fill the last third of totalWidth, each a third of totalHeight long. These
            // values match the last column of layout 3.
            cellIndex = 5;
            cellX = totalWidth - totalWidth / 3.0f;
            cellY = 0;
            cellWidth = totalWidth / 3.0f;
            cellHeight = totalHeight / 3.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 6;
            cellX = totalWidth - totalWidth / 3.0f;
            cellY = totalHeight / 3.0f;
            cellWidth = totalWidth / 3.0f;
            cellHeight = totalHeight / 3.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 7;
            cellX = totalWidth - totalWidth / 3.0f;
            cellY = totalHeight - totalHeight / 3.0f;
            cellWidth = totalWidth / 3.0f;
            cellHeight = totalHeight / 3.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

        } else if (number == 7) {

            // Layout 7 is a grid with two columns along totalWidth and four rows along totalHeight.
            // Indices go across each row before moving to the next.
            unitWidth = 0;
            unitHeight = 0;
            cellIndex = 0;
            cellX = 0;
            cellY = 0;
            cellWidth = totalWidth / 2.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 1;
            cellX = totalWidth / 2.0f;
            cellY = 0;
            cellWidth = totalWidth / 2.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 2;
            cellX = 0;
            cellY = totalHeight / 4.0f;
            cellWidth = totalWidth / 2.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 3;
            cellX = totalWidth / 2.0f;
            cellY = totalHeight / 4.0f;
            cellWidth = totalWidth / 2.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 4;
            cellX = 0;
            cellY = totalHeight / 2.0f;
            cellWidth = totalWidth / 2.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 5;
            cellX = totalWidth / 2.0f;
            cellY = totalHeight / 2.0f;
            cellWidth = totalWidth / 2.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 6;
            cellX = 0;
            cellY = totalHeight - totalHeight / 4.0f;
            cellWidth = totalWidth / 2.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 7;
            cellX = totalWidth / 2.0f;
            cellY = totalHeight - totalHeight / 4.0f;
            cellWidth = totalWidth / 2.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

        } else if (number == 8) {

            // Layout 8 is a grid with four columns along totalWidth and two rows along totalHeight.
            // Indices 0 to 3 fill the first row and 4 to 7 the second.
            unitWidth = 0;
            unitHeight = 0;
            cellIndex = 0;
            cellX = 0;
            cellY = 0;
            cellWidth = totalWidth / 4.0f;
            cellHeight = totalHeight / 2.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 1;
            cellX = totalWidth / 4.0f;
            cellY = 0;
            cellWidth = totalWidth / 4.0f;
            cellHeight = totalHeight / 2.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 2;
            cellX = totalWidth / 2.0f;
            cellY = 0;
            cellWidth = totalWidth / 4.0f;
            cellHeight = totalHeight / 2.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 3;
            cellX = totalWidth - totalWidth / 4.0f;
            cellY = 0;
            cellWidth = totalWidth / 4.0f;
            cellHeight = totalHeight / 2.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 4;
            cellX = 0;
            cellY = totalHeight / 2.0f;
            cellWidth = totalWidth / 4.0f;
            cellHeight = totalHeight / 2.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 5;
            cellX = totalWidth / 4.0f;
            cellY = totalHeight / 2.0f;
            cellWidth = totalWidth / 4.0f;
            cellHeight = totalHeight / 2.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 6;
            cellX = totalWidth / 2.0f;
            cellY = totalHeight / 2.0f;
            cellWidth = totalWidth / 4.0f;
            cellHeight = totalHeight / 2.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 7;
            cellX = totalWidth - totalWidth / 4.0f;
            cellY = totalHeight / 2.0f;
            cellWidth = totalWidth / 4.0f;
            cellHeight = totalHeight / 2.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

        } else if (number == 9) {

            // Layout 9 index 0 covers the first half of totalWidth and the first two thirds of
            // totalHeight. For 600 it is 400 long on the totalHeight axis.
            unitWidth = 0;
            unitHeight = 0;
            cellIndex = 0;
            cellX = 0;
            cellY = 0;
            cellWidth = totalWidth / 2.0f;
            cellHeight = totalHeight / 3.0f * 2.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            // Indices 1 to 4 form a two-by-two grid of quarter-wide, third-long tiles beside index
            // 0. 1 and 2 come first, then 3 and 4 one third further along totalHeight.
            cellIndex = 1;
            cellX = totalWidth / 2.0f;
            cellY = 0;
            cellWidth = totalWidth / 4.0f;
            cellHeight = totalHeight / 3.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 2;
            cellX = totalWidth - totalWidth / 4.0f;
            cellY = 0;
            cellWidth = totalWidth / 4.0f;
            cellHeight = totalHeight / 3.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 3;
            cellX = totalWidth / 2.0f;
            cellY = totalHeight / 3.0f;
            cellWidth = totalWidth / 4.0f;
            cellHeight = totalHeight / 3.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 4;
            cellX = totalWidth - totalWidth / 4.0f;
            cellY = totalHeight / 3.0f;
            cellWidth = totalWidth / 4.0f;
            cellHeight = totalHeight / 3.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            // The last third of totalHeight holds three equal tiles. These match the last row of
            // layout 3, with the axes swapped.
            cellIndex = 5;
            cellX = 0;
            cellY = totalHeight - totalHeight / 3.0f;
            cellWidth = totalWidth / 3.0f;
            cellHeight = totalHeight / 3.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 6;
            cellX = totalWidth / 3.0f;
            cellY = totalHeight - totalHeight / 3.0f;
            cellWidth = totalWidth / 3.0f;
            cellHeight = totalHeight / 3.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 7;
            cellX = totalWidth - totalWidth / 3.0f;
            cellY = totalHeight - totalHeight / 3.0f;
            cellWidth = totalWidth / 3.0f;
            cellHeight = totalHeight / 3.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

        } else if (number == 10) {

            // Layout 10 begins with a column of three thirds along totalHeight in the first third of
            // totalWidth. The remaining two thirds hold one wide tile over the first half of
            // totalHeight and a two-by-two grid of quarters after it.
            unitWidth = 0;
            unitHeight = 0;
            cellIndex = 0;
            cellX = 0;
            cellY = 0;
            cellWidth = totalWidth / 3.0f;
            cellHeight = totalHeight / 3.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 1;
            cellX = 0;
            cellY = totalHeight / 3.0f;
            cellWidth = totalWidth / 3.0f;
            cellHeight = totalHeight / 3.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 2;
            cellX = 0;
            cellY = totalHeight - totalHeight / 3.0f;
            cellWidth = totalWidth / 3.0f;
            cellHeight = totalHeight / 3.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            // Index 3 is two thirds of totalWidth wide and half of totalHeight long. For 900 by 600 it
            // starts at 300 and is 600 by 300.
            cellIndex = 3;
            cellX = totalWidth / 3.0f;
            cellY = 0;
            cellWidth = totalWidth / 3.0f * 2.0f;
            cellHeight = totalHeight / 2.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            // Indices 4 to 7 are each a third wide and a quarter long. They start at totalHeight / 2
            // and totalHeight * 3 / 4.
            cellIndex = 4;
            cellX = totalWidth / 3.0f;
            cellY = totalHeight / 2.0f;
            cellWidth = totalWidth / 3.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 5;
            cellX = totalWidth - totalWidth / 3.0f;
            cellY = totalHeight / 2.0f;
            cellWidth = totalWidth / 3.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 6;
            cellX = totalWidth / 3.0f;
            cellY = totalHeight - totalHeight / 4.0f;
            cellWidth = totalWidth / 3.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 7;
            cellX = totalWidth - totalWidth / 3.0f;
            cellY = totalHeight - totalHeight / 4.0f;
            cellWidth = totalWidth / 3.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

        } else if (number == 11) {

            // Layout 11 starts with a full row of three thirds over the first third of totalHeight.
            // The rest is split at totalWidth / 2: a two-by-two grid of quarters on one side and
            // one large tile on the other.
            unitWidth = 0;
            unitHeight = 0;
            cellIndex = 0;
            cellX = 0;
            cellY = 0;
            cellWidth = totalWidth / 3.0f;
            cellHeight = totalHeight / 3.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 1;
            cellX = totalWidth / 3.0f;
            cellY = 0;
            cellWidth = totalWidth / 3.0f;
            cellHeight = totalHeight / 3.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 2;
            cellX = totalWidth - totalWidth / 3.0f;
            cellY = 0;
            cellWidth = totalWidth / 3.0f;
            cellHeight = totalHeight / 3.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            // Index 3 covers the last two thirds of totalHeight, starting at totalHeight / 3. For 600 it
            // runs from 200 to 600.
            cellIndex = 3;
            cellX = totalWidth / 2.0f;
            cellY = totalHeight / 3.0f;
            cellWidth = totalWidth / 2.0f;
            cellHeight = totalHeight / 3.0f * 2.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            // Indices 4 to 7 are quarter-wide tiles, a third of totalHeight long, beside index 3. 4
            // and 5 come first, then 6 and 7 at the last third.
            cellIndex = 4;
            cellX = 0;
            cellY = totalHeight / 3.0f;
            cellWidth = totalWidth / 4.0f;
            cellHeight = totalHeight / 3.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 5;
            cellX = totalWidth / 4.0f;
            cellY = totalHeight / 3.0f;
            cellWidth = totalWidth / 4.0f;
            cellHeight = totalHeight / 3.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 6;
            cellX = 0;
            cellY = totalHeight - totalHeight / 3.0f;
            cellWidth = totalWidth / 4.0f;
            cellHeight = totalHeight / 3.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 7;
            cellX = totalWidth / 4.0f;
            cellY = totalHeight - totalHeight / 3.0f;
            cellWidth = totalWidth / 4.0f;
            cellHeight = totalHeight / 3.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

        } else if (number == 12) {

            // Layout 12 stacks indices 0 and 1 in the first two thirds of totalWidth. Indices 2 and
            // 3 sit under them at the last quarter of totalHeight. Indices 4 to 7 fill the last third
            // of totalWidth, each a quarter of totalHeight long.
            unitWidth = 0;
            unitHeight = 0;
            cellIndex = 0;
            cellX = 0;
            cellY = 0;
            cellWidth = totalWidth / 3.0f * 2.0f;
            // The totalHeight-axis span of index 0 is three quarters of totalHeight, halved. For totalHeight
            // 800 that is 300.
            cellHeight = (totalHeight / 4.0f) * 3.0f;
            cellHeight = cellHeight / 2.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 1;
            // unitHeight is set here, inside the tile sequence, and only indices 1's start and span
            // read it. For totalHeight 800, unitHeight is 200, so index 1 starts at 300 and spans 300.
            unitHeight = totalHeight / 4.0f;
            cellX = 0;
            cellY = unitHeight * 3.0f;
            cellY = cellY / 2.0f;
            cellWidth = totalWidth / 3.0f * 2.0f;
            cellHeight = unitHeight * 3.0f;
            cellHeight = cellHeight / 2.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            // Indices 2 and 3 start at three quarters of totalHeight and split the first two thirds of
            // totalWidth into thirds.
            cellIndex = 2;
            cellX = 0;
            cellY = totalHeight - totalHeight / 4.0f;
            cellWidth = totalWidth / 3.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 3;
            cellX = totalWidth / 3.0f;
            cellY = totalHeight - totalHeight / 4.0f;
            cellWidth = totalWidth / 3.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            // Indices 4 to 7 share the same start along totalWidth and step through totalHeight in
            // quarters: 0, 1/4, 1/2 and 3/4.
            cellIndex = 4;
            cellX = totalWidth - totalWidth / 3.0f;
            cellY = 0;
            cellWidth = totalWidth / 3.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 5;
            cellX = totalWidth - totalWidth / 3.0f;
            cellY = totalHeight / 4.0f;
            cellWidth = totalWidth / 3.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 6;
            cellX = totalWidth - totalWidth / 3.0f;
            cellY = totalHeight / 2.0f;
            cellWidth = totalWidth / 3.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

            cellIndex = 7;
            cellX = totalWidth - totalWidth / 3.0f;
            cellY = totalHeight - totalHeight / 4.0f;
            cellWidth = totalWidth / 3.0f;
            cellHeight = totalHeight / 4.0f;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            items.add(cell);

        } else if (number == 13) {

            // Layout 13 gives every quadrant two tiles with identical positions and spans. Indices
            // 0 and 1 share the first quadrant, 2 and 3 the next along totalWidth, 4 and 5 the next
            // along totalHeight, and 6 and 7 the last. Each tile in a pair differs only by its
            // shape.
            unitWidth = totalWidth / 2.0f;
            unitHeight = totalHeight / 2.0f;
            cellIndex = 0;
            cellX = 0;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            // The shape is the only thing that tells paired tiles apart. Dropping or
            // reordering these calls leaves two tiles with identical values.
            cell.setShape(FrameShape.PATH_8_1);
            items.add(cell);

            // cellX and cellY are set again to 0 even though they already hold 0. This keeps each
            // block self-contained.
            cellIndex = 1;
            cellX = 0;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(FrameShape.PATH_8_2);
            items.add(cell);

            cellIndex = 2;
            cellX = unitWidth;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(FrameShape.PATH_8_3);
            items.add(cell);

            cellIndex = 3;
            cellX = unitWidth;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(FrameShape.PATH_8_4);
            items.add(cell);

            cellIndex = 4;
            cellX = 0;
            cellY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(FrameShape.PATH_8_5);
            items.add(cell);

            cellIndex = 5;
            cellX = 0;
            cellY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(FrameShape.PATH_8_6);
            items.add(cell);

            cellIndex = 6;
            cellX = unitWidth;
            cellY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(FrameShape.PATH_8_7);
            items.add(cell);

            cellIndex = 7;
            cellX = unitWidth;
            cellY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            cell = new CollageCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            cell.setShape(FrameShape.PATH_8_8);
            items.add(cell);

        } else {
            // Returning here skips the items field, which the clear above has already emptied. The
            // scratch fields keep the values from the previous call.
            return null;
        }
        // For every known number the list holds exactly eight tiles, with indices 0 to 7 in the
        // order added.
        return items;
    }
}
