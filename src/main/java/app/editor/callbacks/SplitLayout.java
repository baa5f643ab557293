package app.editor.callbacks;

import java.util.ArrayList;

/**
 * Lays eight tiles out over a region that is tiltAngle long on one axis and opacity long on the
 * other. Inherited fields are used as scratch for tile values, so after each call they hold
 * whatever the last tile built.
 */
public class SplitLayout extends ShapeGroup {

    /**
     * Both extents go to the superclass, and every tile position and span below comes from them.
     * If either is zero, every tile on that axis has zero size.
     */
    public SplitLayout(float tiltAngle, float opacity) {
        super(tiltAngle, opacity);
    }

    /**
     * Fills the item list with the eight tiles of the given layout number.
     * Returns null for an unknown layout number.
     */
    public ArrayList<StickerItem> buildTiles(int number) {
        // Clearing first means an unknown number leaves the list empty, not holding the previous
        // layout. The returned list is this same field, so each call replaces what an earlier
        // caller was given.
        items.clear();
        if (number == 1) {
            // Layout 1 has three bands along opacity, each a third long. The outer bands hold
            // three equal tiles and the middle band holds two halves. For 900 by 600, offsetX is
            // 300 and rotation is 200.
            offsetX = tiltAngle / 3.0f;
            rotation = opacity / 3.0f;
            selectedIndex = 0;
            height = 0;
            scale = 0;
            width = offsetX;
            offsetY = rotation;
            // The field names do not match the argument roles. height is the start along
            // tiltAngle, scale is the start along opacity, width is the span along tiltAngle and
            // offsetY is the span along opacity. Every branch passes them in this order.
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 1;
            height = offsetX;
            scale = 0;
            width = offsetX;
            offsetY = rotation;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 2;
            // This starts the last third at tiltAngle minus one third, so the tile ends at
            // tiltAngle. For 900 it starts at 600.
            height = tiltAngle - offsetX;
            scale = 0;
            width = offsetX;
            offsetY = rotation;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            // The middle band has only two tiles, each tiltAngle / 2 long. Index 3 starts at 0 and
            // index 4 at 450 for 900.
            selectedIndex = 3;
            height = 0;
            scale = rotation;
            width = tiltAngle / 2.0f;
            offsetY = rotation;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 4;
            height = tiltAngle / 2.0f;
            scale = rotation;
            width = tiltAngle / 2.0f;
            offsetY = rotation;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 5;
            height = 0;
            // The last band starts at opacity minus rotation. For 600 that is 400, and it runs to
            // 600.
            scale = opacity - rotation;
            width = offsetX;
            offsetY = rotation;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 6;
            height = offsetX;
            scale = opacity - rotation;
            width = offsetX;
            offsetY = rotation;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 7;
            height = tiltAngle - offsetX;
            scale = opacity - rotation;
            width = offsetX;
            offsetY = rotation;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

        } else if (number == 2) {

            // Layout 2 is a ring of pairs. Indices 0 and 1 are quarter-wide tiles filling half of
            // opacity. 2 and 3 stack in the far half. 4 and 5 stack under the near half. 6 and 7
            // are quarter-wide tiles in the far lower half. offsetX and rotation are zeroed even
            // though no tile here reads them.
            offsetX = 0;
            rotation = 0;
            selectedIndex = 0;
            height = 0;
            scale = 0;
            width = tiltAngle / 4.0f;
            offsetY = opacity / 2.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 1;
            height = tiltAngle / 4.0f;
            scale = 0;
            width = tiltAngle / 4.0f;
            offsetY = opacity / 2.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 2;
            // Indices 2 and 3 share start and span along tiltAngle and differ only in opacity
            // start: 0 and opacity / 4.
            height = tiltAngle / 2.0f;
            scale = 0;
            width = tiltAngle / 2.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 3;
            height = tiltAngle / 2.0f;
            scale = opacity / 4.0f;
            width = tiltAngle / 2.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            // Indices 4 and 5 start at opacity / 2 and opacity * 3 / 4, so together they fill the
            // near half down to opacity.
            selectedIndex = 4;
            height = 0;
            scale = opacity / 2.0f;
            width = tiltAngle / 2.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 5;
            height = 0;
            scale = opacity - opacity / 4.0f;
            width = tiltAngle / 2.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            // Indices 6 and 7 start at tiltAngle / 2 and tiltAngle * 3 / 4, each a quarter long.
            // For 800 they start at 400 and 600.
            selectedIndex = 6;
            height = tiltAngle / 2.0f;
            scale = opacity / 2.0f;
            width = tiltAngle / 4.0f;
            offsetY = opacity / 2.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 7;
            height = tiltAngle - tiltAngle / 4.0f;
            scale = opacity / 2.0f;
            width = tiltAngle / 4.0f;
            offsetY = opacity / 2.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

        } else if (number == 3) {

            // Layout 3 has three columns along tiltAngle. The outer columns hold three tiles a
            // third of opacity long. The middle column holds two halves. Indices run down the
            // first column, then the middle, then the last.
            offsetX = 0;
            rotation = 0;
            selectedIndex = 0;
            height = 0;
            scale = 0;
            width = tiltAngle / 3.0f;
            offsetY = opacity / 3.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 1;
            height = 0;
            scale = opacity / 3.0f;
            width = tiltAngle / 3.0f;
            offsetY = opacity / 3.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 2;
            height = 0;
            scale = opacity - opacity / 3.0f;
            width = tiltAngle / 3.0f;
            offsetY = opacity / 3.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 3;
            // The middle column uses halves of opacity. For 600, indices 3 and 4 start at 0 and
            // 300, each 300 long.
            height = tiltAngle / 3.0f;
            scale = 0;
            width = tiltAngle / 3.0f;
            offsetY = opacity / 2.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 4;
            height = tiltAngle / 3.0f;
            scale = opacity / 2.0f;
            width = tiltAngle / 3.0f;
            offsetY = opacity / 2.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            // The last column starts at tiltAngle minus a third. For 900 that is 600.
            selectedIndex = 5;
            height = tiltAngle - tiltAngle / 3.0f;
            scale = 0;
            width = tiltAngle / 3.0f;
            offsetY = opacity / 3.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 6;
            height = tiltAngle - tiltAngle / 3.0f;
            scale = opacity / 3.0f;
            width = tiltAngle / 3.0f;
            offsetY = opacity / 3.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 7;
            height = tiltAngle - tiltAngle / 3.0f;
            scale = opacity - opacity / 3.0f;
            width = tiltAngle / 3.0f;
            offsetY = opacity / 3.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

        } else if (number == 4) {

            // Layout 4 has three bands along opacity, a quarter, a half and a quarter long. The
            // first band is a half and two quarters. The middle band is two halves. The last band
            // is two quarters then a half.
            offsetX = 0;
            rotation = 0;
            selectedIndex = 0;
            height = 0;
            scale = 0;
            width = tiltAngle / 2.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 1;
            height = tiltAngle / 2.0f;
            scale = 0;
            width = tiltAngle / 4.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 2;
            height = tiltAngle - tiltAngle / 4.0f;
            scale = 0;
            width = tiltAngle / 4.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            // The middle band starts at opacity / 4 and is opacity / 2 long. For 600 it runs from
            // 150 to 450.
            selectedIndex = 3;
            height = 0;
            scale = opacity / 4.0f;
            width = tiltAngle / 2.0f;
            offsetY = opacity / 2.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 4;
            height = tiltAngle / 2.0f;
            scale = opacity / 4.0f;
            width = tiltAngle / 2.0f;
            offsetY = opacity / 2.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            // The last band mirrors the first: quarters at 0 and tiltAngle / 4, then a half at
            // tiltAngle / 2.
            selectedIndex = 5;
            height = 0;
            scale = opacity - opacity / 4.0f;
            width = tiltAngle / 4.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 6;
            height = tiltAngle / 4.0f;
            scale = opacity - opacity / 4.0f;
            width = tiltAngle / 4.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 7;
            height = tiltAngle / 2.0f;
            scale = opacity - opacity / 4.0f;
            width = tiltAngle / 2.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

        } else if (number == 5) {

            // Layout 5 indices do not follow position order. In the first column, index 0 is the
            // lower half and indices 1 and 2 are the quarters above it, in reverse. Anything that
            // maps indices to places must follow these values, not assume reading order.
            offsetX = 0;
            rotation = 0;
            selectedIndex = 0;
            height = 0;
            scale = opacity / 2.0f;
            width = tiltAngle / 4.0f;
            offsetY = opacity / 2.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 1;
            height = 0;
            scale = opacity / 4.0f;
            width = tiltAngle / 4.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 2;
            height = 0;
            scale = 0;
            width = tiltAngle / 4.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            // Indices 3 and 4 fill the centre column, half of tiltAngle wide, starting at
            // tiltAngle / 4. For 800 that column runs from 200 to 600.
            selectedIndex = 3;
            height = tiltAngle / 4.0f;
            scale = 0;
            width = tiltAngle / 2.0f;
            offsetY = opacity / 2.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 4;
            height = tiltAngle / 4.0f;
            scale = opacity / 2.0f;
            width = tiltAngle / 2.0f;
            offsetY = opacity / 2.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            // The last column is also out of order. Index 5 is the final quarter of opacity, index
            // 6 the quarter before it, and index 7 the first half.
            selectedIndex = 5;
            height = tiltAngle - tiltAngle / 4.0f;
            scale = opacity - opacity / 4.0f;
            width = tiltAngle / 4.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 6;
            height = tiltAngle - tiltAngle / 4.0f;
            scale = opacity / 2.0f;
            width = tiltAngle / 4.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 7;
            height = tiltAngle - tiltAngle / 4.0f;
            scale = 0;
            width = tiltAngle / 4.0f;
            offsetY = opacity / 2.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

        } else if (number == 6) {

            // Layout 6 splits tiltAngle at two thirds, held in offsetX. For 900, offsetX is 600.
            // The first four tiles form a two-by-two grid 300 wide in the first half of opacity.
            offsetX = tiltAngle * 2.0f / 3.0f;
            rotation = 0;
            selectedIndex = 0;
            height = 0;
            scale = 0;
            width = offsetX / 2.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 1;
            height = offsetX / 2.0f;
            scale = 0;
            width = offsetX / 2.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 2;
            height = 0;
            scale = opacity / 4.0f;
            width = offsetX / 2.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 3;
            height = offsetX / 2.0f;
            scale = opacity / 4.0f;
            width = offsetX / 2.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            // Index 4 spans the whole two-thirds part along tiltAngle and the second half of
            // opacity.
            selectedIndex = 4;
            height = 0;
            scale = opacity / 2.0f;
            width = offsetX;
            offsetY = opacity / 2.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            // Indices 5 to 7 fill the last third of tiltAngle, each a third of opacity long. These
            // values match the last column of layout 3.
            selectedIndex = 5;
            height = tiltAngle - tiltAngle / 3.0f;
            scale = 0;
            width = tiltAngle / 3.0f;
            offsetY = opacity / 3.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 6;
            height = tiltAngle - tiltAngle / 3.0f;
            scale = opacity / 3.0f;
            width = tiltAngle / 3.0f;
            offsetY = opacity / 3.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 7;
            height = tiltAngle - tiltAngle / 3.0f;
            scale = opacity - opacity / 3.0f;
            width = tiltAngle / 3.0f;
            offsetY = opacity / 3.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

        } else if (number == 7) {

            // Layout 7 is a grid with two columns along tiltAngle and four rows along opacity.
            // Indices go across each row before moving to the next.
            offsetX = 0;
            rotation = 0;
            selectedIndex = 0;
            height = 0;
            scale = 0;
            width = tiltAngle / 2.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 1;
            height = tiltAngle / 2.0f;
            scale = 0;
            width = tiltAngle / 2.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 2;
            height = 0;
            scale = opacity / 4.0f;
            width = tiltAngle / 2.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 3;
            height = tiltAngle / 2.0f;
            scale = opacity / 4.0f;
            width = tiltAngle / 2.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 4;
            height = 0;
            scale = opacity / 2.0f;
            width = tiltAngle / 2.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 5;
            height = tiltAngle / 2.0f;
            scale = opacity / 2.0f;
            width = tiltAngle / 2.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 6;
            height = 0;
            scale = opacity - opacity / 4.0f;
            width = tiltAngle / 2.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 7;
            height = tiltAngle / 2.0f;
            scale = opacity - opacity / 4.0f;
            width = tiltAngle / 2.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

        } else if (number == 8) {

            // Layout 8 is a grid with four columns along tiltAngle and two rows along opacity.
            // Indices 0 to 3 fill the first row and 4 to 7 the second.
            offsetX = 0;
            rotation = 0;
            selectedIndex = 0;
            height = 0;
            scale = 0;
            width = tiltAngle / 4.0f;
            offsetY = opacity / 2.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 1;
            height = tiltAngle / 4.0f;
            scale = 0;
            width = tiltAngle / 4.0f;
            offsetY = opacity / 2.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 2;
            height = tiltAngle / 2.0f;
            scale = 0;
            width = tiltAngle / 4.0f;
            offsetY = opacity / 2.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 3;
            height = tiltAngle - tiltAngle / 4.0f;
            scale = 0;
            width = tiltAngle / 4.0f;
            offsetY = opacity / 2.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 4;
            height = 0;
            scale = opacity / 2.0f;
            width = tiltAngle / 4.0f;
            offsetY = opacity / 2.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 5;
            height = tiltAngle / 4.0f;
            scale = opacity / 2.0f;
            width = tiltAngle / 4.0f;
            offsetY = opacity / 2.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 6;
            height = tiltAngle / 2.0f;
            scale = opacity / 2.0f;
            width = tiltAngle / 4.0f;
            offsetY = opacity / 2.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 7;
            height = tiltAngle - tiltAngle / 4.0f;
            scale = opacity / 2.0f;
            width = tiltAngle / 4.0f;
            offsetY = opacity / 2.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

        } else if (number == 9) {

            // Layout 9 index 0 covers the first half of tiltAngle and the first two thirds of
            // opacity. For 600 it is 400 long on the opacity axis.
            offsetX = 0;
            rotation = 0;
            selectedIndex = 0;
            height = 0;
            scale = 0;
            width = tiltAngle / 2.0f;
            offsetY = opacity / 3.0f * 2.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            // Indices 1 to 4 form a two-by-two grid of quarter-wide, third-long tiles beside index
            // 0. 1 and 2 come first, then 3 and 4 one third further along opacity.
            selectedIndex = 1;
            height = tiltAngle / 2.0f;
            scale = 0;
            width = tiltAngle / 4.0f;
            offsetY = opacity / 3.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 2;
            height = tiltAngle - tiltAngle / 4.0f;
            scale = 0;
            width = tiltAngle / 4.0f;
            offsetY = opacity / 3.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 3;
            height = tiltAngle / 2.0f;
            scale = opacity / 3.0f;
            width = tiltAngle / 4.0f;
            offsetY = opacity / 3.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 4;
            height = tiltAngle - tiltAngle / 4.0f;
            scale = opacity / 3.0f;
            width = tiltAngle / 4.0f;
            offsetY = opacity / 3.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            // The last third of opacity holds three equal tiles. These match the last row of
            // layout 3, with the axes swapped.
            selectedIndex = 5;
            height = 0;
            scale = opacity - opacity / 3.0f;
            width = tiltAngle / 3.0f;
            offsetY = opacity / 3.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 6;
            height = tiltAngle / 3.0f;
            scale = opacity - opacity / 3.0f;
            width = tiltAngle / 3.0f;
            offsetY = opacity / 3.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 7;
            height = tiltAngle - tiltAngle / 3.0f;
            scale = opacity - opacity / 3.0f;
            width = tiltAngle / 3.0f;
            offsetY = opacity / 3.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

        } else if (number == 10) {

            // Layout 10 begins with a column of three thirds along opacity in the first third of
            // tiltAngle. The remaining two thirds hold one wide tile over the first half of
            // opacity and a two-by-two grid of quarters after it.
            offsetX = 0;
            rotation = 0;
            selectedIndex = 0;
            height = 0;
            scale = 0;
            width = tiltAngle / 3.0f;
            offsetY = opacity / 3.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 1;
            height = 0;
            scale = opacity / 3.0f;
            width = tiltAngle / 3.0f;
            offsetY = opacity / 3.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 2;
            height = 0;
            scale = opacity - opacity / 3.0f;
            width = tiltAngle / 3.0f;
            offsetY = opacity / 3.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            // Index 3 is two thirds of tiltAngle wide and half of opacity long. For 900 by 600 it
            // starts at 300 and is 600 by 300.
            selectedIndex = 3;
            height = tiltAngle / 3.0f;
            scale = 0;
            width = tiltAngle / 3.0f * 2.0f;
            offsetY = opacity / 2.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            // Indices 4 to 7 are each a third wide and a quarter long. They start at opacity / 2
            // and opacity * 3 / 4.
            selectedIndex = 4;
            height = tiltAngle / 3.0f;
            scale = opacity / 2.0f;
            width = tiltAngle / 3.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 5;
            height = tiltAngle - tiltAngle / 3.0f;
            scale = opacity / 2.0f;
            width = tiltAngle / 3.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 6;
            height = tiltAngle / 3.0f;
            scale = opacity - opacity / 4.0f;
            width = tiltAngle / 3.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 7;
            height = tiltAngle - tiltAngle / 3.0f;
            scale = opacity - opacity / 4.0f;
            width = tiltAngle / 3.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

        } else if (number == 11) {

            // Layout 11 starts with a full row of three thirds over the first third of opacity.
            // The rest is split at tiltAngle / 2: a two-by-two grid of quarters on one side and
            // one large tile on the other.
            offsetX = 0;
            rotation = 0;
            selectedIndex = 0;
            height = 0;
            scale = 0;
            width = tiltAngle / 3.0f;
            offsetY = opacity / 3.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 1;
            height = tiltAngle / 3.0f;
            scale = 0;
            width = tiltAngle / 3.0f;
            offsetY = opacity / 3.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 2;
            height = tiltAngle - tiltAngle / 3.0f;
            scale = 0;
            width = tiltAngle / 3.0f;
            offsetY = opacity / 3.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            // Index 3 covers the last two thirds of opacity, starting at opacity / 3. For 600 it
            // runs from 200 to 600.
            selectedIndex = 3;
            height = tiltAngle / 2.0f;
            scale = opacity / 3.0f;
            width = tiltAngle / 2.0f;
            offsetY = opacity / 3.0f * 2.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            // Indices 4 to 7 are quarter-wide tiles, a third of opacity long, beside index 3. 4
            // and 5 come first, then 6 and 7 at the last third.
            selectedIndex = 4;
            height = 0;
            scale = opacity / 3.0f;
            width = tiltAngle / 4.0f;
            offsetY = opacity / 3.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 5;
            height = tiltAngle / 4.0f;
            scale = opacity / 3.0f;
            width = tiltAngle / 4.0f;
            offsetY = opacity / 3.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 6;
            height = 0;
            scale = opacity - opacity / 3.0f;
            width = tiltAngle / 4.0f;
            offsetY = opacity / 3.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 7;
            height = tiltAngle / 4.0f;
            scale = opacity - opacity / 3.0f;
            width = tiltAngle / 4.0f;
            offsetY = opacity / 3.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

        } else if (number == 12) {

            // Layout 12 stacks indices 0 and 1 in the first two thirds of tiltAngle. Indices 2 and
            // 3 sit under them at the last quarter of opacity. Indices 4 to 7 fill the last third
            // of tiltAngle, each a quarter of opacity long.
            offsetX = 0;
            rotation = 0;
            selectedIndex = 0;
            height = 0;
            scale = 0;
            width = tiltAngle / 3.0f * 2.0f;
            // The opacity-axis span of index 0 is three quarters of opacity, halved. For opacity
            // 800 that is 300.
            offsetY = (opacity / 4.0f) * 3.0f;
            offsetY = offsetY / 2.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 1;
            // rotation is set here, inside the tile sequence, and only indices 1's start and span
            // read it. For opacity 800, rotation is 200, so index 1 starts at 300 and spans 300.
            rotation = opacity / 4.0f;
            height = 0;
            scale = rotation * 3.0f;
            scale = scale / 2.0f;
            width = tiltAngle / 3.0f * 2.0f;
            offsetY = rotation * 3.0f;
            offsetY = offsetY / 2.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            // Indices 2 and 3 start at three quarters of opacity and split the first two thirds of
            // tiltAngle into thirds.
            selectedIndex = 2;
            height = 0;
            scale = opacity - opacity / 4.0f;
            width = tiltAngle / 3.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 3;
            height = tiltAngle / 3.0f;
            scale = opacity - opacity / 4.0f;
            width = tiltAngle / 3.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            // Indices 4 to 7 share the same start along tiltAngle and step through opacity in
            // quarters: 0, 1/4, 1/2 and 3/4.
            selectedIndex = 4;
            height = tiltAngle - tiltAngle / 3.0f;
            scale = 0;
            width = tiltAngle / 3.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 5;
            height = tiltAngle - tiltAngle / 3.0f;
            scale = opacity / 4.0f;
            width = tiltAngle / 3.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 6;
            height = tiltAngle - tiltAngle / 3.0f;
            scale = opacity / 2.0f;
            width = tiltAngle / 3.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

            selectedIndex = 7;
            height = tiltAngle - tiltAngle / 3.0f;
            scale = opacity - opacity / 4.0f;
            width = tiltAngle / 3.0f;
            offsetY = opacity / 4.0f;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            items.add(selectedItem);

        } else if (number == 13) {

            // Layout 13 gives every quadrant two tiles with identical positions and spans. Indices
            // 0 and 1 share the first quadrant, 2 and 3 the next along tiltAngle, 4 and 5 the next
            // along opacity, and 6 and 7 the last. Each tile in a pair differs only by its flip
            // mode.
            offsetX = tiltAngle / 2.0f;
            rotation = opacity / 2.0f;
            selectedIndex = 0;
            height = 0;
            scale = 0;
            width = offsetX;
            offsetY = rotation;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            // The flip mode is the only thing that tells paired tiles apart. Dropping or
            // reordering these calls leaves two tiles with identical values.
            selectedItem.setFlipMode(FrameShape.PATH_8_1);
            items.add(selectedItem);

            // height and scale are set again to 0 even though they already hold 0. This keeps each
            // block self-contained.
            selectedIndex = 1;
            height = 0;
            scale = 0;
            width = offsetX;
            offsetY = rotation;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            selectedItem.setFlipMode(FrameShape.PATH_8_2);
            items.add(selectedItem);

            selectedIndex = 2;
            height = offsetX;
            scale = 0;
            width = offsetX;
            offsetY = rotation;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            selectedItem.setFlipMode(FrameShape.PATH_8_3);
            items.add(selectedItem);

            selectedIndex = 3;
            height = offsetX;
            scale = 0;
            width = offsetX;
            offsetY = rotation;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            selectedItem.setFlipMode(FrameShape.PATH_8_4);
            items.add(selectedItem);

            selectedIndex = 4;
            height = 0;
            scale = rotation;
            width = offsetX;
            offsetY = rotation;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            selectedItem.setFlipMode(FrameShape.PATH_8_5);
            items.add(selectedItem);

            selectedIndex = 5;
            height = 0;
            scale = rotation;
            width = offsetX;
            offsetY = rotation;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            selectedItem.setFlipMode(FrameShape.PATH_8_6);
            items.add(selectedItem);

            selectedIndex = 6;
            height = offsetX;
            scale = rotation;
            width = offsetX;
            offsetY = rotation;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            selectedItem.setFlipMode(FrameShape.PATH_8_7);
            items.add(selectedItem);

            selectedIndex = 7;
            height = offsetX;
            scale = rotation;
            width = offsetX;
            offsetY = rotation;
            selectedItem = new StickerItem(selectedIndex, height, scale, width, offsetY);
            selectedItem.setFlipMode(FrameShape.PATH_8_8);
            items.add(selectedItem);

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
