package app.editor.callbacks;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * Builds the nine-entry segment layouts for the group. All positions and sizes are fractions of
 * tiltAngle and opacity, and every known layout type adds nine entries to items.
 */
public class SegmentLayout extends ShapeGroup {
	public SegmentLayout(float width, float height) {
		super(width, height);
	}

	/**
	 * Fills the item list with the segments of the given layout type.
	 * Returns null for an unknown layout type.
	 */
	public ArrayList<StickerItem> buildSegments(int size) {
		// The list is emptied before the layout check, so an unknown layout also leaves it empty.
		// The same items list is refilled and returned rather than a new one, so a list kept from
		// an earlier call changes with the next call. height, scale, width, offsetY,
		// selectedIndex, offsetX and rotation serve as scratch values and keep whatever was
		// assigned last. selectedItem ends as the last segment built for layouts 1 to 13 and as
		// index 7 for layout 14. Layouts 15 and 16 leave it unchanged.
		items.clear();
		if (size == 1) {
			// In layouts 1, 2 and 4 to 12, offsetX and rotation are zeroed. Each segment's height
			// and width then split tiltAngle, and its scale and offsetY split opacity, so with
			// evenly divisible extents the segments tile tiltAngle by opacity exactly. With
			// tiltAngle 1200 and opacity 960, heights here are 0, 300, 900 with widths 300, 600,
			// 300. Scales are 0, 240, 720 with offsetY 240, 480, 240, so both ranges end at 1200
			// and 960.
			offsetX = 0;
			rotation = 0;
			selectedIndex = 0;
			height = 0;
			scale = 0;
			width = tiltAngle / 4;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 1;
			height = tiltAngle / 4;
			scale = 0;
			width = tiltAngle / 2;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 2;
			height = tiltAngle - tiltAngle / 4;
			scale = 0;
			width = tiltAngle / 4;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);

			selectedIndex = 3;
			height = 0;
			scale = opacity / 4;
			width = tiltAngle / 4;
			offsetY = opacity / 2;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 4;
			height = tiltAngle / 4;
			scale = opacity / 4;
			width = tiltAngle / 2;
			offsetY = opacity / 2;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 5;
			height = tiltAngle - tiltAngle / 4;
			scale = opacity / 4;
			width = tiltAngle / 4;
			offsetY = opacity / 2;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 6;
			height = 0;
			scale = opacity - opacity / 4;
			width = tiltAngle / 4;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 7;
			height = tiltAngle / 4;
			scale = opacity - opacity / 4;
			width = tiltAngle / 2;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 8;
			height = tiltAngle - tiltAngle / 4;
			scale = opacity - opacity / 4;
			width = tiltAngle / 4;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
		} else if (size == 2) {
			offsetX = 0;
			rotation = 0;
			selectedIndex = 0;
			height = 0;
			scale = 0;
			width = tiltAngle / 3;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 1;
			height = tiltAngle / 3;
			scale = 0;
			width = tiltAngle / 3;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 2;
			height = tiltAngle - tiltAngle / 3;
			scale = 0;
			width = tiltAngle / 3;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 3;
			height = 0;
			scale = opacity / 4;
			// Only the segments at scale 0 use thirds of tiltAngle. The three later scale values
			// split it in halves.
			width = tiltAngle / 2;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 4;
			height = tiltAngle / 2;
			scale = opacity / 4;
			width = tiltAngle / 2;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 5;
			height = 0;
			scale = opacity / 2;
			width = tiltAngle / 2;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 6;
			height = tiltAngle / 2;
			scale = opacity / 2;
			width = tiltAngle / 2;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 7;
			height = 0;
			scale = opacity - opacity / 4;
			width = tiltAngle / 2;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 8;
			height = tiltAngle / 2;
			scale = opacity - opacity / 4;
			width = tiltAngle / 2;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);

		} else if (size == 3) {
			// Here offsetX and rotation hold three quarters of tiltAngle and opacity. With
			// tiltAngle 1200 and opacity 960, indexes 0 and 1 split 0-900 into 450 + 450, and
			// index 2 covers 900-1200 with offsetY 360.
			offsetX = tiltAngle * 3 / 4;
			rotation = opacity * 3 / 4;
			selectedIndex = 0;
			height = 0;
			scale = 0;
			width = offsetX / 2;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 1;
			height = offsetX / 2;
			scale = 0;
			width = offsetX / 2;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 2;
			height = offsetX;
			scale = 0;
			width = tiltAngle / 4;
			offsetY = rotation / 2;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);

			selectedIndex = 3;
			height = 0;
			scale = opacity / 4;
			width = tiltAngle / 4;
			offsetY = rotation / 2;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 4;
			height = tiltAngle / 4;
			scale = opacity / 4;
			width = offsetX * 2 / 3;
			offsetY = rotation * 2 / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 5;
			height = offsetX;
			scale = rotation / 2;
			width = tiltAngle / 4;
			offsetY = rotation / 2;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 6;
			height = 0;
			scale = opacity - rotation / 2;
			width = tiltAngle / 4;
			offsetY = rotation / 2;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 7;
			height = tiltAngle / 4;
			scale = opacity - opacity / 4;
			width = offsetX / 2;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 8;
			height = tiltAngle - offsetX / 2;
			scale = opacity - opacity / 4;
			width = offsetX / 2;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
		} else if (size == 4) {
			offsetX = 0;
			rotation = 0;
			selectedIndex = 0;
			height = 0;
			scale = 0;
			// Index 0 spans two thirds of tiltAngle and half of opacity, and 1 and 2 fill the
			// remaining third beside it at one quarter of opacity each. tiltAngle / 3 * 2 and
			// tiltAngle - tiltAngle / 3 both give 800 for tiltAngle 1200.
			width = tiltAngle / 3 * 2;
			offsetY = opacity / 2;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 1;
			height = (tiltAngle - tiltAngle / 3);
			scale = 0;
			width = tiltAngle / 3;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 2;
			height = (tiltAngle - tiltAngle / 3);
			scale = opacity / 4;
			width = tiltAngle / 3;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);

			selectedIndex = 3;
			height = 0;
			scale = opacity / 2;
			width = tiltAngle / 3;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 4;
			height = tiltAngle / 3;
			scale = opacity / 2;
			width = tiltAngle / 3;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 5;
			height = (tiltAngle - tiltAngle / 3);
			scale = opacity / 2;
			width = tiltAngle / 3;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 6;
			height = 0;
			scale = opacity - opacity / 4;
			width = tiltAngle / 3;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 7;
			height = tiltAngle / 3;
			scale = opacity - opacity / 4;
			width = tiltAngle / 3;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 8;
			height = (tiltAngle - tiltAngle / 3);
			scale = opacity - opacity / 4;
			// width and offsetY keep the values of the previous segment
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
		} else if (size == 5) {
			// A uniform three-by-three split: every segment has width tiltAngle / 3 and offsetY
			// opacity / 3.
			offsetX = 0;
			rotation = 0;
			selectedIndex = 0;
			height = 0;
			scale = 0;
			width = tiltAngle / 3;
			offsetY = opacity / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 1;
			height = tiltAngle / 3;
			scale = 0;
			width = tiltAngle / 3;
			offsetY = opacity / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 2;
			height = tiltAngle - tiltAngle / 3;
			scale = 0;
			width = tiltAngle / 3;
			offsetY = opacity / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 3;
			height = 0;
			scale = opacity / 3;
			width = tiltAngle / 3;
			offsetY = opacity / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 4;
			height = tiltAngle / 3;
			scale = opacity / 3;
			width = tiltAngle / 3;
			offsetY = opacity / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 5;
			height = tiltAngle - tiltAngle / 3;
			scale = opacity / 3;
			width = tiltAngle / 3;
			offsetY = opacity / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 6;
			height = 0;
			scale = opacity - opacity / 3;
			width = tiltAngle / 3;
			offsetY = opacity / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 7;
			height = tiltAngle / 3;
			scale = opacity - opacity / 3;
			width = tiltAngle / 3;
			offsetY = opacity / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 8;
			height = tiltAngle - tiltAngle / 3;
			scale = opacity - opacity / 3;
			width = tiltAngle / 3;
			offsetY = opacity / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
		} else if (size == 6) {
			offsetX = 0;
			rotation = 0;
			selectedIndex = 0;
			height = 0;
			scale = 0;
			width = tiltAngle / 3;
			offsetY = opacity / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 1;
			height = tiltAngle / 3;
			scale = 0;
			width = tiltAngle / 3;
			offsetY = opacity / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 2;
			height = tiltAngle - tiltAngle / 3;
			scale = 0;
			width = tiltAngle / 3;
			offsetY = opacity / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 3;
			height = 0;
			scale = opacity / 3;
			width = tiltAngle / 2;
			offsetY = opacity / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 4;
			height = tiltAngle / 2;
			scale = opacity / 3;
			width = tiltAngle / 2;
			offsetY = opacity / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 5;
			height = 0;
			scale = opacity - opacity / 3;
			// The segments at scale opacity - opacity / 3 use quarters of tiltAngle instead of
			// thirds: heights 0, 300, 600, 900 for tiltAngle 1200.
			width = tiltAngle / 4;
			offsetY = opacity / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 6;
			height = tiltAngle / 4;
			scale = opacity - opacity / 3;
			width = tiltAngle / 4;
			offsetY = opacity / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 7;
			height = tiltAngle / 2;
			scale = opacity - opacity / 3;
			width = tiltAngle / 4;
			offsetY = opacity / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 8;
			height = tiltAngle - tiltAngle / 4;
			scale = opacity - opacity / 3;
			width = tiltAngle / 4;
			offsetY = opacity / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
		} else if (size == 7) {
			// Segments here are grouped by height rather than by scale. 0 to 2 share height 0 and
			// split opacity in thirds. 3 and 4 share tiltAngle / 3 and split it in halves. 5 to 8
			// share tiltAngle - tiltAngle / 3 and split it in quarters.
			offsetX = 0;
			rotation = 0;
			selectedIndex = 0;
			height = 0;
			scale = 0;
			width = tiltAngle / 3;
			offsetY = opacity / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 1;
			height = 0;
			scale = opacity / 3;
			width = tiltAngle / 3;
			offsetY = opacity / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 2;
			height = 0;
			scale = opacity - opacity / 3;
			width = tiltAngle / 3;
			offsetY = opacity / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 3;
			height = tiltAngle / 3;
			scale = 0;
			width = tiltAngle / 3;
			offsetY = opacity / 2;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 4;
			height = tiltAngle / 3;
			scale = opacity / 2;
			width = tiltAngle / 3;
			offsetY = opacity / 2;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 5;
			height = tiltAngle - tiltAngle / 3;
			scale = 0;
			width = tiltAngle / 3;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 6;
			height = tiltAngle - tiltAngle / 3;
			scale = opacity / 4;
			width = tiltAngle / 3;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 7;
			height = tiltAngle - tiltAngle / 3;
			scale = opacity / 2;
			width = tiltAngle / 3;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 8;
			height = tiltAngle - tiltAngle / 3;
			scale = opacity - opacity / 4;
			width = tiltAngle / 3;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
		} else if (size == 8) {
			// Grouped by height as in layout 7. Pairs at height 0, tiltAngle / 4 and tiltAngle / 2
			// split opacity in halves, and 6 to 8 at tiltAngle - tiltAngle / 4 split it in thirds.
			offsetX = 0;
			rotation = 0;
			selectedIndex = 0;
			height = 0;
			scale = 0;
			width = tiltAngle / 4;
			offsetY = opacity / 2;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 1;
			height = 0;
			scale = opacity / 2;
			width = tiltAngle / 4;
			offsetY = opacity / 2;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 2;
			height = tiltAngle / 4;
			scale = 0;
			width = tiltAngle / 4;
			offsetY = opacity / 2;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 3;
			height = tiltAngle / 4;
			scale = opacity / 2;
			width = tiltAngle / 4;
			offsetY = opacity / 2;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 4;
			height = tiltAngle / 2;
			scale = 0;
			width = tiltAngle / 4;
			offsetY = opacity / 2;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 5;
			height = tiltAngle / 2;
			scale = opacity / 2;
			width = tiltAngle / 4;
			offsetY = opacity / 2;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 6;
			height = tiltAngle - tiltAngle / 4;
			scale = 0;
			width = tiltAngle / 4;
			offsetY = opacity / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 7;
			height = tiltAngle - tiltAngle / 4;
			scale = opacity / 3;
			width = tiltAngle / 4;
			offsetY = opacity / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 8;
			height = tiltAngle - tiltAngle / 4;
			scale = opacity - opacity / 3;
			width = tiltAngle / 4;
			offsetY = opacity / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
		} else if (size == 9) {
			offsetX = 0;
			rotation = 0;
			selectedIndex = 0;
			height = 0;
			scale = 0;
			width = tiltAngle / 2;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 1;
			height = tiltAngle / 2;
			scale = 0;
			width = tiltAngle / 2;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 2;
			height = 0;
			scale = opacity / 4;
			width = tiltAngle / 2;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 3;
			height = tiltAngle / 2;
			scale = opacity / 4;
			width = tiltAngle / 2;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 4;
			height = 0;
			scale = opacity / 2;
			width = tiltAngle / 2;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 5;
			height = tiltAngle / 2;
			scale = opacity / 2;
			width = tiltAngle / 2;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 6;
			height = 0;
			scale = opacity - opacity / 4;
			// The segments at scale opacity - opacity / 4 switch from halves to thirds of
			// tiltAngle.
			width = tiltAngle / 3;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);

			selectedIndex = 7;
			height = tiltAngle / 3;
			scale = opacity - opacity / 4;
			width = tiltAngle / 3;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);

			selectedIndex = 8;
			height = tiltAngle - tiltAngle / 3;
			scale = opacity - opacity / 4;
			width = tiltAngle / 3;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
		} else if (size == 10) {
			// The segments at height 0 come last (6 to 8, thirds of opacity). 0 to 5 cover the
			// other three quarters of tiltAngle in halves of opacity, so index order does not
			// follow height.
			offsetX = 0;
			rotation = 0;
			selectedIndex = 0;
			height = tiltAngle / 4;
			scale = 0;
			width = tiltAngle / 4;
			offsetY = opacity / 2;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);

			selectedIndex = 1;
			height = tiltAngle / 4;
			scale = opacity / 2;
			width = tiltAngle / 4;
			offsetY = opacity / 2;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 2;
			height = tiltAngle / 2;
			scale = 0;
			width = tiltAngle / 4;
			offsetY = opacity / 2;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);

			selectedIndex = 3;
			height = tiltAngle / 2;
			scale = opacity / 2;
			width = tiltAngle / 4;
			offsetY = opacity / 2;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);

			selectedIndex = 4;
			height = tiltAngle - tiltAngle / 4;
			scale = 0;
			width = tiltAngle / 4;
			offsetY = opacity / 2;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 5;
			height = tiltAngle - tiltAngle / 4;
			scale = opacity / 2;
			width = tiltAngle / 4;
			offsetY = opacity / 2;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);

			selectedIndex = 6;
			height = 0;
			scale = 0;
			width = tiltAngle / 4;
			offsetY = opacity / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);

			selectedIndex = 7;
			height = 0;
			scale = opacity / 3;
			width = tiltAngle / 4;
			offsetY = opacity / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 8;
			height = 0;
			scale = opacity - opacity / 3;
			width = tiltAngle / 4;
			offsetY = opacity / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
		} else if (size == 11) {
			offsetX = 0;
			rotation = 0;
			selectedIndex = 0;
			height = 0;
			scale = 0;
			width = tiltAngle / 4;
			offsetY = opacity / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 1;
			height = tiltAngle / 4;
			scale = 0;
			width = tiltAngle / 4;
			offsetY = opacity / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 2;
			height = 0;
			scale = opacity / 3;
			width = tiltAngle / 4;
			offsetY = opacity / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);

			selectedIndex = 3;
			height = tiltAngle / 4;
			scale = opacity / 3;
			width = tiltAngle / 4;
			offsetY = opacity / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 4;
			height = 0;
			scale = opacity - opacity / 3;
			width = tiltAngle / 4;
			offsetY = opacity / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 5;
			height = tiltAngle / 4;
			scale = opacity - opacity / 3;
			width = tiltAngle / 4;
			offsetY = opacity / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 6;
			height = tiltAngle / 2;
			scale = opacity - opacity / 3;
			width = tiltAngle / 4;
			offsetY = opacity / 3;

			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 7;
			height = tiltAngle - tiltAngle / 4;
			scale = opacity - opacity / 3;
			width = tiltAngle / 4;
			offsetY = opacity / 3;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 8;

			// Index 8 is one large segment. Height and width are both tiltAngle / 2 and offsetY is
			// two thirds of opacity, the scale range that 6 and 7 do not cover.
			height = tiltAngle / 2;
			scale = 0;
			width = tiltAngle / 2;
			offsetY = opacity / 3 * 2;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
		} else if (size == 12) {
			offsetX = 0;
			rotation = 0;
			selectedIndex = 0;
			height = 0;
			scale = 0;
			width = tiltAngle / 3;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 1;
			height = 0;
			height = tiltAngle / 3;
			scale = 0;
			width = tiltAngle / 3;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 2;
			height = tiltAngle - tiltAngle / 3;
			scale = 0;
			width = tiltAngle / 3;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 3;
			height = 0;
			scale = opacity / 4;
			width = tiltAngle / 3;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);
			selectedIndex = 4;
			height = tiltAngle / 3;
			scale = opacity / 4;
			width = tiltAngle / 3;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);

			selectedIndex = 5;
			height = tiltAngle - tiltAngle / 3;
			scale = opacity / 4;
			width = tiltAngle / 3;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);

			selectedIndex = 6;
			height = 0;
			scale = opacity / 2;
			width = tiltAngle / 3;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);

			selectedIndex = 7;
			height = 0;
			scale = opacity - opacity / 4;
			width = tiltAngle / 3;
			offsetY = opacity / 4;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);

			selectedIndex = 8;
			// Index 8 covers the last two thirds of tiltAngle from scale opacity / 2 on, beside 6
			// and 7, which share height 0.
			height = tiltAngle / 3;
			scale = opacity / 2;
			width = tiltAngle / 3 * 2;
			offsetY = opacity / 2;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			items.add(selectedItem);

		} else if (size == 13) {
			// offsetX is a twelfth of tiltAngle and rotation a third of opacity. Scale steps by
			// rotation for each group of three, and each box overlaps its neighbor's height range
			// by one offsetX. With tiltAngle 1200 the groups cover 0-300, 200-1000, 900-1200, then
			// 0-400, 300-900, 800-1200, then 0-500, 400-800, 700-1200.
			offsetX = tiltAngle / 12;
			rotation = opacity / 3;
			selectedIndex = 0;
			height = 0;
			scale = 0;
			width = offsetX * 3;
			offsetY = rotation;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			selectedItem.setFlipMode(FrameShape.PATH_9_1);
			items.add(selectedItem);

			selectedIndex = 1;
			height = offsetX * 2;
			scale = 0;
			width = offsetX * 8;
			offsetY = rotation;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			selectedItem.setFlipMode(FrameShape.PATH_9_2);
			items.add(selectedItem);

			selectedIndex = 2;
			height = offsetX * 9;
			scale = 0;
			width = offsetX * 3;
			offsetY = rotation;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			selectedItem.setFlipMode(FrameShape.PATH_9_3);
			items.add(selectedItem);

			selectedIndex = 3;
			height = 0;
			scale = rotation;
			width = offsetX * 4;
			offsetY = rotation;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			selectedItem.setFlipMode(FrameShape.PATH_9_4);
			items.add(selectedItem);

			selectedIndex = 4;
			height = offsetX * 3;
			scale = rotation;
			width = offsetX * 6;
			offsetY = rotation;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			selectedItem.setFlipMode(FrameShape.PATH_9_5);
			items.add(selectedItem);

			selectedIndex = 5;
			height = offsetX * 8;
			scale = rotation;
			width = offsetX * 4;
			offsetY = rotation;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			selectedItem.setFlipMode(FrameShape.PATH_9_6);
			items.add(selectedItem);

			selectedIndex = 6;
			height = 0;
			scale = rotation * 2;
			width = offsetX * 5;
			offsetY = rotation;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			selectedItem.setFlipMode(FrameShape.PATH_9_7);
			items.add(selectedItem);

			selectedIndex = 7;
			height = offsetX * 4;
			scale = rotation * 2;
			width = offsetX * 4;
			offsetY = rotation;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			selectedItem.setFlipMode(FrameShape.PATH_9_8);
			items.add(selectedItem);

			selectedIndex = 8;
			height = offsetX * 7;
			scale = rotation * 2;
			width = offsetX * 5;
			offsetY = rotation;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			selectedItem.setFlipMode(FrameShape.PATH_9_9);
			items.add(selectedItem);
		} else if (size == 14) {
			// Indexes 0 to 7 come in pairs with identical boxes, one pair per quarter, told apart
			// only by their FrameShape. With tiltAngle 1200 and opacity 960, each box is 600 by
			// 480 at height 0 or 600 and scale 0 or 480.
			offsetX = tiltAngle / 2;
			rotation = opacity / 2;
			selectedIndex = 0;
			height = 0;
			scale = 0;
			width = offsetX;
			offsetY = rotation;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			selectedItem.setFlipMode(FrameShape.PATH_9_10);
			// Every segment of layouts 14, 15 and 16 is created hidden. Layouts 1 to 13 leave
			// visibility as StickerItem sets it.
			selectedItem.setVisible(false);
			items.add(selectedItem);
			selectedIndex = 1;
			height = 0;
			scale = 0;
			width = offsetX;
			offsetY = rotation;

			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			selectedItem.setFlipMode(FrameShape.PATH_8_2);
			selectedItem.setVisible(false);
			items.add(selectedItem);

			selectedIndex = 2;
			height = offsetX;
			scale = 0;
			width = offsetX;
			offsetY = rotation;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			selectedItem.setFlipMode(FrameShape.PATH_8_3);
			selectedItem.setVisible(false);
			items.add(selectedItem);

			selectedIndex = 3;
			height = offsetX;
			scale = 0;
			width = offsetX;
			offsetY = rotation;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			selectedItem.setFlipMode(FrameShape.PATH_8_4);
			selectedItem.setVisible(false);
			items.add(selectedItem);

			selectedIndex = 4;
			height = 0;
			scale = rotation;
			width = offsetX;
			offsetY = rotation;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			selectedItem.setFlipMode(FrameShape.PATH_8_5);
			selectedItem.setVisible(false);
			items.add(selectedItem);

			selectedIndex = 5;
			height = 0;
			scale = rotation;
			width = offsetX;
			offsetY = rotation;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			selectedItem.setFlipMode(FrameShape.PATH_8_6);
			selectedItem.setVisible(false);
			items.add(selectedItem);

			selectedIndex = 6;
			height = offsetX;
			scale = rotation;
			width = offsetX;
			offsetY = rotation;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			selectedItem.setFlipMode(FrameShape.PATH_8_7);
			selectedItem.setVisible(false);
			items.add(selectedItem);

			selectedIndex = 7;
			height = offsetX;
			scale = rotation;
			width = offsetX;
			offsetY = rotation;
			selectedItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			selectedItem.setFlipMode(FrameShape.PATH_8_8);
			selectedItem.setVisible(false);
			items.add(selectedItem);

			// offsetX and rotation are reset to thirds before index 8. The last box is therefore
			// height 400, scale 320, width 400, offsetY 320 in the same example.
			offsetX = tiltAngle / 3;
			rotation = opacity / 3;
			selectedIndex = 8;
			height = offsetX;
			scale = rotation;
			width = offsetX;
			offsetY = rotation;
			// the last segment is not kept as the selected item
			StickerItem centerItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			centerItem.setFlipMode(FrameShape.PATH_9_11);
			centerItem.setVisible(false);
			items.add(centerItem);

		} else if (size == 15) {
			offsetX = tiltAngle / 10;
			rotation = opacity / 10;
			selectedIndex = 0;
			// The center box is 4.5 tenths of each extent. With tiltAngle 1200 and opacity 800,
			// offsetX is 120 and rotation 80, giving width 540 and offsetY 360.
			width = offsetX * 4.5f;
			offsetY = rotation * 4.5f;

			// Tenths of the center box: 54 and 36 with the numbers above.
			float stepX = width / 10;
			float stepY = offsetY / 10;

			// This centers that box: 1200 / 2 - 540 / 2 = 330 and 800 / 2 - 360 / 2 = 220.
			float centerLeft = tiltAngle / 2 - width / 2;
			float centerTop = opacity / 2 - offsetY / 2;

			height = centerLeft;
			scale = centerTop;
			StickerItem centerItem = new StickerItem(selectedIndex, centerLeft, centerTop, width,
					offsetY);
			centerItem.setFlipMode(FrameShape.PATH_9_29);
			centerItem.setVisible(false);

			// inner
			float innerLeft = stepX * 3;
			float innerRight = stepX * 7;
			float innerTop = stepY * 3;
			float innerBottom = stepY * 7;
			new PointF(innerLeft, 0);
			new PointF(innerRight, 0);
			new PointF(width, innerTop);
			new PointF(width, innerBottom);
			new PointF(innerRight, offsetY);
			new PointF(innerLeft, offsetY);
			new PointF(0, innerBottom);
			PointF point = new PointF(0, innerTop);

			selectedIndex = 1;
			height = 0;
			scale = 0;
			// point is (0, stepY * 3), so width equals centerLeft and offsetY reaches three stepY
			// past centerTop. In the example that gives width 330 and offsetY 220 + 108 = 328.
			width = point.x + centerLeft;
			offsetY = point.y + centerTop;
			StickerItem topLeftItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			topLeftItem.setFlipMode(FrameShape.PATH_9_21);
			topLeftItem.setVisible(false);
			items.add(topLeftItem);

			selectedIndex = 2;
			height = centerLeft;
			scale = 0;
			// Here and below, a segment's width and offsetY are read back from an earlier item
			// through getSize and getAlpha. centerItem, topLeftItem, topItem and rightItem must
			// therefore be constructed before the segments that read them.
			width = centerItem.getSize();
			offsetY = centerTop;
			StickerItem topItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			topItem.setFlipMode(FrameShape.PATH_9_22);
			topItem.setVisible(false);

			selectedIndex = 3;
			height = centerItem.getSize() + centerLeft;
			scale = 0;
			width = topLeftItem.getSize();
			offsetY = topLeftItem.getAlpha();
			StickerItem upperItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			upperItem.setFlipMode(FrameShape.PATH_9_23);
			upperItem.setVisible(false);
			items.add(upperItem);

			selectedIndex = 4;
			height = centerItem.getSize() + centerLeft;
			scale = centerTop;
			width = centerLeft;
			offsetY = centerItem.getAlpha();
			StickerItem rightItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			rightItem.setFlipMode(FrameShape.PATH_9_24);
			rightItem.setVisible(false);

			selectedIndex = 5;
			width = topLeftItem.getSize();
			offsetY = topLeftItem.getAlpha();
			// The box is placed so that height + width reaches tiltAngle and scale + offsetY
			// reaches opacity, using the size read from topLeftItem.
			height = tiltAngle - width;
			scale = opacity - offsetY;
			StickerItem bottomRightItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			bottomRightItem.setFlipMode(FrameShape.PATH_9_25);
			bottomRightItem.setVisible(false);
			items.add(bottomRightItem);

			selectedIndex = 6;
			width = topItem.getSize();
			offsetY = topItem.getAlpha();
			height = centerLeft;
			scale = opacity - centerTop;
			StickerItem bottomItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			bottomItem.setFlipMode(FrameShape.PATH_9_26);
			bottomItem.setVisible(false);

			selectedIndex = 7;
			width = topLeftItem.getSize();
			offsetY = topLeftItem.getAlpha();
			height = 0;
			scale = opacity - offsetY;
			StickerItem bottomLeftItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			bottomLeftItem.setFlipMode(FrameShape.PATH_9_27);
			bottomLeftItem.setVisible(false);
			items.add(bottomLeftItem);

			offsetX = tiltAngle / 3;
			rotation = opacity / 3;
			selectedIndex = 8;
			height = 0;
			scale = centerTop;
			width = rightItem.getSize();
			offsetY = rightItem.getAlpha();
			StickerItem leftItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			leftItem.setFlipMode(FrameShape.PATH_9_28);
			leftItem.setVisible(false);

			// The edge and center segments are added only here, after the corner ones. The list
			// order is therefore indexes 1, 3, 5, 7, 2, 4, 6, 8, 0, so a segment's list position
			// does not match the index given to its StickerItem.
			items.add(topItem);
			items.add(rightItem);
			items.add(bottomItem);
			items.add(leftItem);
			items.add(centerItem);

		} else if (size == 16) {
			// offsetX is a sixth of tiltAngle and rotation a twelfth of opacity, and the boxes are
			// multiples of these. With tiltAngle 1200 and opacity 960, topLeftItem is 0, 0, 400,
			// 320 and topItem is 400, 0, 400, 400.
			offsetX = tiltAngle / 6;
			rotation = opacity / 12;
			selectedIndex = 0;
			height = 0;
			scale = 0;
			width = offsetX * 2;
			offsetY = rotation * 4;
			StickerItem topLeftItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			topLeftItem.setVisible(false);
			items.add(topLeftItem);
			selectedIndex = 1;
			height = offsetX * 2;
			scale = 0;
			width = offsetX * 2;
			offsetY = rotation * 5;
			StickerItem topItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			topItem.setVisible(false);
			items.add(topItem);

			selectedIndex = 2;
			height = offsetX * 4;
			scale = 0;
			width = topItem.getSize();
			offsetY = topItem.getAlpha();
			StickerItem topRightItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			topRightItem.setVisible(false);
			items.add(topRightItem);

			selectedIndex = 3;
			width = offsetX * 3;
			offsetY = rotation * 6;
			height = tiltAngle - width;
			scale = rotation * 3;
			FrameShape noShape = FrameShape.NONE;
			FrameShape skippedShape = FrameShape.PATH_9_34;
			StickerItem rightItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			rightItem.setVisible(false);
			items.add(rightItem);

			// Index 4 keeps the width, offsetY and height left by the index-3 step and recomputes
			// only scale. With tiltAngle 1200 and opacity 960 it gets height 600, scale 960 - 480
			// = 480, width 600 and offsetY 480.
			selectedIndex = 4;
			scale = opacity - offsetY;

			StickerItem bottomRightItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			bottomRightItem.setVisible(false);
			items.add(bottomRightItem);

			selectedIndex = 5;
			// height for index 5, and later scale for index 7, are read from earlier items through
			// getPositionX and getPositionY. Those items must exist before these steps run.
			width = bottomRightItem.getSize();
			offsetY = bottomRightItem.getAlpha();
			height = bottomRightItem.getPositionX();
			scale = opacity - offsetY;

			StickerItem bottomRightCopy = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			bottomRightCopy.setVisible(false);
			items.add(bottomRightCopy);

			selectedIndex = 6;
			width = bottomRightCopy.getSize();
			offsetY = bottomRightCopy.getAlpha();
			height = 0;
			scale = opacity - offsetY;

			StickerItem bottomLeftItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			bottomLeftItem.setVisible(false);
			items.add(bottomLeftItem);

			selectedIndex = 7;
			height = 0;
			scale = bottomLeftItem.getPositionY();
			width = bottomLeftItem.getSize();
			offsetY = bottomLeftItem.getAlpha();

			StickerItem bottomLeftCopy = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			// In this layout only indexes 7 and 8 are given a FrameShape.
			bottomLeftCopy.setFlipMode(FrameShape.PATH_9_38);
			bottomLeftCopy.setVisible(false);
			items.add(bottomLeftCopy);

			selectedIndex = 8;
			// With the numbers above the center box is 400, 320, 400, 320.
			height = offsetX * 2;
			scale = rotation * 4;
			width = offsetX * 2;
			offsetY = rotation * 4;

			StickerItem centerItem = new StickerItem(selectedIndex, height, scale, width,
					offsetY);
			centerItem.setFlipMode(FrameShape.PATH_9_39);
			centerItem.setVisible(false);
			items.add(centerItem);
		} else
			return null;

		return items;
	}

}
