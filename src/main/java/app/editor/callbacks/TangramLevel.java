package app.editor.callbacks;

import java.util.ArrayList;

/**
 * Holds the five-cell layouts for pattern ids 1 to 24. Each cell's numbers are fractions of
 * tiltAngle and opacity. tiltAngle feeds the second and fourth StickerItem arguments, opacity the
 * third and fifth. In every pattern, the second plus the fourth argument never exceeds tiltAngle,
 * and the third plus the fifth never exceeds opacity. With tiltAngle 840 and opacity 420, every
 * fraction used here comes out whole: halves, thirds, quarters, fifths, sevenths and twelfths.
 * Other sizes give float pieces whose sums can miss the total by rounding.
 */
public class TangramLevel extends ShapeGroup {
    /**
     * Both values go straight to ShapeGroup. buildLayout takes its only size inputs from the
     * inherited tiltAngle and opacity.
     */
    public TangramLevel(float f, float f2) {
        super(f, f2);
    }

    // Builds the five cells of the given pattern; returns null for an unknown pattern id.
    public ArrayList<StickerItem> buildLayout(int patternId) {
        // Only ids 1 to 8 read s, which carries their cell 4 to the shared tail. Every other id
        // adds its last cell on its own path and returns before s is read.
        StickerItem s;
        // The list is emptied before the id is checked, so an unknown id still wipes the previous
        // layout before null is returned. The returned list is this.items itself, not a copy. A
        // caller holding it sees it cleared and refilled by the next call.
        this.items.clear();
        if (patternId == 1) {
            // offsetX and rotation are recomputed from tiltAngle and opacity at the top of every
            // branch. Repeated calls therefore never build on numbers left by an earlier call.
            this.offsetX = this.tiltAngle / 2f;
            this.rotation = this.opacity / 3f;
            // selectedIndex, height, scale, width and offsetY are rewritten before every
            // StickerItem. After a successful call, selectedIndex is 4 and the other four hold
            // cell 4's arguments.
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.offsetX;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(0, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = this.offsetX;
            this.scale = 0.0f;
            this.width = this.offsetX;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(1, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            this.height = 0.0f;
            this.scale = this.rotation;
            this.width = this.offsetX;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 3;
            this.height = this.offsetX;
            this.scale = this.rotation;
            this.width = this.offsetX;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(3, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 4;
            this.height = 0.0f;
            this.scale = this.rotation * 2.0f;
            this.width = this.tiltAngle;
            this.offsetY = this.rotation;
            // With 840 by 420, offsetX is 420 and rotation 140. Cells 0 to 3 each get fourth 420
            // and fifth 140. This cell gets third 280 and fourth 840, so 280 + 140 reaches 420.
            s = new StickerItem(4, this.height, this.scale, this.width, this.offsetY);
        }
        else if (patternId == 2) {
            this.offsetX = this.tiltAngle / 3f;
            this.rotation = this.opacity / 3f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.offsetX;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(0, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = this.offsetX;
            this.scale = 0.0f;
            this.width = this.offsetX;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(1, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            this.height = 0.0f;
            this.scale = this.rotation;
            // Computed from tiltAngle rather than from offsetX, so for sizes not divisible by 3 it
            // can differ from offsetX * 2 by float rounding. With 840, both give 560.
            this.width = this.tiltAngle / 3f * 2f;
            this.offsetY = this.rotation * 2.0f;
            this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 3;
            this.height = this.offsetX * 2.0f;
            this.scale = 0.0f;
            this.width = this.offsetX;
            this.offsetY = this.opacity / 2.0f;
            this.selectedItem = new StickerItem(3, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 4;
            this.height = this.offsetX * 2.0f;
            this.scale = this.opacity / 2.0f;
            this.width = this.offsetX;
            this.offsetY = this.opacity / 2.0f;
            s = new StickerItem(4, this.height, this.scale, this.width, this.offsetY);
        }
        else if (patternId == 3) {
            this.offsetX = this.tiltAngle / 3f;
            this.rotation = this.opacity / 3f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.offsetX * 2.0f;
            this.offsetY = this.rotation * 2.0f;
            this.selectedItem = new StickerItem(0, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = this.offsetX * 2.0f;
            this.scale = 0.0f;
            this.width = this.offsetX;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(1, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            this.height = this.offsetX * 2.0f;
            this.scale = this.rotation;
            this.width = this.offsetX;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 3;
            this.height = 0.0f;
            this.scale = this.rotation * 2.0f;
            this.width = this.tiltAngle / 2f;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(3, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 4;
            this.height = this.tiltAngle / 2f;
            this.scale = this.rotation * 2.0f;
            this.width = this.tiltAngle / 2f;
            this.offsetY = this.rotation;
            s = new StickerItem(4, this.height, this.scale, this.width, this.offsetY);
        }
        else if (patternId == 4) {
            this.offsetX = this.tiltAngle / 3f;
            this.rotation = this.opacity / 3f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.offsetX;
            this.offsetY = this.opacity / 2.0f;
            this.selectedItem = new StickerItem(0, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = 0.0f;
            this.scale = this.opacity / 2.0f;
            this.width = this.offsetX;
            this.offsetY = this.opacity / 2.0f;
            this.selectedItem = new StickerItem(1, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            this.height = this.offsetX;
            this.scale = 0.0f;
            this.width = this.offsetX * 2.0f;
            this.offsetY = this.rotation * 2.0f;
            this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 3;
            this.height = this.offsetX;
            this.scale = this.rotation * 2.0f;
            this.width = this.offsetX;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(3, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 4;
            this.height = this.offsetX * 2.0f;
            this.scale = this.rotation * 2.0f;
            this.width = this.offsetX;
            this.offsetY = this.rotation;
            s = new StickerItem(4, this.height, this.scale, this.width, this.offsetY);
        }
        else if (patternId == 5) {
            this.offsetX = this.tiltAngle / 3f;
            this.rotation = this.opacity / 3f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.tiltAngle / 2f;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(0, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = this.tiltAngle / 2f;
            this.scale = 0.0f;
            this.width = this.tiltAngle / 2f;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(1, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            this.height = 0.0f;
            this.scale = this.rotation;
            this.width = this.offsetX;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 3;
            this.height = 0.0f;
            this.scale = this.rotation * 2.0f;
            this.width = this.offsetX;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(3, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 4;
            this.height = this.offsetX;
            this.scale = this.rotation;
            this.width = this.offsetX * 2.0f;
            this.offsetY = this.rotation * 2.0f;
            s = new StickerItem(4, this.height, this.scale, this.width, this.offsetY);
        }
        else if (patternId == 6) {
            this.offsetX = this.tiltAngle / 2f;
            this.rotation = this.opacity / 3f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.offsetX;
            this.offsetY = this.opacity / 2.0f;
            this.selectedItem = new StickerItem(0, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = 0.0f;
            this.scale = this.opacity / 2.0f;
            this.width = this.offsetX;
            this.offsetY = this.opacity / 2.0f;
            this.selectedItem = new StickerItem(1, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            this.height = this.offsetX;
            this.scale = 0.0f;
            this.width = this.offsetX;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 3;
            this.height = this.offsetX;
            this.scale = this.rotation;
            this.width = this.offsetX;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(3, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 4;
            this.height = this.offsetX;
            this.scale = this.rotation * 2.0f;
            this.width = this.offsetX;
            this.offsetY = this.rotation;
            s = new StickerItem(4, this.height, this.scale, this.width, this.offsetY);
        }
        else if (patternId == 7) {
            this.offsetX = this.tiltAngle / 2f;
            this.rotation = this.opacity / 3f;
            this.selectedIndex = 0;
            this.height = this.offsetX;
            this.scale = 0.0f;
            this.width = this.offsetX;
            this.offsetY = this.opacity / 2.0f;
            this.selectedItem = new StickerItem(0, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = this.offsetX;
            this.scale = this.opacity / 2.0f;
            this.width = this.offsetX;
            this.offsetY = this.opacity / 2.0f;
            this.selectedItem = new StickerItem(1, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.offsetX;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 3;
            this.height = 0.0f;
            this.scale = this.rotation;
            this.width = this.offsetX;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(3, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 4;
            this.height = 0.0f;
            this.scale = this.rotation * 2.0f;
            this.width = this.offsetX;
            this.offsetY = this.rotation;
            s = new StickerItem(4, this.height, this.scale, this.width, this.offsetY);
        }
        else if (patternId != 8) {
            if (patternId == 9) {
                this.offsetX = this.tiltAngle / 2f;
                this.rotation = this.opacity / 2f;
                // offsetX holds half of tiltAngle in this branch, so the thirds for cells 2 to 4
                // need their own value. With 840, third is 280. Cells 2, 3 and 4 get second
                // arguments 0, 280 and 560, each with fourth 280, ending at 840.
                float third = this.tiltAngle / 3f;
                this.selectedIndex = 0;
                this.height = 0.0f;
                this.scale = this.rotation;
                this.width = this.offsetX;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(0, this.height, this.scale, this.width, this.offsetY);
                this.items.add(this.selectedItem);
                this.selectedIndex = 1;
                this.height = this.offsetX;
                this.scale = this.rotation;
                this.width = this.offsetX;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(1, this.height, this.scale, this.width, this.offsetY);
                this.items.add(this.selectedItem);
                this.selectedIndex = 2;
                this.height = 0.0f;
                this.scale = 0.0f;
                this.width = third;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
                this.items.add(this.selectedItem);
                this.selectedIndex = 3;
                this.height = third;
                this.scale = 0.0f;
                this.width = third;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(3, this.height, this.scale, this.width, this.offsetY);
                this.items.add(this.selectedItem);
                this.selectedIndex = 4;
                this.height = third * 2.0f;
                this.scale = 0.0f;
                this.width = third;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(4, this.height, this.scale, this.width, this.offsetY);
                this.items.add(this.selectedItem);
                // Pattern 9 adds all five cells itself and returns, skipping every shared add.
                return this.items;
            }
            // Ids 10 to 16 add cells 0 to 3 here and leave cell 4 in selectedItem for the add
            // after this chain.
            if (patternId == 10) {
                this.offsetX = this.tiltAngle / 2f;
                this.rotation = this.opacity / 4f;
                this.selectedIndex = 0;
                this.height = 0.0f;
                this.scale = 0.0f;
                this.width = this.offsetX;
                // Cell 0 takes the whole of opacity as its fifth argument. The other four cells
                // split opacity in quarters under the other half of tiltAngle.
                this.offsetY = this.opacity;
                this.selectedItem = new StickerItem(0, this.height, this.scale, this.width, this.offsetY);
                this.items.add(this.selectedItem);
                this.selectedIndex = 1;
                this.height = this.offsetX;
                this.scale = 0.0f;
                this.width = this.offsetX;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(1, this.height, this.scale, this.width, this.offsetY);
                this.items.add(this.selectedItem);
                this.selectedIndex = 2;
                this.height = this.offsetX;
                this.scale = this.rotation;
                this.width = this.offsetX;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
                this.items.add(this.selectedItem);
                this.selectedIndex = 3;
                this.height = this.offsetX;
                this.scale = this.opacity / 2.0f;
                this.width = this.offsetX;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(3, this.height, this.scale, this.width, this.offsetY);
                this.items.add(this.selectedItem);
                this.selectedIndex = 4;
                this.height = this.offsetX;
                // With rotation a quarter of opacity, 420 - 105 = 315. Plus the fifth argument of
                // 105, that reaches 420 exactly.
                this.scale = this.opacity - this.rotation;
                this.width = this.offsetX;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(4, this.height, this.scale, this.width, this.offsetY);
            } else if (patternId == 11) {
                this.offsetX = this.tiltAngle / 2f;
                this.rotation = this.opacity / 4f;
                this.selectedIndex = 0;
                this.height = 0.0f;
                this.scale = 0.0f;
                this.width = this.offsetX;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(0, this.height, this.scale, this.width, this.offsetY);
                this.items.add(this.selectedItem);
                this.selectedIndex = 1;
                this.height = 0.0f;
                this.scale = this.rotation;
                this.width = this.offsetX;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(1, this.height, this.scale, this.width, this.offsetY);
                this.items.add(this.selectedItem);
                this.selectedIndex = 2;
                this.height = 0.0f;
                this.scale = this.opacity / 2.0f;
                this.width = this.offsetX;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
                this.items.add(this.selectedItem);
                this.selectedIndex = 3;
                this.height = 0.0f;
                // Same remainder as pattern 10: 315 plus 105 fills opacity, here under the first
                // half of tiltAngle.
                this.scale = this.opacity - this.rotation;
                this.width = this.offsetX;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(3, this.height, this.scale, this.width, this.offsetY);
                this.items.add(this.selectedItem);
                this.selectedIndex = 4;
                this.height = this.offsetX;
                this.scale = 0.0f;
                this.width = this.offsetX;
                this.offsetY = this.opacity;
                this.selectedItem = new StickerItem(4, this.height, this.scale, this.width, this.offsetY);
            } else if (patternId == 12) {
                this.offsetX = this.tiltAngle / 2f;
                this.rotation = this.opacity / 3f;
                this.selectedIndex = 0;
                this.height = 0.0f;
                this.scale = 0.0f;
                this.width = this.offsetX;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(0, this.height, this.scale, this.width, this.offsetY);
                this.items.add(this.selectedItem);
                this.selectedIndex = 1;
                this.height = 0.0f;
                this.scale = this.rotation;
                this.width = this.offsetX;
                this.offsetY = this.rotation * 2.0f;
                this.selectedItem = new StickerItem(1, this.height, this.scale, this.width, this.offsetY);
                this.items.add(this.selectedItem);
                this.selectedIndex = 2;
                this.height = this.offsetX;
                this.scale = 0.0f;
                this.width = this.offsetX;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
                this.items.add(this.selectedItem);
                this.selectedIndex = 3;
                this.height = this.offsetX;
                this.scale = this.rotation;
                this.width = this.offsetX;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(3, this.height, this.scale, this.width, this.offsetY);
                this.items.add(this.selectedItem);
                this.selectedIndex = 4;
                this.height = this.offsetX;
                this.scale = this.opacity - this.rotation;
                this.width = this.offsetX;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(4, this.height, this.scale, this.width, this.offsetY);
            } else if (patternId == 13) {
                this.offsetX = this.tiltAngle / 2f;
                this.rotation = this.opacity / 2f;
                this.selectedIndex = 0;
                this.height = 0.0f;
                this.scale = 0.0f;
                this.width = this.offsetX;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(0, this.height, this.scale, this.width, this.offsetY);
                this.items.add(this.selectedItem);
                this.selectedIndex = 1;
                this.height = this.offsetX;
                this.scale = 0.0f;
                this.width = this.offsetX;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(1, this.height, this.scale, this.width, this.offsetY);
                this.items.add(this.selectedItem);
                this.selectedIndex = 2;
                this.height = 0.0f;
                this.scale = this.rotation;
                this.width = this.offsetX;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
                this.items.add(this.selectedItem);
                this.selectedIndex = 3;
                this.height = this.offsetX;
                this.scale = this.rotation;
                this.width = this.offsetX;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(3, this.height, this.scale, this.width, this.offsetY);
                this.items.add(this.selectedItem);
                this.selectedIndex = 4;
                // Cell 4 is centred on both axes: the second argument is half of what the fourth
                // leaves of tiltAngle. With 840 by 420, the fourth is 672 and the second (840 -
                // 672) / 2 = 84. The fifth is 336 and the third 42.
                this.height = (this.tiltAngle - ((this.tiltAngle / 5.0f) * 4.0f)) / 2.0f;
                this.scale = (this.opacity - ((this.opacity / 5.0f) * 4.0f)) / 2.0f;
                this.width = (this.tiltAngle / 5.0f) * 4.0f;
                this.offsetY = (this.opacity / 5.0f) * 4.0f;
                (this.selectedItem = new StickerItem(4, this.height, this.scale, this.width, this.offsetY)).setVisible(false);
                this.selectedItem.setFlipMode(FrameShape.HEART);
            } else if (patternId == 14) {
                this.offsetX = this.tiltAngle / 2f;
                this.rotation = this.opacity / 2f;
                this.selectedIndex = 0;
                this.height = 0.0f;
                this.scale = 0.0f;
                this.width = this.offsetX;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(0, this.height, this.scale, this.width, this.offsetY);
                this.items.add(this.selectedItem);
                this.selectedIndex = 1;
                this.height = this.offsetX;
                this.scale = 0.0f;
                this.width = this.offsetX;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(1, this.height, this.scale, this.width, this.offsetY);
                this.items.add(this.selectedItem);
                this.selectedIndex = 2;
                this.height = 0.0f;
                this.scale = this.rotation;
                this.width = this.offsetX;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
                this.items.add(this.selectedItem);
                this.selectedIndex = 3;
                this.height = this.offsetX;
                this.scale = this.rotation;
                this.width = this.offsetX;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(3, this.height, this.scale, this.width, this.offsetY);
                this.items.add(this.selectedItem);
                this.selectedIndex = 4;
                // Same centring with a half. With 840 by 420, the second is 210, the fourth 420,
                // the third 105 and the fifth 210.
                this.height = (this.tiltAngle - (this.tiltAngle / 2f)) / 2.0f;
                this.scale = (this.opacity - (this.opacity / 2f)) / 2.0f;
                this.width = this.tiltAngle / 2f;
                this.offsetY = this.opacity / 2f;
                this.selectedItem = new StickerItem(4, this.height, this.scale, this.width, this.offsetY);
                this.selectedItem.setFlipMode(FrameShape.RECT);
            } else if (patternId == 15) {
                this.offsetX = this.tiltAngle / 2f;
                this.rotation = this.opacity / 2f;
                this.selectedIndex = 0;
                this.height = 0.0f;
                this.scale = 0.0f;
                this.width = this.offsetX;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(0, this.height, this.scale, this.width, this.offsetY);
                this.items.add(this.selectedItem);
                this.selectedIndex = 1;
                this.height = this.offsetX;
                this.scale = 0.0f;
                this.width = this.offsetX;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(1, this.height, this.scale, this.width, this.offsetY);
                this.items.add(this.selectedItem);
                this.selectedIndex = 2;
                this.height = 0.0f;
                this.scale = this.rotation;
                this.width = this.offsetX;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
                this.items.add(this.selectedItem);
                this.selectedIndex = 3;
                this.height = this.offsetX;
                this.scale = this.rotation;
                this.width = this.offsetX;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(3, this.height, this.scale, this.width, this.offsetY);
                this.items.add(this.selectedItem);
                this.selectedIndex = 4;
                // Same centring with three fifths. With 840 by 420, the fourth is 504 and the
                // second 168. The fifth is 252 and the third 84.
                this.height = (this.tiltAngle - ((this.tiltAngle / 5.0f) * 3.0f)) / 2.0f;
                this.scale = (this.opacity - ((this.opacity / 5.0f) * 3.0f)) / 2.0f;
                this.width = (this.tiltAngle / 5.0f) * 3.0f;
                this.offsetY = (this.opacity / 5.0f) * 3.0f;
                this.selectedItem = new StickerItem(4, this.height, this.scale, this.width, this.offsetY);
                this.selectedItem.setFlipMode(FrameShape.CIRCLE);
            } else if (patternId == 16) {
                // Pattern 16 gives each cell its own PATH_5 frame before adding it. Cell 4 gets
                // its frame here and is added after the chain.
                this.offsetX = this.tiltAngle / 3f;
                this.rotation = this.opacity / 3f;
                this.selectedIndex = 0;
                this.height = 0.0f;
                this.scale = 0.0f;
                this.width = this.tiltAngle;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(0, this.height, this.scale, this.width, this.offsetY);
                this.selectedItem.setFlipMode(FrameShape.PATH_5_1);
                this.items.add(this.selectedItem);
                this.selectedIndex = 1;
                // 560 + 280 = 840 with 840 wide. This cell and cell 3 take the whole of opacity as
                // the fifth argument.
                this.height = this.offsetX * 2.0f;
                this.scale = 0.0f;
                this.width = this.offsetX;
                this.offsetY = this.opacity;
                this.selectedItem = new StickerItem(1, this.height, this.scale, this.width, this.offsetY);
                this.selectedItem.setFlipMode(FrameShape.PATH_5_2);
                this.items.add(this.selectedItem);
                this.selectedIndex = 2;
                this.height = 0.0f;
                this.scale = this.rotation * 2.0f;
                this.width = this.tiltAngle;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
                this.selectedItem.setFlipMode(FrameShape.PATH_5_3);
                this.items.add(this.selectedItem);
                this.selectedIndex = 3;
                this.height = 0.0f;
                this.scale = 0.0f;
                this.width = this.offsetX;
                this.offsetY = this.opacity;
                this.selectedItem = new StickerItem(3, this.height, this.scale, this.width, this.offsetY);
                this.selectedItem.setFlipMode(FrameShape.PATH_5_4);
                this.items.add(this.selectedItem);
                this.selectedIndex = 4;
                this.height = this.offsetX;
                this.scale = this.rotation;
                this.width = this.offsetX;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(4, this.height, this.scale, this.width, this.offsetY);
                this.selectedItem.setFlipMode(FrameShape.PATH_5_5);
            } else if (patternId != 17) {
                if (patternId == 18) {
                    this.offsetX = this.tiltAngle / 3f;
                    this.rotation = this.opacity / 3f;
                    this.selectedIndex = 0;
                    this.height = 0.0f;
                    this.scale = 0.0f;
                    this.width = this.offsetX;
                    this.offsetY = this.rotation;
                    this.selectedItem = new StickerItem(0, this.height, this.scale, this.width, this.offsetY);
                    // Pattern 18 hides all five cells. Cells 0 to 3 use PATH_RECT and cell 4 uses
                    // PATH_5_66.
                    this.selectedItem.setFlipMode(FrameShape.PATH_RECT);
                    this.selectedItem.setVisible(false);
                    this.items.add(this.selectedItem);
                    this.selectedIndex = 1;
                    this.height = this.offsetX;
                    this.scale = 0.0f;
                    this.width = this.offsetX * 2.0f;
                    this.offsetY = this.rotation * 2.0f;
                    this.selectedItem = new StickerItem(1, this.height, this.scale, this.width, this.offsetY);
                    this.selectedItem.setFlipMode(FrameShape.PATH_RECT);
                    this.selectedItem.setVisible(false);
                    this.items.add(this.selectedItem);
                    this.selectedIndex = 2;
                    this.height = this.offsetX * 2.0f;
                    this.scale = this.rotation * 2.0f;
                    this.width = this.offsetX;
                    this.offsetY = this.rotation;
                    this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
                    this.selectedItem.setFlipMode(FrameShape.PATH_RECT);
                    this.selectedItem.setVisible(false);
                    this.items.add(this.selectedItem);
                    this.selectedIndex = 3;
                    this.height = 0.0f;
                    this.scale = this.rotation;
                    this.width = this.offsetX * 2.0f;
                    this.offsetY = this.rotation * 2.0f;
                    this.selectedItem = new StickerItem(3, this.height, this.scale, this.width, this.offsetY);
                    this.selectedItem.setFlipMode(FrameShape.PATH_RECT);
                    this.selectedItem.setVisible(false);
                    this.items.add(this.selectedItem);
                    this.selectedIndex = 4;
                    this.height = this.offsetX;
                    this.scale = this.rotation;
                    this.width = this.offsetX;
                    this.offsetY = this.rotation;
                    this.selectedItem = new StickerItem(4, this.height, this.scale, this.width, this.offsetY);
                    this.selectedItem.setFlipMode(FrameShape.PATH_5_66);
                    this.selectedItem.setVisible(false);
                } else if (patternId == 19) {
                    this.offsetX = this.tiltAngle / 2f;
                    this.rotation = this.opacity / 2f;
                    this.selectedIndex = 0;
                    this.height = 0.0f;
                    this.scale = 0.0f;
                    this.width = this.offsetX;
                    this.offsetY = this.rotation;
                    this.selectedItem = new StickerItem(0, this.height, this.scale, this.width, this.offsetY);
                    // Pattern 19 also hides all five cells. Cell 4 spans the whole of tiltAngle
                    // and opacity.
                    this.selectedItem.setFlipMode(FrameShape.RECT);
                    this.selectedItem.setVisible(false);
                    this.items.add(this.selectedItem);
                    this.selectedIndex = 1;
                    this.height = this.offsetX;
                    this.scale = 0.0f;
                    this.width = this.offsetX;
                    this.offsetY = this.rotation;
                    this.selectedItem = new StickerItem(1, this.height, this.scale, this.width, this.offsetY);
                    this.selectedItem.setFlipMode(FrameShape.RECT);
                    this.selectedItem.setVisible(false);
                    this.items.add(this.selectedItem);
                    this.selectedIndex = 2;
                    this.height = this.offsetX;
                    this.scale = this.rotation;
                    this.width = this.offsetX;
                    this.offsetY = this.rotation;
                    this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
                    this.selectedItem.setFlipMode(FrameShape.RECT);
                    this.selectedItem.setVisible(false);
                    this.items.add(this.selectedItem);
                    this.selectedIndex = 3;
                    this.height = 0.0f;
                    this.scale = this.rotation;
                    this.width = this.offsetX;
                    this.offsetY = this.rotation;
                    this.selectedItem = new StickerItem(3, this.height, this.scale, this.width, this.offsetY);
                    this.selectedItem.setFlipMode(FrameShape.PATH_RECT);
                    this.selectedItem.setVisible(false);
                    this.items.add(this.selectedItem);
                    this.selectedIndex = 4;
                    this.height = 0.0f;
                    this.scale = 0.0f;
                    this.width = this.tiltAngle;
                    this.offsetY = this.opacity;
                    this.selectedItem = new StickerItem(4, this.height, this.scale, this.width, this.offsetY);
                    this.selectedItem.setFlipMode(FrameShape.PATH_5_6);
                    this.selectedItem.setVisible(false);
                } else if (patternId == 20) {
                    this.offsetX = this.tiltAngle / 2f;
                    this.rotation = this.opacity / 2f;
                    this.selectedIndex = 0;
                    this.height = 0.0f;
                    this.scale = 0.0f;
                    this.width = this.offsetX;
                    this.offsetY = this.rotation;
                    this.selectedItem = new StickerItem(0, this.height, this.scale, this.width, this.offsetY);
                    // Unlike pattern 19, pattern 20 leaves its cells visible. Cells 0 to 3 are
                    // RECT, and cell 4 uses PATH_5_7.
                    this.selectedItem.setFlipMode(FrameShape.RECT);
                    this.items.add(this.selectedItem);
                    this.selectedIndex = 1;
                    this.height = this.offsetX;
                    this.scale = 0.0f;
                    this.width = this.offsetX;
                    this.offsetY = this.rotation;
                    this.selectedItem = new StickerItem(1, this.height, this.scale, this.width, this.offsetY);
                    this.selectedItem.setFlipMode(FrameShape.RECT);
                    this.items.add(this.selectedItem);
                    this.selectedIndex = 2;
                    this.height = this.offsetX;
                    this.scale = this.rotation;
                    this.width = this.offsetX;
                    this.offsetY = this.rotation;
                    this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
                    this.selectedItem.setFlipMode(FrameShape.RECT);
                    this.items.add(this.selectedItem);
                    this.selectedIndex = 3;
                    this.height = 0.0f;
                    this.scale = this.rotation;
                    this.width = this.offsetX;
                    this.offsetY = this.rotation;
                    this.selectedItem = new StickerItem(3, this.height, this.scale, this.width, this.offsetY);
                    this.selectedItem.setFlipMode(FrameShape.RECT);
                    this.items.add(this.selectedItem);
                    // offsetX and rotation switch to quarters only after cells 0 to 3 have
                    // received their numbers as float arguments, so only cell 4 is affected.
                    // Moving these two lines up would change all five cells. After return, offsetX
                    // keeps the quarter. With 840 by 420, cell 4 gets second 210, fourth 420,
                    // third 105 and fifth 210, leaving equal margins on both axes.
                    this.offsetX = this.tiltAngle / 4f;
                    this.rotation = this.opacity / 4f;
                    this.selectedIndex = 4;
                    this.height = this.offsetX;
                    this.scale = this.rotation;
                    this.width = this.offsetX * 2.0f;
                    this.offsetY = this.rotation * 2.0f;
                    this.selectedItem = new StickerItem(4, this.height, this.scale, this.width, this.offsetY);
                    this.selectedItem.setFlipMode(FrameShape.PATH_5_7);
                } else if (patternId == 21) {
                    // Quarters on both axes. With 840 by 420, offsetX is 210 and rotation 105.
                    // Cell 1 gets second 420 plus fourth 420, reaching 840.
                    this.offsetX = this.tiltAngle / 4f;
                    this.rotation = this.opacity / 4f;
                    this.selectedIndex = 0;
                    this.height = 0.0f;
                    this.scale = 0.0f;
                    this.width = this.offsetX * 3.0f;
                    this.offsetY = this.rotation * 2.0f;
                    this.selectedItem = new StickerItem(0, this.height, this.scale, this.width, this.offsetY);
                    this.selectedItem.setFlipMode(FrameShape.PATH_5_8);
                    this.items.add(this.selectedItem);
                    this.selectedIndex = 1;
                    this.height = this.offsetX * 2.0f;
                    this.scale = 0.0f;
                    this.width = this.offsetX * 2.0f;
                    this.offsetY = this.rotation * 3.0f;
                    this.selectedItem = new StickerItem(1, this.height, this.scale, this.width, this.offsetY);
                    this.selectedItem.setFlipMode(FrameShape.PATH_5_9);
                    this.items.add(this.selectedItem);
                    this.selectedIndex = 2;
                    this.height = this.offsetX;
                    this.scale = this.rotation * 2.0f;
                    this.width = this.offsetX * 3.0f;
                    this.offsetY = this.rotation * 2.0f;
                    this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
                    this.selectedItem.setFlipMode(FrameShape.PATH_5_10);
                    this.items.add(this.selectedItem);
                    this.selectedIndex = 3;
                    this.height = 0.0f;
                    this.scale = this.rotation;
                    this.width = this.offsetX * 2.0f;
                    this.offsetY = this.rotation * 3.0f;
                    this.selectedItem = new StickerItem(3, this.height, this.scale, this.width, this.offsetY);
                    this.selectedItem.setFlipMode(FrameShape.PATH_5_11);
                    this.items.add(this.selectedItem);
                    this.selectedIndex = 4;
                    this.height = this.offsetX;
                    this.scale = this.rotation;
                    this.width = this.offsetX * 2.0f;
                    this.offsetY = this.rotation * 2.0f;
                    this.selectedItem = new StickerItem(4, this.height, this.scale, this.width, this.offsetY);
                    this.selectedItem.setFlipMode(FrameShape.PATH_5_12);
                } else {
                    if (patternId == 22) {
                        // Twelfths of tiltAngle, 70 each with 840. Cell 0 gets fourth 490, and
                        // cell 2 gets second 560 plus fourth 280, reaching 840.
                        this.offsetX = this.tiltAngle / 12f;
                        this.rotation = this.opacity / 2f;
                        this.selectedIndex = 0;
                        this.height = 0.0f;
                        this.scale = 0.0f;
                        this.width = this.offsetX * 7.0f;
                        this.offsetY = this.rotation;
                        this.selectedItem = new StickerItem(0, this.height, this.scale, this.width, this.offsetY);
                        this.selectedItem.setFlipMode(FrameShape.PATH_5_13);
                        this.items.add(this.selectedItem);
                        this.selectedIndex = 1;
                        this.height = this.offsetX * 6.0f;
                        this.scale = 0.0f;
                        this.width = this.offsetX * 6.0f;
                        this.offsetY = this.rotation;
                        this.selectedItem = new StickerItem(1, this.height, this.scale, this.width, this.offsetY);
                        this.selectedItem.setFlipMode(FrameShape.PATH_5_14);
                        this.items.add(this.selectedItem);
                        this.selectedIndex = 2;
                        this.height = this.offsetX * 8.0f;
                        this.scale = this.rotation;
                        this.width = this.offsetX * 4.0f;
                        this.offsetY = this.rotation;
                        this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
                        this.selectedItem.setFlipMode(FrameShape.PATH_5_15);
                        this.items.add(this.selectedItem);
                        this.selectedIndex = 3;
                        this.height = this.offsetX * 3.0f;
                        this.scale = this.rotation;
                        this.width = this.offsetX * 6.0f;
                        this.offsetY = this.rotation;
                        this.selectedItem = new StickerItem(3, this.height, this.scale, this.width, this.offsetY);
                        this.selectedItem.setFlipMode(FrameShape.PATH_5_16);
                        this.items.add(this.selectedItem);
                        this.selectedIndex = 4;
                        this.height = 0.0f;
                        this.scale = this.rotation;
                        this.width = this.offsetX * 4.0f;
                        this.offsetY = this.rotation;
                        this.selectedItem = new StickerItem(4, this.height, this.scale, this.width, this.offsetY);
                        this.selectedItem.setFlipMode(FrameShape.PATH_5_17);
                    } else if (patternId == 23) {
                        // Twelfths of tiltAngle with thirds of opacity. With 840 by 420, cell 1
                        // gets second 280 plus fourth 560, and cell 2 spans the whole of
                        // tiltAngle.
                        this.offsetX = this.tiltAngle / 12f;
                        this.rotation = this.opacity / 3f;
                        this.selectedIndex = 0;
                        this.height = 0.0f;
                        this.scale = 0.0f;
                        this.width = this.offsetX * 5.0f;
                        this.offsetY = this.rotation;
                        this.selectedItem = new StickerItem(0, this.height, this.scale, this.width, this.offsetY);
                        this.selectedItem.setFlipMode(FrameShape.PATH_5_18);
                        this.items.add(this.selectedItem);
                        this.selectedIndex = 1;
                        this.height = this.offsetX * 4.0f;
                        this.scale = 0.0f;
                        this.width = this.offsetX * 8.0f;
                        this.offsetY = this.rotation;
                        this.selectedItem = new StickerItem(1, this.height, this.scale, this.width, this.offsetY);
                        this.selectedItem.setFlipMode(FrameShape.PATH_5_19);
                        this.items.add(this.selectedItem);
                        this.selectedIndex = 2;
                        this.height = 0.0f;
                        this.scale = this.rotation;
                        this.width = this.tiltAngle;
                        this.offsetY = this.rotation;
                        this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
                        this.selectedItem.setFlipMode(FrameShape.PATH_RECT);
                        this.items.add(this.selectedItem);
                        this.selectedIndex = 3;
                        this.height = this.offsetX * 7.0f;
                        this.scale = this.rotation * 2.0f;
                        this.width = this.offsetX * 5.0f;
                        this.offsetY = this.rotation;
                        this.selectedItem = new StickerItem(3, this.height, this.scale, this.width, this.offsetY);
                        this.selectedItem.setFlipMode(FrameShape.PATH_5_21);
                        this.items.add(this.selectedItem);
                        this.selectedIndex = 4;
                        this.height = 0.0f;
                        this.scale = this.rotation * 2.0f;
                        this.width = this.offsetX * 8.0f;
                        this.offsetY = this.rotation;
                        this.selectedItem = new StickerItem(4, this.height, this.scale, this.width, this.offsetY);
                        this.selectedItem.setFlipMode(FrameShape.PATH_5_22);
                    } else if (patternId != 24) {
                        // Any id outside 1 to 24 ends here, with the list already emptied at the
                        // start of the call.
                        return null;
                    } else {
                        this.offsetX = this.tiltAngle / 2f;
                        this.rotation = this.opacity / 2f;
                        this.selectedIndex = 0;
                        this.height = 0.0f;
                        this.scale = 0.0f;
                        this.width = this.offsetX;
                        this.offsetY = this.rotation;
                        this.selectedItem = new StickerItem(0, this.height, this.scale, this.width, this.offsetY);
                        this.items.add(this.selectedItem);
                        this.selectedIndex = 1;
                        this.height = this.offsetX;
                        this.scale = 0.0f;
                        this.width = this.offsetX;
                        this.offsetY = this.rotation;
                        this.selectedItem = new StickerItem(1, this.height, this.scale, this.width, this.offsetY);
                        this.items.add(this.selectedItem);
                        this.selectedIndex = 2;
                        this.height = 0.0f;
                        this.scale = this.rotation;
                        this.width = this.offsetX;
                        this.offsetY = this.rotation;
                        this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
                        this.items.add(this.selectedItem);
                        this.selectedIndex = 3;
                        this.height = this.offsetX;
                        this.scale = this.rotation;
                        this.width = this.offsetX;
                        this.offsetY = this.rotation;
                        this.selectedItem = new StickerItem(3, this.height, this.scale, this.width, this.offsetY);
                        this.items.add(this.selectedItem);
                        // Same ordering rule as pattern 20: sevenths replace the halves only after
                        // cells 0 to 3 are built. With 840 by 420, offsetX is 120 and rotation 60.
                        // Cell 4 then gets second 420 - 240 = 180, fourth 480, third 210 - 120 =
                        // 90 and fifth 240. That is 180 + 480 + 180 = 840 and 90 + 240 + 90 = 420.
                        this.offsetX = this.tiltAngle / 7.0f;
                        this.rotation = this.opacity / 7.0f;
                        this.selectedIndex = 4;
                        this.height = (this.tiltAngle / 2.0f) - ((this.offsetX * 4.0f) / 2.0f);
                        this.scale = (this.opacity / 2.0f) - ((this.rotation * 4.0f) / 2.0f);
                        this.width = this.offsetX * 4.0f;
                        this.offsetY = this.rotation * 4.0f;
                        this.selectedItem = new StickerItem(4, this.height, this.scale, this.width, this.offsetY);
                        this.selectedItem.setFlipMode(FrameShape.PATH_5_23);
                    }
                }
                // Shared add for ids 18 to 24. Each of those branches leaves its cell 4 in
                // selectedItem without adding it, so adding it inside a branch as well would put
                // it in the list twice.
                this.items.add(this.selectedItem);
                return this.items;
            } else {
                // Pattern 17 hides all five cells, like pattern 18. Cells 0 to 3 use PATH_RECT and
                // cell 4 uses PATH_5_55.
                this.offsetX = this.tiltAngle / 3f;
                this.rotation = this.opacity / 3f;
                this.selectedIndex = 0;
                this.height = 0.0f;
                this.scale = 0.0f;
                this.width = this.offsetX * 2.0f;
                this.offsetY = this.rotation * 2.0f;
                this.selectedItem = new StickerItem(0, this.height, this.scale, this.width, this.offsetY);
                this.selectedItem.setVisible(false);
                this.selectedItem.setFlipMode(FrameShape.PATH_RECT);
                this.items.add(this.selectedItem);
                this.selectedIndex = 1;
                this.height = this.offsetX * 2.0f;
                this.scale = 0.0f;
                this.width = this.offsetX;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(1, this.height, this.scale, this.width, this.offsetY);
                this.selectedItem.setVisible(false);
                this.selectedItem.setFlipMode(FrameShape.PATH_RECT);
                this.items.add(this.selectedItem);
                this.selectedIndex = 2;
                this.height = this.offsetX;
                this.scale = this.rotation;
                this.width = this.offsetX * 2.0f;
                this.offsetY = this.rotation * 2.0f;
                this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
                this.selectedItem.setVisible(false);
                this.selectedItem.setFlipMode(FrameShape.PATH_RECT);
                this.items.add(this.selectedItem);
                this.selectedIndex = 3;
                this.height = 0.0f;
                this.scale = this.rotation * 2.0f;
                this.width = this.offsetX;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(3, this.height, this.scale, this.width, this.offsetY);
                this.selectedItem.setVisible(false);
                this.selectedItem.setFlipMode(FrameShape.PATH_RECT);
                this.items.add(this.selectedItem);
                this.selectedIndex = 4;
                this.height = this.offsetX;
                this.scale = this.rotation;
                this.width = this.offsetX;
                this.offsetY = this.rotation;
                this.selectedItem = new StickerItem(4, this.height, this.scale, this.width, this.offsetY);
                this.selectedItem.setVisible(false);
                this.selectedItem.setFlipMode(FrameShape.PATH_5_55);
            }
            // Shared add for ids 10 to 16 and 17. Those branches leave cell 4 in selectedItem
            // unadded.
            this.items.add(this.selectedItem);
            return this.items;
        } else {
            // Pattern 8 matches pattern 9 with the third arguments swapped between cells 0 and 1
            // and cells 2 to 4. The thirds are written inline because offsetX holds the half. With
            // 840 by 420, cells 2, 3 and 4 get second arguments 0, 280 and 560 and third argument
            // 210.
            this.offsetX = this.tiltAngle / 2f;
            this.rotation = this.opacity / 2f;
            this.selectedIndex = 0;
            this.height = 0.0f;
            this.scale = 0.0f;
            this.width = this.offsetX;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(0, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 1;
            this.height = this.offsetX;
            this.scale = 0.0f;
            this.width = this.offsetX;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(1, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 2;
            this.height = 0.0f;
            this.scale = this.rotation;
            this.width = this.tiltAngle / 3f;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(2, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 3;
            this.height = this.tiltAngle / 3f;
            this.scale = this.rotation;
            this.width = this.tiltAngle / 3f;
            this.offsetY = this.rotation;
            this.selectedItem = new StickerItem(3, this.height, this.scale, this.width, this.offsetY);
            this.items.add(this.selectedItem);
            this.selectedIndex = 4;
            this.height = (this.tiltAngle / 3f) * 2f;
            this.scale = this.rotation;
            this.width = this.tiltAngle / 3f;
            this.offsetY = this.rotation;
            s = new StickerItem(4, this.height, this.scale, this.width, this.offsetY);
        }
        // For ids 1 to 8 this makes selectedItem the last cell, the same state the other paths
        // leave. Those branches must leave cell 4 only in s, or it is added twice.
        this.selectedItem = s;
        this.items.add(s);
        return this.items;
    }
}
