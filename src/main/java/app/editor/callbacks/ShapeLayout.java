package app.editor.callbacks;

import java.util.ArrayList;

public class ShapeLayout extends ShapeGroup {

    public ShapeLayout(float f2, float f3) {
        super(f2, f3);
    }

    /**
     * Fills items with three cells for a layout number from 1 to 38 and returns that list, or
     * returns null for any other number. tiltAngle and opacity must be set beforehand. In every
     * layout the second and fourth constructor arguments are fractions of tiltAngle and the third
     * and fifth are fractions of opacity, so those two fields act as the total extent the cells
     * divide. No division is by tiltAngle or opacity, so zero values give zero-sized cells rather
     * than an error. As a side effect, height, scale, width, offsetY, selectedIndex and
     * selectedItem end up holding the values used for the last cell.
     */
    public ArrayList<StickerItem> buildShapes(int i2) {
        // Clearing first means the returned list holds only this call's cells. The list returned
        // is this same field, not a new one. A caller that keeps it will see it emptied and
        // refilled by the next call.
        this.items.clear();
        // Three equal columns. offsetX is one third of tiltAngle and each cell starts at a
        // multiple of it. tiltAngle 900 gives cells starting at 0, 300 and 600, each 300 wide and
        // spanning the full opacity.
        if (i2 == 1) {
            this.offsetX = this.tiltAngle / 3.0f;
            this.rotation = 0.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.offsetX;
            this.offsetY = this.opacity;
            StickerItem sticker = new StickerItem(0, 0.0f, 0.0f, this.offsetX, this.offsetY);
            this.selectedItem = sticker;
            this.items.add(sticker);
            this.selectedIndex = 1;
            float f2 = this.offsetX;
            this.height = f2;
            this.scale = 0.0f;
            this.width = f2;
            this.offsetY = this.opacity;
            StickerItem sticker2 = new StickerItem(1, f2, 0.0f, f2, this.offsetY);
            this.selectedItem = sticker2;
            this.items.add(sticker2);
            this.selectedIndex = 2;
            float f3 = this.offsetX;
            this.height = f3 * 2.0f;
            this.scale = 0.0f;
            this.width = f3;
            this.offsetY = this.opacity;
            // Not added here; the shared add after the if chain does it.
            this.selectedItem = new StickerItem(2, this.height, 0.0f, this.offsetX, this.offsetY);
        } else if (i2 == 2) {
            // Three equal rows, the opacity counterpart of layout 1. rotation is a third of
            // opacity, and the cells start at 0, rotation and twice rotation, each spanning the
            // full tiltAngle.
            this.offsetX = 0.0f;
            this.rotation = this.opacity / 3.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.rotation;
            StickerItem sticker3 = new StickerItem(0, 0.0f, 0.0f, this.width, this.rotation);
            this.selectedItem = sticker3;
            this.items.add(sticker3);
            this.selectedIndex = 1;
            this.height = 0.0f;
            this.scale = this.rotation;
            this.width = this.tiltAngle;
            this.offsetY = this.rotation;
            StickerItem sticker4 = new StickerItem(1, 0.0f, this.rotation, this.width, this.offsetY);
            this.selectedItem = sticker4;
            this.items.add(sticker4);
            this.selectedIndex = 2;
            this.height = 0.0f;
            this.scale = this.rotation * 2.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(2, 0.0f, this.scale, this.width, this.offsetY);
        } else if (i2 == 3) {
            this.offsetX = this.tiltAngle / 3.0f;
            // rotation here is 90 percent of opacity, and each column is that long. The columns
            // step along opacity by half the leftover each. With opacity 1000, rotation is 900 and
            // the three cells start at 0, 50 and 150... rather, at 0, 50 and 100 along opacity.
            this.rotation = (this.opacity / 100.0f) * 90.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.offsetX;
            this.offsetY = this.rotation;
            StickerItem sticker5 = new StickerItem(0, 0.0f, 0.0f, this.offsetX, this.offsetY);
            this.selectedItem = sticker5;
            this.items.add(sticker5);
            this.selectedIndex = 1;
            this.height = this.offsetX;
            this.scale = (this.opacity / 2.0f) - (this.rotation / 2.0f);
            this.width = this.height;
            this.offsetY = this.rotation;
            StickerItem sticker6 = new StickerItem(1, this.height, this.scale, this.width, this.offsetY);
            this.selectedItem = sticker6;
            this.items.add(sticker6);
            this.selectedIndex = 2;
            this.height = this.offsetX * 2.0f;
            this.scale = this.opacity - this.rotation;
            this.width = this.offsetX;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.rotation);
        } else if (i2 == 4) {
            this.offsetX = this.tiltAngle / 3.0f;
            // rotation is one hundredth of opacity, used as a percentage step. The first column
            // spans the full opacity, the second 95 percent and the third 85 percent, each ending
            // at opacity. With opacity 1000 they start at 0, 50 and 150 and are 1000, 950 and 850
            // long.
            this.rotation = (this.opacity / 100.0f) * 1.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.offsetX;
            this.offsetY = this.opacity;
            StickerItem sticker7 = new StickerItem(0, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem = sticker7;
            this.items.add(sticker7);
            this.selectedIndex = 1;
            this.width = this.offsetX;
            this.offsetY = this.rotation * 95.0f;
            this.height = this.width;
            this.scale = this.opacity - this.offsetY;
            StickerItem sticker8 = new StickerItem(1, this.width, this.scale, this.width, this.offsetY);
            this.selectedItem = sticker8;
            this.items.add(sticker8);
            this.selectedIndex = 2;
            this.width = this.offsetX;
            this.offsetY = this.rotation * 85.0f;
            this.height = this.offsetX * 2.0f;
            this.scale = this.opacity - this.offsetY;
            this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
        } else if (i2 == 5) {
            // Two stacked cells in the first half of tiltAngle, each half of opacity, beside one
            // full-length cell in the second half.
            this.offsetX = 0.0f;
            this.rotation = 0.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle / 2.0f;
            this.offsetY = this.opacity / 2.0f;
            StickerItem sticker9 = new StickerItem(0, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem = sticker9;
            this.items.add(sticker9);
            this.selectedIndex = 1;
            this.height = 0.0f;
            this.scale = this.opacity / 2.0f;
            this.width = this.tiltAngle / 2.0f;
            this.offsetY = this.opacity / 2.0f;
            StickerItem sticker10 = new StickerItem(1, 0.0f, this.scale, this.width, this.offsetY);
            this.selectedItem = sticker10;
            this.items.add(sticker10);
            this.selectedIndex = 2;
            this.height = this.tiltAngle / 2.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle / 2.0f;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(2, this.height, 0.0f, this.width, this.offsetY);
        } else if (i2 == 6) {
            // One full-length cell in the first half of tiltAngle beside two stacked cells in the
            // second half.
            this.offsetX = 0.0f;
            this.rotation = 0.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle / 2.0f;
            this.offsetY = this.opacity;
            StickerItem sticker11 = new StickerItem(0, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem = sticker11;
            this.items.add(sticker11);
            this.selectedIndex = 1;
            this.height = this.tiltAngle / 2.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle / 2.0f;
            this.offsetY = this.opacity / 2.0f;
            StickerItem sticker12 = new StickerItem(1, this.height, 0.0f, this.width, this.offsetY);
            this.selectedItem = sticker12;
            this.items.add(sticker12);
            this.selectedIndex = 2;
            this.height = this.tiltAngle / 2.0f;
            this.scale = this.opacity / 2.0f;
            this.width = this.tiltAngle / 2.0f;
            this.offsetY = this.opacity / 2.0f;
            this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
        } else if (i2 == 7) {
            // One full-width cell across the first half of opacity, with two side-by-side halves
            // in the second half.
            this.offsetX = 0.0f;
            this.rotation = 0.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.opacity / 2.0f;
            StickerItem sticker13 = new StickerItem(0, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem = sticker13;
            this.items.add(sticker13);
            this.selectedIndex = 1;
            this.height = 0.0f;
            this.scale = this.opacity / 2.0f;
            this.width = this.tiltAngle / 2.0f;
            this.offsetY = this.opacity / 2.0f;
            StickerItem sticker14 = new StickerItem(1, 0.0f, this.scale, this.width, this.offsetY);
            this.selectedItem = sticker14;
            this.items.add(sticker14);
            this.selectedIndex = 2;
            this.height = this.tiltAngle / 2.0f;
            this.scale = this.opacity / 2.0f;
            this.width = this.tiltAngle / 2.0f;
            this.offsetY = this.opacity / 2.0f;
            this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
        } else if (i2 == 8) {
            // Two side-by-side halves in the first half of opacity, with one full-width cell in
            // the second half.
            this.offsetX = 0.0f;
            this.rotation = 0.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle / 2.0f;
            this.offsetY = this.opacity / 2.0f;
            StickerItem sticker15 = new StickerItem(0, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem = sticker15;
            this.items.add(sticker15);
            this.selectedIndex = 1;
            this.height = this.tiltAngle / 2.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle / 2.0f;
            this.offsetY = this.opacity / 2.0f;
            StickerItem sticker16 = new StickerItem(1, this.height, 0.0f, this.width, this.offsetY);
            this.selectedItem = sticker16;
            this.items.add(sticker16);
            this.selectedIndex = 2;
            this.height = 0.0f;
            this.scale = this.opacity / 2.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.opacity / 2.0f;
            this.selectedItem = new StickerItem(2, 0.0f, this.scale, this.width, this.offsetY);
        } else if (i2 == 9) {
            // A cell two thirds of tiltAngle wide and full length, then the remaining third split
            // into two stacked halves. With tiltAngle 900 the stacked cells start at 600 and are
            // 300 wide.
            this.offsetX = 0.0f;
            this.rotation = 0.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = (this.tiltAngle / 3.0f) * 2.0f;
            this.offsetY = this.opacity;
            StickerItem sticker17 = new StickerItem(0, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem = sticker17;
            this.items.add(sticker17);
            this.selectedIndex = 1;
            this.height = (this.tiltAngle / 3.0f) * 2.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle / 3.0f;
            this.offsetY = this.opacity / 2.0f;
            StickerItem sticker18 = new StickerItem(1, this.height, 0.0f, this.width, this.offsetY);
            this.selectedItem = sticker18;
            this.items.add(sticker18);
            this.selectedIndex = 2;
            this.height = (this.tiltAngle / 3.0f) * 2.0f;
            this.scale = this.opacity / 2.0f;
            this.width = this.tiltAngle / 3.0f;
            this.offsetY = this.opacity / 2.0f;
            this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
        } else if (i2 == 10) {
            // The first third of tiltAngle holds two stacked halves, and the remaining two thirds
            // hold one full-length cell starting at one third.
            this.offsetX = 0.0f;
            this.rotation = 0.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle / 3.0f;
            this.offsetY = this.opacity / 2.0f;
            StickerItem sticker19 = new StickerItem(0, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem = sticker19;
            this.items.add(sticker19);
            this.selectedIndex = 1;
            this.height = 0.0f;
            this.scale = this.opacity / 2.0f;
            this.width = this.tiltAngle / 3.0f;
            this.offsetY = this.opacity / 2.0f;
            StickerItem sticker20 = new StickerItem(1, 0.0f, this.scale, this.width, this.offsetY);
            this.selectedItem = sticker20;
            this.items.add(sticker20);
            this.selectedIndex = 2;
            this.height = this.tiltAngle / 3.0f;
            this.scale = 0.0f;
            this.width = (this.tiltAngle / 3.0f) * 2.0f;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(2, this.height, 0.0f, this.width, this.offsetY);
        } else if (i2 == 11) {
            // The first half of tiltAngle is one full-length cell. The second half is split at two
            // thirds of opacity, with rotation holding one third. Opacity 900 gives one cell 600
            // long from 0 and one 300 long from 600.
            this.offsetX = this.tiltAngle / 2.0f;
            this.rotation = this.opacity / 3.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.offsetX;
            this.offsetY = this.opacity;
            StickerItem sticker21 = new StickerItem(0, 0.0f, 0.0f, this.offsetX, this.offsetY);
            this.selectedItem = sticker21;
            this.items.add(sticker21);
            this.selectedIndex = 1;
            this.height = this.offsetX;
            this.scale = 0.0f;
            this.width = this.height;
            this.offsetY = this.rotation * 2.0f;
            StickerItem sticker22 = new StickerItem(1, this.height, 0.0f, this.width, this.offsetY);
            this.selectedItem = sticker22;
            this.items.add(sticker22);
            this.selectedIndex = 2;
            this.height = this.offsetX;
            this.scale = this.rotation * 2.0f;
            this.width = this.height;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
        } else if (i2 == 12) {
            // The first third of tiltAngle is split into a cell one third of opacity long and one
            // two thirds long. The remaining two thirds hold one full-length cell. With opacity
            // 900 the split cells are 300 and 600 long, starting at 0 and 300.
            this.offsetX = 0.0f;
            this.rotation = 0.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle / 3.0f;
            this.offsetY = this.opacity / 3.0f;
            StickerItem sticker23 = new StickerItem(0, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem = sticker23;
            this.items.add(sticker23);
            this.selectedIndex = 1;
            this.height = 0.0f;
            this.scale = this.opacity / 3.0f;
            this.width = this.tiltAngle / 3.0f;
            this.offsetY = (this.opacity / 3.0f) * 2.0f;
            StickerItem sticker24 = new StickerItem(1, 0.0f, this.scale, this.width, this.offsetY);
            this.selectedItem = sticker24;
            this.items.add(sticker24);
            this.selectedIndex = 2;
            this.height = this.tiltAngle / 3.0f;
            this.scale = 0.0f;
            this.width = (this.tiltAngle / 3.0f) * 2.0f;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(2, this.height, 0.0f, this.width, this.offsetY);
        } else if (i2 == 13) {
            // Layouts 13 to 17 do not assign offsetX or rotation, so those fields keep whatever an
            // earlier call left in them.
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.opacity / 2.0f;
            StickerItem sticker25 = new StickerItem(0, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem = sticker25;
            this.items.add(sticker25);
            this.selectedIndex = 1;
            this.height = 0.0f;
            this.scale = this.opacity / 2.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.opacity / 2.0f;
            StickerItem sticker26 = new StickerItem(1, 0.0f, this.scale, this.width, this.offsetY);
            this.selectedItem = sticker26;
            this.items.add(sticker26);
            this.selectedIndex = 2;
            this.width = (this.tiltAngle / 5.0f) * 4.0f;
            this.offsetY = (this.opacity / 5.0f) * 4.0f;
            // The centred cell is offset by half the leftover on each axis. tiltAngle 1000 and
            // opacity 500 give an 800 by 400 cell starting at 100 and 50.
            this.height = (this.tiltAngle - this.width) / 2.0f;
            this.scale = (this.opacity - this.offsetY) / 2.0f;
            this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
            // Only this last, centred cell gets a shape. The two half cells added before it get
            // none.
            this.selectedItem.setFlipMode(FrameShape.HEART);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i2 == 14) {
            // Same as layout 13 but with a centred cell three fifths of each extent. tiltAngle
            // 1000 gives a 600-wide cell starting at 200.
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.opacity / 2.0f;
            StickerItem sticker27 = new StickerItem(0, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem = sticker27;
            this.items.add(sticker27);
            this.selectedIndex = 1;
            this.height = 0.0f;
            this.scale = this.opacity / 2.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.opacity / 2.0f;
            StickerItem sticker28 = new StickerItem(1, 0.0f, this.scale, this.width, this.offsetY);
            this.selectedItem = sticker28;
            this.items.add(sticker28);
            this.selectedIndex = 2;
            this.width = (this.tiltAngle / 5.0f) * 3.0f;
            this.offsetY = (this.opacity / 5.0f) * 3.0f;
            this.height = (this.tiltAngle - this.width) / 2.0f;
            this.scale = (this.opacity - this.offsetY) / 2.0f;
            this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.CIRCLE);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i2 == 15) {
            // Side-by-side halves instead of stacked ones, with the same three-fifths centred cell
            // as layout 14.
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle / 2.0f;
            this.offsetY = this.opacity;
            StickerItem sticker29 = new StickerItem(0, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem = sticker29;
            this.items.add(sticker29);
            this.selectedIndex = 1;
            this.height = this.tiltAngle / 2.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle / 2.0f;
            this.offsetY = this.opacity;
            StickerItem sticker30 = new StickerItem(1, this.height, 0.0f, this.width, this.offsetY);
            this.selectedItem = sticker30;
            this.items.add(sticker30);
            this.selectedIndex = 2;
            this.width = (this.tiltAngle / 5.0f) * 3.0f;
            this.offsetY = (this.opacity / 5.0f) * 3.0f;
            this.height = (this.tiltAngle - this.width) / 2.0f;
            this.scale = (this.opacity - this.offsetY) / 2.0f;
            this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.CIRCLE);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i2 == 16) {
            // The centred cell here is half of each extent, so it starts a quarter in. tiltAngle
            // 1000 gives a 500-wide cell starting at 250.
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.opacity / 2.0f;
            StickerItem sticker33 = new StickerItem(0, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem = sticker33;
            this.items.add(sticker33);
            this.selectedIndex = 1;
            this.height = 0.0f;
            this.scale = this.opacity / 2.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.opacity / 2.0f;
            StickerItem sticker34 = new StickerItem(1, 0.0f, this.scale, this.width, this.offsetY);
            this.selectedItem = sticker34;
            this.items.add(sticker34);
            this.selectedIndex = 2;
            this.width = this.tiltAngle / 2.0f;
            this.offsetY = this.opacity / 2.0f;
            this.height = (this.tiltAngle - this.width) / 2.0f;
            this.scale = (this.opacity - this.offsetY) / 2.0f;
            this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.RECT);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i2 == 17) {
            // Side-by-side halves with the same half-size centred cell as layout 16.
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle / 2.0f;
            this.offsetY = this.opacity;
            StickerItem sticker35 = new StickerItem(0, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem = sticker35;
            this.items.add(sticker35);
            this.selectedIndex = 1;
            this.height = this.tiltAngle / 2.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle / 2.0f;
            this.offsetY = this.opacity;
            StickerItem sticker36 = new StickerItem(1, this.height, 0.0f, this.width, this.offsetY);
            this.selectedItem = sticker36;
            this.items.add(sticker36);
            this.selectedIndex = 2;
            this.width = this.tiltAngle / 2.0f;
            this.offsetY = this.opacity / 2.0f;
            this.height = (this.tiltAngle - this.width) / 2.0f;
            this.scale = (this.opacity - this.offsetY) / 2.0f;
            this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.RECT);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i2 == 18) {
            // From here on every cell gets its own shape, and the PATH_3 constants run on
            // consecutively, three per layout. Layout n uses numbers 3(n-18)+1 to 3(n-18)+3, so
            // layout 18 takes 1 to 3 and layout 38 takes 61 to 63. Cells may overlap here: the
            // third cell spans the full tiltAngle across the second half of opacity, lying over
            // both halves above it.
            this.offsetX = this.tiltAngle / 2.0f;
            this.rotation = this.opacity / 2.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.offsetX;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(0, 0.0f, 0.0f, this.offsetX, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_1);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = this.offsetX;
            this.scale = 0.0f;
            this.width = this.height;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(1, this.height, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_2);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            this.height = 0.0f;
            this.scale = this.rotation;
            this.width = this.tiltAngle;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(2, 0.0f, this.rotation, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_3);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i2 == 19) {
            this.offsetX = this.tiltAngle / 2.0f;
            this.rotation = this.opacity / 2.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(0, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_4);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.offsetX;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(1, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_5);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            this.height = this.offsetX;
            this.scale = 0.0f;
            this.width = this.height;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(2, this.height, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_6);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i2 == 20) {
            this.offsetX = this.tiltAngle / 2.0f;
            this.rotation = this.opacity / 2.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(0, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_7);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = 0.0f;
            this.scale = this.rotation;
            this.width = this.tiltAngle;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(1, 0.0f, this.rotation, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_8);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            this.height = this.offsetX;
            this.scale = 0.0f;
            this.width = this.height;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(2, this.height, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_9);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i2 == 21) {
            this.offsetX = this.tiltAngle / 2.0f;
            this.rotation = this.opacity / 2.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.offsetX;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(0, 0.0f, 0.0f, this.offsetX, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_10);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(1, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_11);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            this.height = 0.0f;
            this.scale = this.rotation;
            this.width = this.tiltAngle;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(2, 0.0f, this.rotation, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_12);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i2 == 22) {
            // offsetX and rotation are sixths here. With tiltAngle and opacity both 600, the first
            // cell is 600 by 400 at the origin. The second starts 300 along opacity and is 400 by
            // 300. The third starts at 300 and 200 and is 300 by 400, so the cells overlap.
            this.offsetX = this.tiltAngle / 6.0f;
            this.rotation = this.opacity / 6.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle;
            this.offsetY = (this.rotation * 2.0f) * 2.0f;
            this.selectedItem = new StickerItem(0, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_13);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = 0.0f;
            this.scale = this.rotation * 3.0f;
            this.width = this.offsetX * 4.0f;
            this.offsetY = this.rotation * 3.0f;
            this.selectedItem = new StickerItem(1, 0.0f, this.scale, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_14);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            this.height = this.offsetX * 3.0f;
            this.scale = this.rotation * 2.0f;
            this.width = this.offsetX * 3.0f;
            this.offsetY = (this.rotation * 2.0f) * 2.0f;
            this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_15);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i2 == 23) {
            this.offsetX = this.tiltAngle / 2.0f;
            this.rotation = this.opacity / 2.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.offsetX;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(0, 0.0f, 0.0f, this.offsetX, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_16);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(1, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_17);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(2, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_18);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i2 == 24) {
            this.offsetX = this.tiltAngle / 2.0f;
            this.rotation = this.opacity / 2.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(0, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_19);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(1, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_20);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            this.height = this.offsetX;
            this.scale = 0.0f;
            this.width = this.height;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(2, this.height, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_21);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i2 == 25) {
            this.offsetX = this.tiltAngle / 2.0f;
            this.rotation = this.opacity / 2.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(0, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_22);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = this.offsetX;
            this.scale = 0.0f;
            this.width = this.height;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(1, this.height, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_23);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            this.height = 0.0f;
            this.scale = this.rotation;
            this.width = this.tiltAngle;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(2, 0.0f, this.rotation, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_24);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i2 == 26) {
            this.offsetX = this.tiltAngle / 2.0f;
            this.rotation = this.opacity / 2.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.offsetX;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(0, 0.0f, 0.0f, this.offsetX, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_25);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(1, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_26);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            this.height = 0.0f;
            this.scale = this.rotation;
            this.width = this.tiltAngle;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(2, 0.0f, this.rotation, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_27);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i2 == 27) {
            this.offsetX = this.tiltAngle / 2.0f;
            this.rotation = this.opacity / 2.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.offsetX;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(0, 0.0f, 0.0f, this.offsetX, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_28);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = this.offsetX;
            this.scale = 0.0f;
            this.width = this.height;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(1, this.height, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_29);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            this.height = 0.0f;
            this.scale = this.rotation;
            this.width = this.tiltAngle;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(2, 0.0f, this.rotation, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_30);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i2 == 28) {
            this.offsetX = this.tiltAngle / 2.0f;
            this.rotation = this.opacity / 2.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.offsetX;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(0, 0.0f, 0.0f, this.offsetX, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_31);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(1, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_32);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            this.height = this.offsetX;
            this.scale = this.rotation;
            this.width = this.height;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(2, this.height, this.rotation, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_33);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i2 == 29) {
            this.offsetX = this.tiltAngle / 2.0f;
            this.rotation = this.opacity / 2.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(0, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_34);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = this.offsetX;
            this.scale = 0.0f;
            this.width = this.height;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(1, this.height, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_35);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            this.height = 0.0f;
            this.scale = this.rotation;
            this.width = this.offsetX;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(2, 0.0f, this.rotation, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_36);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i2 == 30) {
            this.offsetX = this.tiltAngle / 2.0f;
            this.rotation = this.opacity / 2.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.offsetX;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(0, 0.0f, 0.0f, this.offsetX, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_37);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = this.offsetX;
            this.scale = 0.0f;
            this.width = this.height;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(1, this.height, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_38);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            this.height = 0.0f;
            this.scale = this.rotation;
            this.width = this.tiltAngle;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(2, 0.0f, this.rotation, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_39);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i2 == 31) {
            this.offsetX = this.tiltAngle / 2.0f;
            this.rotation = this.opacity / 2.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(0, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_40);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(1, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_41);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            this.height = 0.0f;
            this.scale = this.rotation;
            this.width = this.tiltAngle;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(2, 0.0f, this.rotation, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_42);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i2 == 32) {
            this.offsetX = this.tiltAngle / 2.0f;
            this.rotation = this.opacity / 2.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(0, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_43);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(1, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_44);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            this.height = 0.0f;
            this.scale = this.rotation;
            this.width = this.tiltAngle;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(2, 0.0f, this.rotation, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_45);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i2 == 33) {
            this.offsetX = this.tiltAngle / 2.0f;
            this.rotation = this.opacity / 2.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.offsetX;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(0, 0.0f, 0.0f, this.offsetX, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_46);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(1, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_47);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            this.height = this.offsetX;
            this.scale = 0.0f;
            this.width = this.height;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(2, this.height, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_48);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i2 == 34) {
            this.offsetX = this.tiltAngle / 2.0f;
            this.rotation = this.opacity / 2.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.offsetX;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(0, 0.0f, 0.0f, this.offsetX, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_49);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(1, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_50);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            this.height = this.offsetX;
            this.scale = 0.0f;
            this.width = this.height;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(2, this.height, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_51);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i2 == 35) {
            this.offsetX = this.tiltAngle / 2.0f;
            this.rotation = this.opacity / 2.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.offsetX;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(0, 0.0f, 0.0f, this.offsetX, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_52);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(1, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_53);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            this.height = this.offsetX;
            this.scale = 0.0f;
            this.width = this.height;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(2, this.height, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_54);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i2 == 36) {
            this.offsetX = this.tiltAngle / 2.0f;
            this.rotation = this.opacity / 2.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.offsetX;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(0, 0.0f, 0.0f, this.offsetX, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_55);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(1, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_56);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            this.height = this.offsetX;
            this.scale = 0.0f;
            this.width = this.height;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(2, this.height, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_57);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i2 == 37) {
            // offsetX is a fifth of tiltAngle and rotation a sixth of opacity. With tiltAngle 500
            // and opacity 600, the first two cells are 300 by 500, starting at 0 and 200 along
            // tiltAngle, so they overlap by 100. The third is 500 by 200, starting 400 along
            // opacity, over the end of both.
            this.offsetX = this.tiltAngle / 5.0f;
            this.rotation = this.opacity / 6.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.offsetX * 3.0f;
            this.offsetY = (this.rotation * 2.0f) * 2.5f;
            this.selectedItem = new StickerItem(0, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_58);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = this.offsetX * 2.0f;
            this.scale = 0.0f;
            this.width = this.offsetX * 3.0f;
            this.offsetY = (this.rotation * 2.0f) * 2.5f;
            this.selectedItem = new StickerItem(1, this.height, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_59);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            this.height = 0.0f;
            this.scale = this.rotation * 4.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.rotation * 2.0f;
            this.selectedItem = new StickerItem(2, 0.0f, this.scale, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_60);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i2 == 38) {
            // offsetX is the full tiltAngle here, not a fraction. With opacity 600 the rows are
            // 200, 400 and 200 long, starting at 0, 100 and 400, so the middle row overlaps both
            // others.
            this.offsetX = this.tiltAngle;
            this.rotation = this.opacity / 6.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.offsetX;
            this.offsetY = this.rotation * 2.0f;
            this.selectedItem = new StickerItem(0, 0.0f, 0.0f, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_61);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = 0.0f;
            this.scale = this.rotation;
            this.width = this.tiltAngle;
            this.offsetY = (this.rotation * 2.0f) * 2.0f;
            this.selectedItem = new StickerItem(1, 0.0f, this.rotation, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_62);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            this.height = 0.0f;
            this.scale = (this.rotation * 2.0f) * 2.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.rotation * 2.0f;
            this.selectedItem = new StickerItem(2, 0.0f, this.scale, this.width, this.offsetY);
            this.selectedItem.setFlipMode(FrameShape.PATH_3_63);
            this.items.add(this.selectedItem);
            return this.items;
        } else {
            // Any other layout number yields null. Items was already cleared above, so the
            // previous layout's cells are gone even when no new layout is produced.
            return null;
        }
        // Only layouts 1 to 12 reach this point. Each of them builds its third cell into
        // selectedItem without adding it, so this add is what gives them three items. Layouts 13
        // to 38 add their own third cell and return early. Letting them fall through here would
        // list their last cell twice.
        this.items.add(this.selectedItem);
        return this.items;
    }
}
