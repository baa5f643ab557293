package app.editor.callbacks;

import java.util.ArrayList;

/**
 * Builds one of 22 fixed four-cell arrangements into the inherited items list. Every measure is
 * tiltAngle or opacity divided by a small constant and then multiplied by a small whole number.
 * With tiltAngle and opacity both 600, the cells of each layout fit exactly into a 600 by 600
 * span. The examples below use those values and list the four StickerItem arguments after the
 * index.
 */
public class TileLayout extends ShapeGroup{
    public TileLayout(float f, float f2) {
        super(f, f2);
    }

    /**
     * Accepts i from 1 to 22 and always returns the same items list object, refilled with exactly
     * four cells indexed 0 to 3. A caller that kept an earlier result will see it change. Any
     * other i returns null, but the list has already been cleared. After the call, offsetX,
     * rotation, height, scale, width, offsetY, selectedIndex and selectedItem hold the values of
     * the last cell built. If tiltAngle or opacity is zero, every matching measure is zero;
     * dividing a float by these constants never throws.
     */
    public ArrayList<StickerItem> buildCells(int i) {
        ArrayList<StickerItem> arrayList = this.items;
        // Clearing first stops repeated calls from piling up cells. It also runs when i matches no
        // layout.
        arrayList.clear();
        // Four equal strips along the first measure, each spanning the full opacity: (0, 0, 150,
        // 600), (150, 0, 150, 600), (300, 0, 150, 600), (450, 0, 150, 600).
        if (i == 1) {
            float f = this.tiltAngle / 4.0f;
            this.offsetX = f;
            // rotation is zeroed because this layout never splits opacity; offsetY takes the whole
            // opacity for every cell.
            this.rotation = 0.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = f;
            float f2 = this.opacity;
            this.offsetY = f2;
            this.selectedItem = new StickerItem(0, 0.0f, 0.0f, f, f2);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            float f3 = this.offsetX;
            this.height = f3;
            this.scale = 0.0f;
            this.width = f3;
            float f4 = this.opacity;
            this.offsetY = f4;
            this.selectedItem = new StickerItem(1, f3, 0.0f, f3, f4);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            float f5 = this.offsetX;
            this.height = f5 * 2.0f;
            this.scale = 0.0f;
            this.width = f5;
            float f6 = this.opacity;
            this.offsetY = f6;
            this.selectedItem = new StickerItem(2, f5 * 2.0f, 0.0f, f5, f6);
            this.items.add(this.selectedItem);
            this.selectedIndex = 3;
            float f7 = this.offsetX;
            this.height = f7 * 3.0f;
            this.scale = 0.0f;
            this.width = f7;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(3, f7 * 3.0f, 0.0f, f7, this.offsetY);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i == 2) {
            // A 2 by 2 grid of 300 by 300 cells at (0, 0), (300, 0), (0, 300) and (300, 300).
            float f8 = this.tiltAngle / 2.0f;
            this.offsetX = f8;
            this.rotation = this.opacity / 2.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = f8;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(0, 0.0f, 0.0f, f8, this.rotation);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            float f9 = this.offsetX;
            this.height = f9;
            this.scale = 0.0f;
            this.width = f9;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(1, f9, 0.0f, f9, this.rotation);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            this.height = 0.0f;
            this.scale = this.rotation;
            this.width = this.offsetX;
            this.offsetY = this.scale;
            float f10 = this.scale;
            this.selectedItem = new StickerItem(2, 0.0f, f10, this.width, f10);
            this.items.add(this.selectedItem);
            this.selectedIndex = 3;
            float f11 = this.offsetX;
            this.height = f11;
            this.scale = this.rotation;
            this.width = f11;
            this.offsetY = this.scale;
            this.selectedItem = new StickerItem(3, f11, this.scale, f11, this.offsetY);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i == 3) {
            // (0, 0, 300, 200), (0, 200, 300, 200), (0, 400, 300, 200) and (300, 0, 300, 600).
            // This gives three stacked cells beside one full-opacity cell.
            float f12 = this.tiltAngle / 2.0f;
            this.offsetX = f12;
            this.rotation = this.opacity / 3.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = f12;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(0, 0.0f, 0.0f, f12, this.rotation);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = 0.0f;
            this.scale = this.rotation;
            this.width = this.offsetX;
            this.offsetY = this.scale;
            float f13 = this.scale;
            this.selectedItem = new StickerItem(1, 0.0f, f13, this.width, f13);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            this.height = 0.0f;
            this.scale = this.rotation * 2.0f;
            this.width = this.offsetX;
            this.offsetY = this.rotation;
            float f14 = this.scale;
            this.selectedItem = new StickerItem(2, 0.0f, f14, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 3;
            float f15 = this.offsetX;
            this.height = f15;
            this.scale = 0.0f;
            this.width = f15;
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(3, f15, 0.0f, f15, this.offsetY);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i == 4) {
            // The mirror of layout 3: (0, 0, 300, 600) beside (300, 0, 300, 200), (300, 200, 300,
            // 200) and (300, 400, 300, 200).
            float f16 = this.tiltAngle / 2.0f;
            this.offsetX = f16;
            this.rotation = this.opacity / 3.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = f16;
            // The first cell takes the whole opacity, not rotation; the other three share it in
            // thirds.
            this.offsetY = this.opacity;
            this.selectedItem = new StickerItem(0, 0.0f, 0.0f, f16, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            float f17 = this.offsetX;
            this.height = f17;
            this.scale = 0.0f;
            this.width = f17;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(1, f17, 0.0f, f17, this.rotation);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            float f18 = this.offsetX;
            this.height = f18;
            this.scale = this.rotation;
            this.width = f18;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(2, f18, this.scale, f18, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 3;
            float f19 = this.offsetX;
            this.height = f19;
            this.scale = this.rotation * 2.0f;
            this.width = f19;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(3, f19, this.scale, f19, this.offsetY);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i == 5) {
            // offsetX is 200 and rotation is 300. (0, 0, 600, 300) spans the whole tiltAngle, over
            // (0, 300, 200, 300), (200, 300, 200, 300) and (400, 300, 200, 300).
            float f20 = this.tiltAngle / 3.0f;
            this.offsetX = f20;
            this.rotation = this.opacity / 2.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            // The width is the full tiltAngle, not offsetX, so this cell covers all three columns.
            this.width = this.tiltAngle;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(0, 0.0f, 0.0f, this.width, this.rotation);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = 0.0f;
            this.scale = this.rotation;
            this.width = this.offsetX;
            this.offsetY = this.scale;
            float f21 = this.scale;
            this.selectedItem = new StickerItem(1, 0.0f, f21, this.width, f21);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            float f22 = this.offsetX;
            this.height = f22;
            this.scale = this.rotation;
            this.width = f22;
            this.offsetY = this.scale;
            this.selectedItem = new StickerItem(2, f22, this.scale, f22, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 3;
            this.height = this.offsetX * 2.0f;
            this.scale = this.rotation;
            this.width = this.offsetX;
            this.offsetY = this.scale;
            this.selectedItem = new StickerItem(3, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i == 6) {
            // The reverse of layout 5. The full-width cell (0, 300, 600, 300) sits at the second
            // opacity half, and the three 200-wide cells sit at 0 with height 300.
            float f23 = this.tiltAngle / 3.0f;
            this.offsetX = f23;
            this.rotation = this.opacity / 2.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = this.rotation;
            this.width = this.tiltAngle;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(0, 0.0f, this.rotation, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.offsetX;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(1, 0.0f, 0.0f, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            float f24 = this.offsetX;
            this.height = f24;
            this.scale = 0.0f;
            this.width = f24;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(2, f24, 0.0f, f24, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 3;
            this.height = this.offsetX * 2.0f;
            this.scale = 0.0f;
            this.width = this.offsetX;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(3, this.height, 0.0f, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i == 7) {
            // (0, 0, 600, 200), then (0, 200, 300, 200) and (300, 200, 300, 200), then (0, 400,
            // 600, 200).
            float f25 = this.tiltAngle / 2.0f;
            this.offsetX = f25;
            this.rotation = this.opacity / 3.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(0, 0.0f, 0.0f, this.width, this.rotation);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = 0.0f;
            this.scale = this.rotation;
            this.width = this.offsetX;
            this.offsetY = this.scale;
            float f26 = this.scale;
            this.selectedItem = new StickerItem(1, 0.0f, f26, this.width, f26);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            float f27 = this.offsetX;
            this.height = f27;
            this.scale = this.rotation;
            this.width = f27;
            this.offsetY = this.scale;
            this.selectedItem = new StickerItem(2, f27, this.scale, f27, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 3;
            this.height = 0.0f;
            this.scale = this.rotation * 2.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(3, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i == 8) {
            // (0, 0, 300, 400) beside (300, 0, 300, 200) and (300, 200, 300, 200), with (0, 400,
            // 600, 200) spanning the bottom third.
            float f28 = this.tiltAngle / 2.0f;
            this.offsetX = f28;
            this.rotation = this.opacity / 3.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = f28;
            this.offsetY = this.rotation * 2.0f;
            this.selectedItem = new StickerItem(0, 0.0f, 0.0f, f28, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            float f29 = this.offsetX;
            this.height = f29;
            this.scale = 0.0f;
            this.width = f29;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(1, f29, 0.0f, f29, this.rotation);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            float f30 = this.offsetX;
            this.height = f30;
            this.scale = this.rotation;
            this.width = f30;
            this.offsetY = this.scale;
            this.selectedItem = new StickerItem(2, f30, this.scale, f30, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 3;
            this.height = 0.0f;
            this.scale = this.rotation * 2.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(3, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i == 9) {
            // Staggered halves: (0, 0, 300, 200), (0, 200, 300, 400), (300, 0, 300, 400), (300,
            // 400, 300, 200).
            float f31 = this.tiltAngle / 2.0f;
            this.offsetX = f31;
            this.rotation = this.opacity / 3.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = f31;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(0, 0.0f, 0.0f, f31, this.rotation);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = 0.0f;
            this.scale = this.rotation;
            this.width = this.offsetX;
            this.offsetY = this.rotation * 2.0f;
            float f32 = this.scale;
            this.selectedItem = new StickerItem(1, 0.0f, f32, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            float f33 = this.offsetX;
            this.height = f33;
            this.scale = 0.0f;
            this.width = f33;
            this.offsetY = this.rotation * 2.0f;
            this.selectedItem = new StickerItem(2, f33, 0.0f, f33, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 3;
            float f34 = this.offsetX;
            this.height = f34;
            this.scale = this.rotation * 2.0f;
            this.width = f34;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(3, f34, this.scale, f34, this.offsetY);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i == 10) {
            // offsetX is 200 and rotation is 300: (0, 0, 400, 300), (400, 0, 200, 300), (0, 300,
            // 200, 300), (200, 300, 400, 300).
            this.offsetX = this.tiltAngle / 3.0f;
            this.rotation = this.opacity / 2.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.offsetX * 2.0f;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(0, 0.0f, 0.0f, this.width, this.rotation);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = this.offsetX * 2.0f;
            this.scale = 0.0f;
            this.width = this.offsetX;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(1, this.height, 0.0f, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            this.height = 0.0f;
            this.scale = this.rotation;
            this.width = this.offsetX;
            this.offsetY = this.scale;
            this.selectedItem = new StickerItem(2, 0.0f, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 3;
            float f35 = this.offsetX;
            this.height = f35;
            this.scale = this.rotation;
            this.width = f35 * 2.0f;
            this.offsetY = this.scale;
            this.selectedItem = new StickerItem(3, f35, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i == 11) {
            // (0, 0, 400, 200), (0, 200, 400, 400), (400, 0, 200, 400), (400, 400, 200, 200).
            this.offsetX = this.tiltAngle / 3.0f;
            this.rotation = this.opacity / 3.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.offsetX * 2.0f;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(0, 0.0f, 0.0f, this.width, this.rotation);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = 0.0f;
            this.scale = this.rotation;
            this.width = this.offsetX * 2.0f;
            this.offsetY = this.rotation * 2.0f;
            float f36 = this.scale;
            this.selectedItem = new StickerItem(1, 0.0f, f36, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            float f37 = this.offsetX;
            this.height = f37 * 2.0f;
            this.scale = 0.0f;
            this.width = f37;
            this.offsetY = this.rotation * 2.0f;
            this.selectedItem = new StickerItem(2, f37 * 2.0f, 0.0f, f37, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 3;
            float f38 = this.offsetX;
            this.height = f38 * 2.0f;
            this.scale = this.rotation * 2.0f;
            this.width = f38;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(3, f38 * 2.0f, this.scale, f38, this.offsetY);
            this.items.add(this.selectedItem);
            return this.items;
        } else if (i == 12) {
            // (0, 0, 200, 200), (200, 0, 400, 400), (0, 200, 200, 400), (200, 400, 400, 200).
            float f39 = this.tiltAngle / 3.0f;
            this.offsetX = f39;
            this.rotation = this.opacity / 3.0f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = f39;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(0, 0.0f, 0.0f, f39, this.rotation);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            float f40 = this.offsetX;
            this.height = f40;
            this.scale = 0.0f;
            this.width = f40 * 2.0f;
            this.offsetY = this.rotation * 2.0f;
            this.selectedItem = new StickerItem(1, f40, 0.0f, f40 * 2.0f, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            this.height = 0.0f;
            this.scale = this.rotation;
            this.width = this.offsetX;
            this.offsetY = this.rotation * 2.0f;
            float f41 = this.scale;
            this.selectedItem = new StickerItem(2, 0.0f, f41, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 3;
            float f42 = this.offsetX;
            this.height = f42;
            this.scale = this.rotation * 2.0f;
            this.width = f42 * 2.0f;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(3, f42, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            return this.items;
        } else {
            // These two are set by every branch below that falls through to the shared tail. The
            // final else returns, so both are always assigned before use.
            StickerItem stickerItem;
            FrameShape frameShape;
            if (i == 13) {
                // From layout 13 on, each cell also gets a FrameShape through setFlipMode, and the
                // boxes may overlap. Here offsetX and rotation are 75: (0, 0, 300, 375), (225, 0,
                // 375, 300), (300, 225, 300, 375), (0, 300, 375, 300). Cell 0 ends at 300 and cell
                // 1 starts at 225.
                float f43 = this.tiltAngle / 8.0f;
                this.offsetX = f43;
                this.rotation = this.opacity / 8.0f;
                this.selectedIndex = 0;
                this.height = 0.0f;
                this.scale = 0.0f;
                this.width = f43 * 4.0f;
                this.offsetY = this.rotation * 5.0f;
                this.selectedItem = new StickerItem(0, 0.0f, 0.0f, this.width, this.offsetY);
                this.selectedItem.setFlipMode(FrameShape.PATH_4_1);
                this.items.add(this.selectedItem);
                this.selectedIndex = 1;
                this.height = this.offsetX * 3.0f;
                this.scale = 0.0f;
                this.width = this.offsetX * 5.0f;
                this.offsetY = this.rotation * 4.0f;
                this.selectedItem = new StickerItem(1, this.height, 0.0f, this.width, this.offsetY);
                this.selectedItem.setFlipMode(FrameShape.PATH_4_2);
                this.items.add(this.selectedItem);
                this.selectedIndex = 2;
                this.height = this.offsetX * 4.0f;
                this.scale = this.rotation * 3.0f;
                this.width = this.offsetX * 4.0f;
                this.offsetY = this.rotation * 5.0f;
                this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
                this.selectedItem.setFlipMode(FrameShape.PATH_4_3);
                this.items.add(this.selectedItem);
                this.selectedIndex = 3;
                this.height = 0.0f;
                this.scale = this.rotation * 4.0f;
                this.width = this.offsetX * 5.0f;
                this.offsetY = this.rotation * 4.0f;
                // The fourth cell is not added here. Its FrameShape and the add happen once, after
                // the branch chain.
                this.selectedItem = new StickerItem(3, 0.0f, this.scale, this.width, this.offsetY);
                stickerItem = this.selectedItem;
                frameShape = FrameShape.PATH_4_4;
            } else if (i == 14) {
                // offsetX and rotation are 100: (0, 0, 400, 300), (300, 0, 300, 400), (200, 300,
                // 400, 300), (0, 200, 300, 400).
                float f44 = this.tiltAngle / 6.0f;
                this.offsetX = f44;
                this.rotation = this.opacity / 6.0f;
                this.selectedIndex = 0;
                this.height = 0.0f;
                this.scale = 0.0f;
                this.width = f44 * 4.0f;
                this.offsetY = this.rotation * 3.0f;
                this.selectedItem = new StickerItem(0, 0.0f, 0.0f, this.width, this.offsetY);
                this.selectedItem.setFlipMode(FrameShape.PATH_4_5);
                this.items.add(this.selectedItem);
                this.selectedIndex = 1;
                this.height = this.offsetX * 3.0f;
                this.scale = 0.0f;
                this.width = this.offsetX * 3.0f;
                this.offsetY = this.rotation * 4.0f;
                this.selectedItem = new StickerItem(1, this.height, 0.0f, this.width, this.offsetY);
                this.selectedItem.setFlipMode(FrameShape.PATH_4_6);
                this.items.add(this.selectedItem);
                this.selectedIndex = 2;
                this.height = this.offsetX * 2.0f;
                this.scale = this.rotation * 3.0f;
                this.width = this.offsetX * 4.0f;
                this.offsetY = this.rotation * 3.0f;
                this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
                this.selectedItem.setFlipMode(FrameShape.PATH_4_7);
                this.items.add(this.selectedItem);
                this.selectedIndex = 3;
                this.height = 0.0f;
                this.scale = this.rotation * 2.0f;
                this.width = this.offsetX * 3.0f;
                this.offsetY = this.rotation * 4.0f;
                this.selectedItem = new StickerItem(3, 0.0f, this.scale, this.width, this.offsetY);
                stickerItem = this.selectedItem;
                frameShape = FrameShape.PATH_4_8;
            } else if (i == 15) {
                // offsetX and rotation are 120: (0, 0, 360, 360), (360, 0, 240, 240), (240, 240,
                // 360, 360), (0, 360, 240, 240).
                this.offsetX = this.tiltAngle / 5.0f;
                this.rotation = this.opacity / 5.0f;
                this.selectedIndex = 0;
                this.height = 0.0f;
                this.scale = 0.0f;
                this.width = this.offsetX * 3.0f;
                this.offsetY = this.rotation * 3.0f;
                this.selectedItem = new StickerItem(0, 0.0f, 0.0f, this.width, this.offsetY);
                this.selectedItem.setFlipMode(FrameShape.PATH_4_9);
                this.items.add(this.selectedItem);
                this.selectedIndex = 1;
                this.height = this.offsetX * 3.0f;
                this.scale = 0.0f;
                this.width = this.offsetX * 2.0f;
                this.offsetY = this.rotation * 2.0f;
                // This branch calls setFlipMode only on cells 0 and 2. It adds its own last cell
                // and returns, so the shared tail never applies a FrameShape here.
                this.selectedItem = new StickerItem(1, this.height, 0.0f, this.width, this.offsetY);
                this.items.add(this.selectedItem);
                this.selectedIndex = 2;
                this.height = this.offsetX * 2.0f;
                this.scale = this.rotation * 2.0f;
                this.width = this.offsetX * 3.0f;
                this.offsetY = this.rotation * 3.0f;
                this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
                this.selectedItem.setFlipMode(FrameShape.PATH_4_11);
                this.items.add(this.selectedItem);
                this.selectedIndex = 3;
                this.height = 0.0f;
                this.scale = this.rotation * 3.0f;
                this.width = this.offsetX * 2.0f;
                this.offsetY = this.rotation * 2.0f;
                this.selectedItem = new StickerItem(3, 0.0f, this.scale, this.width, this.offsetY);
                this.items.add(this.selectedItem);
                return this.items;
            } else if (i == 16) {
                // The four cells of layout 15 with large and small swapped: (0, 0, 240, 240),
                // (240, 0, 360, 360), (360, 360, 240, 240), (0, 240, 360, 360).
                this.offsetX = this.tiltAngle / 5.0f;
                this.rotation = this.opacity / 5.0f;
                this.selectedIndex = 0;
                this.height = 0.0f;
                this.scale = 0.0f;
                this.width = this.offsetX * 2.0f;
                this.offsetY = this.rotation * 2.0f;
                // Cells 0 and 2 get no setFlipMode call; cells 1 and 3 get one.
                this.selectedItem = new StickerItem(0, 0.0f, 0.0f, this.width, this.offsetY);
                this.items.add(this.selectedItem);
                this.selectedIndex = 1;
                this.height = this.offsetX * 2.0f;
                this.scale = 0.0f;
                this.width = this.offsetX * 3.0f;
                this.offsetY = this.rotation * 3.0f;
                this.selectedItem = new StickerItem(1, this.height, 0.0f, this.width, this.offsetY);
                this.selectedItem.setFlipMode(FrameShape.PATH_4_14);
                this.items.add(this.selectedItem);
                this.selectedIndex = 2;
                this.height = this.offsetX * 3.0f;
                this.scale = this.rotation * 3.0f;
                this.width = this.offsetX * 2.0f;
                this.offsetY = this.rotation * 2.0f;
                this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
                this.items.add(this.selectedItem);
                this.selectedIndex = 3;
                this.height = 0.0f;
                this.scale = this.rotation * 2.0f;
                this.width = this.offsetX * 3.0f;
                this.offsetY = this.rotation * 3.0f;
                this.selectedItem = new StickerItem(3, 0.0f, this.scale, this.width, this.offsetY);
                stickerItem = this.selectedItem;
                frameShape = FrameShape.PATH_4_16;
            } else if (i == 17) {
                // Four half-spans, each covering half the area and overlapping each other: (0, 0,
                // 300, 600), (0, 0, 600, 300), (300, 0, 300, 600), (0, 300, 600, 300).
                float f45 = this.tiltAngle / 2.0f;
                this.offsetX = f45;
                this.rotation = this.opacity / 2.0f;
                this.selectedIndex = 0;
                this.height = 0.0f;
                this.scale = 0.0f;
                this.width = f45;
                this.offsetY = this.opacity;
                this.selectedItem = new StickerItem(0, 0.0f, 0.0f, f45, this.offsetY);
                this.selectedItem.setFlipMode(FrameShape.PATH_4_17);
                this.items.add(this.selectedItem);
                this.selectedIndex = 1;
                this.height = 0.0f;
                this.scale = 0.0f;
                this.width = this.tiltAngle;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(1, 0.0f, 0.0f, this.width, this.offsetY);
                this.selectedItem.setFlipMode(FrameShape.PATH_4_18);
                this.items.add(this.selectedItem);
                this.selectedIndex = 2;
                float f46 = this.offsetX;
                this.height = f46;
                this.scale = 0.0f;
                this.width = f46;
                this.offsetY = this.opacity;
                this.selectedItem = new StickerItem(2, f46, 0.0f, f46, this.offsetY);
                this.selectedItem.setFlipMode(FrameShape.PATH_4_19);
                this.items.add(this.selectedItem);
                this.selectedIndex = 3;
                this.height = 0.0f;
                this.scale = this.rotation;
                this.width = this.tiltAngle;
                this.offsetY = this.scale;
                this.selectedItem = new StickerItem(3, 0.0f, this.scale, this.width, this.offsetY);
                stickerItem = this.selectedItem;
                frameShape = FrameShape.PATH_4_20;
            } else if (i == 18) {
                // offsetX and rotation are 200: (0, 0, 400, 400), (200, 0, 400, 200), (200, 200,
                // 400, 400), (0, 400, 400, 200).
                this.offsetX = this.tiltAngle / 3.0f;
                this.rotation = this.opacity / 3.0f;
                this.selectedIndex = 0;
                this.height = 0.0f;
                this.scale = 0.0f;
                this.width = this.offsetX * 2.0f;
                this.offsetY = this.rotation * 2.0f;
                this.selectedItem = new StickerItem(0, 0.0f, 0.0f, this.width, this.offsetY);
                this.selectedItem.setFlipMode(FrameShape.PATH_4_21);
                this.items.add(this.selectedItem);
                this.selectedIndex = 1;
                this.height = this.offsetX;
                this.scale = 0.0f;
                this.width = this.offsetX * 2.0f;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(1, this.height, 0.0f, this.width, this.offsetY);
                this.selectedItem.setFlipMode(FrameShape.PATH_4_22);
                this.items.add(this.selectedItem);
                this.selectedIndex = 2;
                this.height = this.offsetX;
                this.scale = this.rotation;
                this.width = this.offsetX * 2.0f;
                this.offsetY = this.rotation * 2.0f;
                this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
                this.selectedItem.setFlipMode(FrameShape.PATH_4_23);
                this.items.add(this.selectedItem);
                this.selectedIndex = 3;
                this.height = 0.0f;
                this.scale = this.rotation * 2.0f;
                this.width = this.offsetX * 2.0f;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(3, 0.0f, this.scale, this.width, this.offsetY);
                stickerItem = this.selectedItem;
                frameShape = FrameShape.PATH_4_24;
            } else if (i == 19) {
                // (0, 0, 400, 600), (0, 0, 400, 200), (200, 0, 400, 600), (200, 400, 400, 200).
                // Cells 0 and 2 span the whole opacity.
                this.offsetX = this.tiltAngle / 3.0f;
                this.rotation = this.opacity / 3.0f;
                this.selectedIndex = 0;
                this.height = 0.0f;
                this.scale = 0.0f;
                this.width = this.offsetX * 2.0f;
                this.offsetY = this.opacity;
                this.selectedItem = new StickerItem(0, 0.0f, 0.0f, this.width, this.offsetY);
                this.selectedItem.setFlipMode(FrameShape.PATH_4_25);
                this.items.add(this.selectedItem);
                this.selectedIndex = 1;
                this.height = 0.0f;
                this.scale = 0.0f;
                this.width = this.offsetX * 2.0f;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(1, 0.0f, 0.0f, this.width, this.offsetY);
                this.selectedItem.setFlipMode(FrameShape.PATH_4_26);
                this.items.add(this.selectedItem);
                this.selectedIndex = 2;
                float f47 = this.offsetX;
                this.height = f47;
                this.scale = 0.0f;
                this.width = f47 * 2.0f;
                this.offsetY = this.opacity;
                this.selectedItem = new StickerItem(2, f47, 0.0f, f47 * 2.0f, this.offsetY);
                this.selectedItem.setFlipMode(FrameShape.PATH_4_27);
                this.items.add(this.selectedItem);
                this.selectedIndex = 3;
                float f48 = this.offsetX;
                this.height = f48;
                this.scale = this.rotation * 2.0f;
                this.width = f48 * 2.0f;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(3, f48, this.scale, this.width, this.offsetY);
                stickerItem = this.selectedItem;
                frameShape = FrameShape.PATH_4_28;
            } else if (i == 20) {
                // offsetX is 60 and rotation is 300: (0, 0, 300, 300), (240, 0, 360, 300), (300,
                // 300, 300, 300), (0, 300, 360, 300).
                float f49 = this.tiltAngle / 10.0f;
                this.offsetX = f49;
                this.rotation = this.opacity / 2.0f;
                this.selectedIndex = 0;
                this.height = 0.0f;
                this.scale = 0.0f;
                this.width = f49 * 5.0f;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(0, 0.0f, 0.0f, this.width, this.offsetY);
                this.selectedItem.setFlipMode(FrameShape.PATH_4_29);
                this.items.add(this.selectedItem);
                this.selectedIndex = 1;
                this.height = this.offsetX * 4.0f;
                this.scale = 0.0f;
                this.width = this.offsetX * 6.0f;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(1, this.height, 0.0f, this.width, this.offsetY);
                this.selectedItem.setFlipMode(FrameShape.PATH_4_30);
                this.items.add(this.selectedItem);
                this.selectedIndex = 2;
                this.height = this.offsetX * 5.0f;
                this.scale = this.rotation;
                this.width = this.offsetX * 5.0f;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
                this.selectedItem.setFlipMode(FrameShape.PATH_4_31);
                this.items.add(this.selectedItem);
                this.selectedIndex = 3;
                this.height = 0.0f;
                this.scale = this.rotation;
                this.width = this.offsetX * 6.0f;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(3, 0.0f, this.scale, this.width, this.offsetY);
                stickerItem = this.selectedItem;
                frameShape = FrameShape.PATH_4_32;
            } else if (i == 21) {
                // offsetX is 200 and rotation is 300. Each 400-wide cell overlaps its neighbour by
                // 200: (0, 0, 400, 300), (200, 0, 400, 300), (200, 300, 400, 300), (0, 300, 400,
                // 300).
                this.offsetX = this.tiltAngle / 3.0f;
                this.rotation = this.opacity / 2.0f;
                this.selectedIndex = 0;
                this.height = 0.0f;
                this.scale = 0.0f;
                this.width = this.offsetX * 2.0f;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(0, 0.0f, 0.0f, this.width, this.rotation);
                this.selectedItem.setFlipMode(FrameShape.PATH_4_33);
                this.items.add(this.selectedItem);
                this.selectedIndex = 1;
                this.height = this.offsetX;
                this.scale = 0.0f;
                this.width = this.offsetX * 2.0f;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(1, this.height, 0.0f, this.width, this.offsetY);
                this.selectedItem.setFlipMode(FrameShape.PATH_4_34);
                this.items.add(this.selectedItem);
                this.selectedIndex = 2;
                this.height = this.offsetX;
                this.scale = this.rotation;
                this.width = this.offsetX * 2.0f;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
                this.selectedItem.setFlipMode(FrameShape.PATH_4_35);
                this.items.add(this.selectedItem);
                this.selectedIndex = 3;
                this.height = 0.0f;
                float f50 = this.rotation;
                this.scale = f50;
                this.width = this.offsetX * 2.0f;
                this.offsetY = f50;
                // Passes rotation directly; rotation equals the scale and offsetY values just set.
                this.selectedItem = new StickerItem(3, 0.0f, this.rotation, this.width, this.rotation);
                stickerItem = this.selectedItem;
                frameShape = FrameShape.PATH_4_36;
            } else if (i == 22) {
                // offsetX is 60 and opacity is split into elevenths, so rotation is about 54.5.
                // Cell 0 is (0, 0, 300, about 382). Unlike every other layout, all four cells are
                // hidden with setVisible(false).
                this.offsetX = this.tiltAngle / 10.0f;
                this.rotation = this.opacity / 11.0f;
                this.selectedIndex = 0;
                this.height = 0.0f;
                this.scale = 0.0f;
                this.width = this.offsetX * 5.0f;
                this.offsetY = this.rotation * 7.0f;
                this.selectedItem = new StickerItem(0, 0.0f, 0.0f, this.width, this.offsetY);
                this.selectedItem.setFlipMode(FrameShape.PATH_4_37);
                this.selectedItem.setVisible(false);
                this.items.add(this.selectedItem);
                this.selectedIndex = 1;
                this.height = this.offsetX * 4.0f;
                this.scale = 0.0f;
                this.width = this.offsetX * 6.0f;
                this.offsetY = this.rotation * 6.0f;
                this.selectedItem = new StickerItem(1, this.height, 0.0f, this.width, this.offsetY);
                this.selectedItem.setFlipMode(FrameShape.PATH_4_38);
                this.selectedItem.setVisible(false);
                this.items.add(this.selectedItem);
                this.selectedIndex = 2;
                this.height = this.offsetX * 5.0f;
                this.scale = this.rotation * 4.0f;
                this.width = this.offsetX * 5.0f;
                this.offsetY = this.rotation * 7.0f;
                this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
                this.selectedItem.setFlipMode(FrameShape.PATH_4_39);
                this.selectedItem.setVisible(false);
                this.items.add(this.selectedItem);
                this.selectedIndex = 3;
                this.height = 0.0f;
                this.scale = this.rotation * 6.0f;
                this.width = this.offsetX * 6.0f;
                this.offsetY = this.rotation * 5.0f;
                this.selectedItem = new StickerItem(3, 0.0f, this.scale, this.width, this.offsetY);
                this.selectedItem.setFlipMode(FrameShape.PATH_4_40);
                this.selectedItem.setVisible(false);
                // This branch adds its own last cell and returns, so the shared tail is not used.
                this.items.add(this.selectedItem);
                return this.items;
            } else {
                // An unknown layout number gives null, not an empty list. The items list is still
                // cleared.
                return null;
            }
            // This shared tail finishes layouts 13, 14 and 16 to 21. It applies the fourth cell's
            // FrameShape and then adds that cell. Removing it would leave those layouts with three
            // cells.
            stickerItem.setFlipMode(frameShape);
            // selectedItem is the same object as stickerItem here, so the cell that was just given
            // its FrameShape is the one added.
            this.items.add(this.selectedItem);
            return this.items;
        }
    }
}
