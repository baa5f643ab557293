/*
 * Computes, for a layout number from 1 to 16, nine CollageCell boxes that divide a totalWidth by
 * totalHeight area, and returns them in the list inherited from ShapeGroup. buildSegments clears
 * that list and takes one branch by the layout number. Before each CollageCell constructor call it
 * writes the scratch fields cellIndex, cellX, cellY, cellWidth, cellHeight, unitWidth and
 * unitHeight, so each segment gets whatever those fields hold at that moment. Layouts 13 to 16
 * give FrameShape values to some or all segments, and 14 to 16 create every segment hidden. In
 * layouts 15 and 16 some segments take their size or position from getters on segments built
 * earlier in the same branch, so the order of steps inside those branches matters.
 */
package app.editor.callbacks;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * Builds the nine-entry segment layouts for the group. All positions and sizes are fractions of
 * totalWidth and totalHeight, and every known layout type adds nine entries to items.
 */
public class SegmentLayout extends ShapeGroup {
	public SegmentLayout(float totalWidth, float totalHeight) {
		// Hands both extents straight to ShapeGroup; this class declares no state of its own and
		// adds only buildSegments.
		super(totalWidth, totalHeight);
	}

	/**
	 * Fills the item list with the segments of the given layout type.
	 * Returns null for an unknown layout type.
	 */
	public ArrayList<CollageCell> buildSegments(int layout) {
		// The list is emptied before the layout check, so an unknown layout also leaves it empty.
		// The same items list is refilled and returned rather than a new one, so a list kept from
		// an earlier call changes with the next call. cellX, cellY, cellWidth, cellHeight,
		// cellIndex, unitWidth and unitHeight serve as scratch values and keep whatever was
		// assigned last. cell ends as the last segment built for layouts 1 to 13 and as
		// index 7 for layout 14. Layouts 15 and 16 leave it unchanged.
		items.clear();
		// The branches share no code; each spells out its own constructor calls, so a change to
		// how one layout divides the area has to be made in that branch alone.
		if (layout == 1) {
			// In layouts 1, 2 and 4 to 12, unitWidth and unitHeight are zeroed. Each segment's cellX
			// and cellWidth then split totalWidth, and its cellY and cellHeight split totalHeight, so with
			// evenly divisible extents the segments tile totalWidth by totalHeight exactly. With
			// totalWidth 1200 and totalHeight 960, cellX values here are 0, 300, 900 with cellWidth values 300, 600,
			// 300. Scales are 0, 240, 720 with cellHeight 240, 480, 240, so both ranges end at 1200
			// and 960.
			unitWidth = 0;
			unitHeight = 0;
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 4;
			// The constructor receives the current scratch values as arguments, so reassigning
			// cellX and the other fields for the next segment does not move a segment already
			// built.
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			// items.add appends, so in every layout except 15 a segment's list position equals its
			// cellIndex.
			items.add(cell);
			cellIndex = 1;
			cellX = totalWidth / 4;
			cellY = 0;
			cellWidth = totalWidth / 2;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 2;
			// The right-hand cellX is written as totalWidth minus a quarter, the same expression
			// used for indexes 5 and 8, so all three right-hand segments share one left edge.
			cellX = totalWidth - totalWidth / 4;
			cellY = 0;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);

			// Index 3 starts the middle band: cellY moves down a quarter of totalHeight and
			// cellHeight doubles to half, so indexes 3 to 5 span 240 to 720 for totalHeight 960.
			cellIndex = 3;
			cellX = 0;
			cellY = totalHeight / 4;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 2;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 4;
			cellX = totalWidth / 4;
			cellY = totalHeight / 4;
			cellWidth = totalWidth / 2;
			cellHeight = totalHeight / 2;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 5;
			cellX = totalWidth - totalWidth / 4;
			cellY = totalHeight / 4;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 2;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 6;
			cellX = 0;
			// The bottom band starts at totalHeight minus a quarter, which meets the middle band's
			// end at totalHeight / 4 + totalHeight / 2 when totalHeight divides evenly: 720 for
			// 960.
			cellY = totalHeight - totalHeight / 4;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 7;
			cellX = totalWidth / 4;
			cellY = totalHeight - totalHeight / 4;
			cellWidth = totalWidth / 2;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 8;
			cellX = totalWidth - totalWidth / 4;
			cellY = totalHeight - totalHeight / 4;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
		} else if (layout == 2) {
			// There are four bands of height totalHeight / 4, at cellY 0, totalHeight / 4,
			// totalHeight / 2 and totalHeight - totalHeight / 4. The first holds three segments
			// and each later band holds two, giving 3 + 2 + 2 + 2 = 9.
			unitWidth = 0;
			unitHeight = 0;
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 1;
			cellX = totalWidth / 3;
			cellY = 0;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 2;
			// With totalWidth 1200 the top band's cellX values are 0, 400 and 1200 - 400 = 800,
			// each segment 400 wide.
			cellX = totalWidth - totalWidth / 3;
			cellY = 0;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 3;
			cellX = 0;
			cellY = totalHeight / 4;
			// Only the segments at cellY 0 use thirds of totalWidth. The three later cellY values
			// split it in halves.
			cellWidth = totalWidth / 2;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 4;
			// The half-width pairs sit at cellX 0 and totalWidth / 2, each 600 wide for totalWidth
			// 1200.
			cellX = totalWidth / 2;
			cellY = totalHeight / 4;
			cellWidth = totalWidth / 2;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 5;
			cellX = 0;
			cellY = totalHeight / 2;
			cellWidth = totalWidth / 2;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 6;
			cellX = totalWidth / 2;
			cellY = totalHeight / 2;
			cellWidth = totalWidth / 2;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 7;
			cellX = 0;
			cellY = totalHeight - totalHeight / 4;
			cellWidth = totalWidth / 2;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 8;
			cellX = totalWidth / 2;
			cellY = totalHeight - totalHeight / 4;
			cellWidth = totalWidth / 2;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);

		} else if (layout == 3) {
			// Here unitWidth and unitHeight hold three quarters of totalWidth and totalHeight. With
			// totalWidth 1200 and totalHeight 960, indexes 0 and 1 split 0-900 into 450 + 450, and
			// index 2 covers 900-1200 with cellHeight 360.
			unitWidth = totalWidth * 3 / 4;
			unitHeight = totalHeight * 3 / 4;
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			cellWidth = unitWidth / 2;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 1;
			cellX = unitWidth / 2;
			cellY = 0;
			cellWidth = unitWidth / 2;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 2;
			cellX = unitWidth;
			cellY = 0;
			cellWidth = totalWidth / 4;
			cellHeight = unitHeight / 2;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);

			// Continuing the 1200 by 960 example, index 3 is the left column piece at cellY 240,
			// 300 wide and 720 / 2 = 360 high. It ends at 600, where index 6 begins.
			cellIndex = 3;
			cellX = 0;
			cellY = totalHeight / 4;
			cellWidth = totalWidth / 4;
			cellHeight = unitHeight / 2;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 4;
			cellX = totalWidth / 4;
			cellY = totalHeight / 4;
			// Two thirds of the three-quarter extents give the center box: 900 * 2 / 3 = 600 wide
			// and 720 * 2 / 3 = 480 high at 300, 240. It ends at 900, the cellX of indexes 2 and
			// 5, and at 720, the cellY of indexes 7 and 8.
			cellWidth = unitWidth * 2 / 3;
			cellHeight = unitHeight * 2 / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 5;
			cellX = unitWidth;
			// Index 5 starts at unitHeight / 2 = 360, directly below index 2, whose cellHeight is
			// also 360, and runs to 720.
			cellY = unitHeight / 2;
			cellWidth = totalWidth / 4;
			cellHeight = unitHeight / 2;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 6;
			cellX = 0;
			// totalHeight - unitHeight / 2 = 960 - 360 = 600, so index 6 fills the left column
			// from the bottom of index 3 down to totalHeight.
			cellY = totalHeight - unitHeight / 2;
			cellWidth = totalWidth / 4;
			cellHeight = unitHeight / 2;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 7;
			cellX = totalWidth / 4;
			cellY = totalHeight - totalHeight / 4;
			cellWidth = unitWidth / 2;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 8;
			// totalWidth - unitWidth / 2 = 1200 - 450 = 750, right after index 7's 300 + 450. In
			// this example the nine boxes therefore tile the area around the center with no gaps.
			cellX = totalWidth - unitWidth / 2;
			cellY = totalHeight - totalHeight / 4;
			cellWidth = unitWidth / 2;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
		} else if (layout == 4) {
			unitWidth = 0;
			unitHeight = 0;
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			// Index 0 spans two thirds of totalWidth and half of totalHeight, and 1 and 2 fill the
			// remaining third beside it at one quarter of totalHeight each. totalWidth / 3 * 2 and
			// totalWidth - totalWidth / 3 both give 800 for totalWidth 1200.
			cellWidth = totalWidth / 3 * 2;
			cellHeight = totalHeight / 2;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 1;
			// Indexes 1 and 2 stack in the right third at cellY 0 and totalHeight / 4, and
			// together match index 0's half of totalHeight.
			cellX = (totalWidth - totalWidth / 3);
			cellY = 0;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 2;
			cellX = (totalWidth - totalWidth / 3);
			cellY = totalHeight / 4;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);

			// Below the first half of totalHeight follow two bands of three thirds each, at cellY
			// totalHeight / 2 and totalHeight - totalHeight / 4, each a quarter high: cellY 480
			// and 720 for totalHeight 960.
			cellIndex = 3;
			cellX = 0;
			cellY = totalHeight / 2;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 4;
			cellX = totalWidth / 3;
			cellY = totalHeight / 2;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 5;
			cellX = (totalWidth - totalWidth / 3);
			cellY = totalHeight / 2;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 6;
			cellX = 0;
			cellY = totalHeight - totalHeight / 4;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 7;
			cellX = totalWidth / 3;
			cellY = totalHeight - totalHeight / 4;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 8;
			// Because index 8 sets only cellIndex, cellX and cellY, any edit to the size assigned
			// for index 7 also resizes index 8.
			cellX = (totalWidth - totalWidth / 3);
			cellY = totalHeight - totalHeight / 4;
			// cellWidth and cellHeight keep the values of the previous segment
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
		} else if (layout == 5) {
			// A uniform three-by-three split: every segment has cellWidth totalWidth / 3 and cellHeight
			// totalHeight / 3.
			unitWidth = 0;
			unitHeight = 0;
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 1;
			cellX = totalWidth / 3;
			cellY = 0;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 2;
			// totalWidth - totalWidth / 3 is the start of the last third, 800 for totalWidth 1200.
			// The lower rows use the same form for cellY.
			cellX = totalWidth - totalWidth / 3;
			cellY = 0;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 3;
			cellX = 0;
			cellY = totalHeight / 3;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 4;
			cellX = totalWidth / 3;
			cellY = totalHeight / 3;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 5;
			cellX = totalWidth - totalWidth / 3;
			cellY = totalHeight / 3;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 6;
			cellX = 0;
			cellY = totalHeight - totalHeight / 3;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 7;
			cellX = totalWidth / 3;
			cellY = totalHeight - totalHeight / 3;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 8;
			cellX = totalWidth - totalWidth / 3;
			cellY = totalHeight - totalHeight / 3;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
		} else if (layout == 6) {
			// Three bands, each totalHeight / 3 high, hold three, two and four segments: 3 + 2 + 4
			// = 9.
			unitWidth = 0;
			unitHeight = 0;
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 1;
			cellX = totalWidth / 3;
			cellY = 0;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 2;
			cellX = totalWidth - totalWidth / 3;
			cellY = 0;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 3;
			cellX = 0;
			cellY = totalHeight / 3;
			// The middle band at cellY totalHeight / 3 is split in halves, 600 each for totalWidth
			// 1200.
			cellWidth = totalWidth / 2;
			cellHeight = totalHeight / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 4;
			cellX = totalWidth / 2;
			cellY = totalHeight / 3;
			cellWidth = totalWidth / 2;
			cellHeight = totalHeight / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 5;
			cellX = 0;
			cellY = totalHeight - totalHeight / 3;
			// The segments at cellY totalHeight - totalHeight / 3 use quarters of totalWidth instead of
			// thirds: cellX values 0, 300, 600, 900 for totalWidth 1200.
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 6;
			cellX = totalWidth / 4;
			cellY = totalHeight - totalHeight / 3;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 7;
			cellX = totalWidth / 2;
			cellY = totalHeight - totalHeight / 3;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 8;
			// The last of the four quarter-width segments starts at totalWidth - totalWidth / 4,
			// so its right edge is totalWidth.
			cellX = totalWidth - totalWidth / 4;
			cellY = totalHeight - totalHeight / 3;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
		} else if (layout == 7) {
			// Segments here are grouped by cellX rather than by cellY. 0 to 2 share cellX 0 and
			// split totalHeight in thirds. 3 and 4 share totalWidth / 3 and split it in halves. 5 to 8
			// share totalWidth - totalWidth / 3 and split it in quarters.
			unitWidth = 0;
			unitHeight = 0;
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 1;
			cellX = 0;
			cellY = totalHeight / 3;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 2;
			cellX = 0;
			cellY = totalHeight - totalHeight / 3;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 3;
			cellX = totalWidth / 3;
			cellY = 0;
			cellWidth = totalWidth / 3;
			// Indexes 3 and 4 are each half of totalHeight, 480 for 960, starting at cellY 0 and
			// totalHeight / 2.
			cellHeight = totalHeight / 2;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 4;
			cellX = totalWidth / 3;
			cellY = totalHeight / 2;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 2;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 5;
			// In the right column cellY steps by totalHeight / 4: 0, 240, 480 and 720 for
			// totalHeight 960.
			cellX = totalWidth - totalWidth / 3;
			cellY = 0;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 6;
			cellX = totalWidth - totalWidth / 3;
			cellY = totalHeight / 4;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 7;
			cellX = totalWidth - totalWidth / 3;
			cellY = totalHeight / 2;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 8;
			cellX = totalWidth - totalWidth / 3;
			cellY = totalHeight - totalHeight / 4;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
		} else if (layout == 8) {
			// Grouped by cellX as in layout 7. Pairs at cellX 0, totalWidth / 4 and totalWidth / 2
			// split totalHeight in halves, and 6 to 8 at totalWidth - totalWidth / 4 split it in thirds.
			unitWidth = 0;
			unitHeight = 0;
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 2;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 1;
			cellX = 0;
			cellY = totalHeight / 2;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 2;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 2;
			cellX = totalWidth / 4;
			cellY = 0;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 2;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 3;
			cellX = totalWidth / 4;
			cellY = totalHeight / 2;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 2;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 4;
			cellX = totalWidth / 2;
			cellY = 0;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 2;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 5;
			cellX = totalWidth / 2;
			cellY = totalHeight / 2;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 2;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 6;
			cellX = totalWidth - totalWidth / 4;
			cellY = 0;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 7;
			cellX = totalWidth - totalWidth / 4;
			cellY = totalHeight / 3;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 8;
			cellX = totalWidth - totalWidth / 4;
			// totalHeight - totalHeight / 3 makes the last of the right column's three segments
			// end at totalHeight: 640 + 320 = 960.
			cellY = totalHeight - totalHeight / 3;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
		} else if (layout == 9) {
			// Indexes 0 to 5 form three bands of halves, each a quarter of totalHeight high, and a
			// fourth band of thirds follows: 2 + 2 + 2 + 3 = 9.
			unitWidth = 0;
			unitHeight = 0;
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			cellWidth = totalWidth / 2;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 1;
			cellX = totalWidth / 2;
			cellY = 0;
			cellWidth = totalWidth / 2;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 2;
			cellX = 0;
			cellY = totalHeight / 4;
			cellWidth = totalWidth / 2;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 3;
			cellX = totalWidth / 2;
			cellY = totalHeight / 4;
			cellWidth = totalWidth / 2;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 4;
			cellX = 0;
			cellY = totalHeight / 2;
			cellWidth = totalWidth / 2;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 5;
			cellX = totalWidth / 2;
			cellY = totalHeight / 2;
			cellWidth = totalWidth / 2;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 6;
			cellX = 0;
			cellY = totalHeight - totalHeight / 4;
			// The segments at cellY totalHeight - totalHeight / 4 switch from halves to thirds of
			// totalWidth.
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);

			cellIndex = 7;
			cellX = totalWidth / 3;
			cellY = totalHeight - totalHeight / 4;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);

			cellIndex = 8;
			// With totalWidth 1200 the bottom band's cellX values are 0, 400 and 800.
			cellX = totalWidth - totalWidth / 3;
			cellY = totalHeight - totalHeight / 4;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
		} else if (layout == 10) {
			// The segments at cellX 0 come last (6 to 8, thirds of totalHeight). 0 to 5 cover the
			// other three quarters of totalWidth in halves of totalHeight, so index order does not
			// follow cellX.
			unitWidth = 0;
			unitHeight = 0;
			cellIndex = 0;
			cellX = totalWidth / 4;
			cellY = 0;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 2;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);

			cellIndex = 1;
			cellX = totalWidth / 4;
			cellY = totalHeight / 2;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 2;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 2;
			cellX = totalWidth / 2;
			cellY = 0;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 2;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);

			cellIndex = 3;
			cellX = totalWidth / 2;
			cellY = totalHeight / 2;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 2;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);

			cellIndex = 4;
			// Indexes 4 and 5 start at totalWidth - totalWidth / 4, 900 for 1200, so the quarter
			// columns at 300, 600 and 900 reach totalWidth.
			cellX = totalWidth - totalWidth / 4;
			cellY = 0;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 2;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 5;
			cellX = totalWidth - totalWidth / 4;
			cellY = totalHeight / 2;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 2;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);

			cellIndex = 6;
			cellX = 0;
			cellY = 0;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);

			cellIndex = 7;
			cellX = 0;
			cellY = totalHeight / 3;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 8;
			cellX = 0;
			// cellY totalHeight - totalHeight / 3 is 640 for totalHeight 960, so index 8 ends at
			// totalHeight.
			cellY = totalHeight - totalHeight / 3;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
		} else if (layout == 11) {
			// Indexes 0 to 5 fill the left half as two quarter-wide columns by three third-high
			// rows. Indexes 6 and 7 continue the bottom row across the right half.
			unitWidth = 0;
			unitHeight = 0;
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 1;
			cellX = totalWidth / 4;
			cellY = 0;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 2;
			cellX = 0;
			cellY = totalHeight / 3;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);

			cellIndex = 3;
			cellX = totalWidth / 4;
			cellY = totalHeight / 3;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 4;
			cellX = 0;
			cellY = totalHeight - totalHeight / 3;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 5;
			cellX = totalWidth / 4;
			cellY = totalHeight - totalHeight / 3;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 6;
			cellX = totalWidth / 2;
			cellY = totalHeight - totalHeight / 3;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 3;

			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 7;
			// cellX 900 and cellWidth 300 for totalWidth 1200, so the bottom row of four quarters
			// ends at totalWidth.
			cellX = totalWidth - totalWidth / 4;
			cellY = totalHeight - totalHeight / 3;
			cellWidth = totalWidth / 4;
			cellHeight = totalHeight / 3;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 8;

			// Index 8 is one large segment. cellX and cellWidth are both totalWidth / 2 and cellHeight is
			// two thirds of totalHeight, the cellY range that 6 and 7 do not cover.
			cellX = totalWidth / 2;
			cellY = 0;
			cellWidth = totalWidth / 2;
			cellHeight = totalHeight / 3 * 2;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
		} else if (layout == 12) {
			// The first two bands, each a quarter of totalHeight high, hold three thirds of
			// totalWidth each (indexes 0 to 5). The lower half holds indexes 6 and 7 on the left
			// and index 8 beside them.
			unitWidth = 0;
			unitHeight = 0;
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 1;
			cellX = 0;
			cellX = totalWidth / 3;
			cellY = 0;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 2;
			cellX = totalWidth - totalWidth / 3;
			cellY = 0;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 3;
			cellX = 0;
			cellY = totalHeight / 4;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);
			cellIndex = 4;
			cellX = totalWidth / 3;
			cellY = totalHeight / 4;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);

			cellIndex = 5;
			cellX = totalWidth - totalWidth / 3;
			cellY = totalHeight / 4;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);

			cellIndex = 6;
			cellX = 0;
			cellY = totalHeight / 2;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);

			cellIndex = 7;
			cellX = 0;
			// Index 7 sits at totalHeight - totalHeight / 4, 720 for 960, directly under index 6
			// at 480 with the same 240 height.
			cellY = totalHeight - totalHeight / 4;
			cellWidth = totalWidth / 3;
			cellHeight = totalHeight / 4;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);

			cellIndex = 8;
			// Index 8 covers the last two thirds of totalWidth from cellY totalHeight / 2 on, beside 6
			// and 7, which share cellX 0.
			cellX = totalWidth / 3;
			cellY = totalHeight / 2;
			// totalWidth / 3 * 2 is 800 for totalWidth 1200, so index 8 runs from 400 to 1200
			// across and from 480 to 960 down.
			cellWidth = totalWidth / 3 * 2;
			cellHeight = totalHeight / 2;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			items.add(cell);

		} else if (layout == 13) {
			// unitWidth is a twelfth of totalWidth and unitHeight a third of totalHeight. cellY steps by
			// unitHeight for each group of three, and each box overlaps its neighbor's cellX range
			// by one unitWidth. With totalWidth 1200 the groups cover 0-300, 200-1000, 900-1200, then
			// 0-400, 300-900, 800-1200, then 0-500, 400-800, 700-1200.
			unitWidth = totalWidth / 12;
			// Every position and size in this branch is a whole multiple of unitWidth or
			// unitHeight, so every edge lies on a grid of 12 columns by 3 rows over the area.
			unitHeight = totalHeight / 3;
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			cellWidth = unitWidth * 3;
			cellHeight = unitHeight;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			// setShape runs after construction and before add, so each segment enters the list
			// already carrying its FrameShape. In this branch index n gets the shape whose name
			// ends in n + 1.
			cell.setShape(FrameShape.PATH_9_1);
			items.add(cell);

			cellIndex = 1;
			cellX = unitWidth * 2;
			cellY = 0;
			cellWidth = unitWidth * 8;
			// Every segment here is one unitHeight high, so the three groups stack at cellY 0,
			// unitHeight and 2 * unitHeight and together cover totalHeight.
			cellHeight = unitHeight;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			cell.setShape(FrameShape.PATH_9_2);
			items.add(cell);

			cellIndex = 2;
			cellX = unitWidth * 9;
			cellY = 0;
			cellWidth = unitWidth * 3;
			cellHeight = unitHeight;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			cell.setShape(FrameShape.PATH_9_3);
			items.add(cell);

			cellIndex = 3;
			cellX = 0;
			cellY = unitHeight;
			cellWidth = unitWidth * 4;
			cellHeight = unitHeight;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			cell.setShape(FrameShape.PATH_9_4);
			items.add(cell);

			cellIndex = 4;
			cellX = unitWidth * 3;
			cellY = unitHeight;
			// Within each group the widths add to twelve units plus the two one-unit overlaps: 3 +
			// 8 + 3, 4 + 6 + 4 and 5 + 4 + 5 all give 14.
			cellWidth = unitWidth * 6;
			cellHeight = unitHeight;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			cell.setShape(FrameShape.PATH_9_5);
			items.add(cell);

			cellIndex = 5;
			cellX = unitWidth * 8;
			cellY = unitHeight;
			cellWidth = unitWidth * 4;
			cellHeight = unitHeight;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			cell.setShape(FrameShape.PATH_9_6);
			items.add(cell);

			cellIndex = 6;
			cellX = 0;
			cellY = unitHeight * 2;
			cellWidth = unitWidth * 5;
			cellHeight = unitHeight;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			cell.setShape(FrameShape.PATH_9_7);
			items.add(cell);

			cellIndex = 7;
			cellX = unitWidth * 4;
			cellY = unitHeight * 2;
			cellWidth = unitWidth * 4;
			cellHeight = unitHeight;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			cell.setShape(FrameShape.PATH_9_8);
			items.add(cell);

			cellIndex = 8;
			cellX = unitWidth * 7;
			cellY = unitHeight * 2;
			cellWidth = unitWidth * 5;
			cellHeight = unitHeight;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			cell.setShape(FrameShape.PATH_9_9);
			items.add(cell);
		} else if (layout == 14) {
			// Indexes 0 to 7 come in pairs with identical boxes, one pair per quarter, told apart
			// only by their FrameShape. With totalWidth 1200 and totalHeight 960, each box is 600 by
			// 480 at cellX 0 or 600 and cellY 0 or 480.
			unitWidth = totalWidth / 2;
			unitHeight = totalHeight / 2;
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			// For indexes 0 to 7, cellWidth and cellHeight equal unitWidth and unitHeight, half of
			// each extent. Only cellX and cellY vary, between 0 and that half value.
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			// Index 0 takes a PATH_9 shape, while indexes 1 to 7 take PATH_8 shapes numbered 2 to
			// 8.
			cell.setShape(FrameShape.PATH_9_10);
			// Every segment of layouts 14, 15 and 16 is created hidden. Layouts 1 to 13 leave
			// visibility as CollageCell sets it.
			cell.setVisible(false);
			items.add(cell);
			cellIndex = 1;
			cellX = 0;
			// Index 1 repeats index 0's box exactly; the scratch fields are reassigned to the same
			// values rather than left as they were.
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = unitHeight;

			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			cell.setShape(FrameShape.PATH_8_2);
			cell.setVisible(false);
			items.add(cell);

			cellIndex = 2;
			cellX = unitWidth;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			cell.setShape(FrameShape.PATH_8_3);
			cell.setVisible(false);
			items.add(cell);

			cellIndex = 3;
			cellX = unitWidth;
			cellY = 0;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			cell.setShape(FrameShape.PATH_8_4);
			cell.setVisible(false);
			items.add(cell);

			cellIndex = 4;
			cellX = 0;
			cellY = unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			cell.setShape(FrameShape.PATH_8_5);
			cell.setVisible(false);
			items.add(cell);

			cellIndex = 5;
			cellX = 0;
			cellY = unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			cell.setShape(FrameShape.PATH_8_6);
			cell.setVisible(false);
			items.add(cell);

			cellIndex = 6;
			cellX = unitWidth;
			cellY = unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			cell.setShape(FrameShape.PATH_8_7);
			cell.setVisible(false);
			items.add(cell);

			cellIndex = 7;
			cellX = unitWidth;
			cellY = unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			cell = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			cell.setShape(FrameShape.PATH_8_8);
			cell.setVisible(false);
			items.add(cell);

			// unitWidth and unitHeight are reset to thirds before index 8. The last box is therefore
			// cellX 400, cellY 320, cellWidth 400, cellHeight 320 in the same example.
			unitWidth = totalWidth / 3;
			unitHeight = totalHeight / 3;
			cellIndex = 8;
			cellX = unitWidth;
			cellY = unitHeight;
			cellWidth = unitWidth;
			cellHeight = unitHeight;
			// the last segment is not kept as the selected item
			CollageCell centerItem = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			centerItem.setShape(FrameShape.PATH_9_11);
			centerItem.setVisible(false);
			// The center box lies across all four quarter boxes (400 to 800 inside 0 to 1200 in
			// the example), so every segment of this layout overlaps at least one other.
			items.add(centerItem);

		} else if (layout == 15) {
			// Here unitWidth and unitHeight are tenths and feed only the center size. The other
			// boxes are derived from centerLeft, centerTop and the center's size.
			unitWidth = totalWidth / 10;
			unitHeight = totalHeight / 10;
			cellIndex = 0;
			// The center box is 4.5 tenths of each extent. With totalWidth 1200 and totalHeight 800,
			// unitWidth is 120 and unitHeight 80, giving cellWidth 540 and cellHeight 360.
			cellWidth = unitWidth * 4.5f;
			cellHeight = unitHeight * 4.5f;

			// stepX and stepY are tenths of the center box, 54 and 36 in the 1200 by 800 example.
			// stepY * 3 is what later makes the corner boxes taller, through point.
			float stepX = cellWidth / 10;
			float stepY = cellHeight / 10;

			// These subtractions center the box: 600 - 270 = 330 and 400 - 180 = 220 in the
			// example. The same two values are also the width of the side columns and the height
			// of the top and bottom bands.
			float centerLeft = totalWidth / 2 - cellWidth / 2;
			float centerTop = totalHeight / 2 - cellHeight / 2;

			cellX = centerLeft;
			cellY = centerTop;
			CollageCell centerItem = new CollageCell(cellIndex, centerLeft, centerTop, cellWidth,
					cellHeight);
			centerItem.setShape(FrameShape.PATH_9_29);
			centerItem.setVisible(false);

			// inner
			float innerLeft = stepX * 3;
			float innerRight = stepX * 7;
			float innerTop = stepY * 3;
			float innerBottom = stepY * 7;
			new PointF(innerLeft, 0);
			new PointF(innerRight, 0);
			new PointF(cellWidth, innerTop);
			new PointF(cellWidth, innerBottom);
			new PointF(innerRight, cellHeight);
			new PointF(innerLeft, cellHeight);
			new PointF(0, innerBottom);
			PointF point = new PointF(0, innerTop);

			cellIndex = 1;
			cellX = 0;
			cellY = 0;
			// point is (0, stepY * 3), so cellWidth equals centerLeft and cellHeight reaches three stepY
			// past centerTop. In the example that gives cellWidth 330 and cellHeight 220 + 108 = 328.
			cellWidth = point.x + centerLeft;
			cellHeight = point.y + centerTop;
			CollageCell topLeftItem = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			topLeftItem.setShape(FrameShape.PATH_9_21);
			topLeftItem.setVisible(false);
			items.add(topLeftItem);

			cellIndex = 2;
			cellX = centerLeft;
			cellY = 0;
			// Here and below, a segment's cellWidth and cellHeight are read back from an earlier item
			// through getWidth and getHeight. centerItem, topLeftItem, topItem and rightItem must
			// therefore be constructed before the segments that read them.
			cellWidth = centerItem.getWidth();
			cellHeight = centerTop;
			CollageCell topItem = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			topItem.setShape(FrameShape.PATH_9_22);
			topItem.setVisible(false);

			cellIndex = 3;
			// centerItem.getWidth() + centerLeft is the center box's right edge. With the widths
			// passed to the constructors that is 330 + 540 = 870, and a 330-wide corner placed
			// there ends at 1200.
			cellX = centerItem.getWidth() + centerLeft;
			cellY = 0;
			cellWidth = topLeftItem.getWidth();
			cellHeight = topLeftItem.getHeight();
			CollageCell upperItem = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			upperItem.setShape(FrameShape.PATH_9_23);
			upperItem.setVisible(false);
			items.add(upperItem);

			cellIndex = 4;
			cellX = centerItem.getWidth() + centerLeft;
			cellY = centerTop;
			// The right column is as wide as centerLeft, the same as the left margin, and as high
			// as the center, so it spans 220 to 580 in the example.
			cellWidth = centerLeft;
			cellHeight = centerItem.getHeight();
			CollageCell rightItem = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			rightItem.setShape(FrameShape.PATH_9_24);
			rightItem.setVisible(false);

			cellIndex = 5;
			cellWidth = topLeftItem.getWidth();
			cellHeight = topLeftItem.getHeight();
			// The box is placed so that cellX + cellWidth reaches totalWidth and cellY + cellHeight
			// reaches totalHeight, using the size read from topLeftItem.
			cellX = totalWidth - cellWidth;
			// In the example this gives cellX 1200 - 330 = 870 and cellY 800 - 328 = 472, so this
			// corner, like topLeftItem, reaches three stepY (108) into the column beside the
			// center.
			cellY = totalHeight - cellHeight;
			CollageCell bottomRightItem = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			bottomRightItem.setShape(FrameShape.PATH_9_25);
			bottomRightItem.setVisible(false);
			items.add(bottomRightItem);

			cellIndex = 6;
			cellWidth = topItem.getWidth();
			cellHeight = topItem.getHeight();
			cellX = centerLeft;
			// totalHeight - centerTop is the center box's bottom edge, 800 - 220 = 580, because
			// centerTop leaves equal margins above and below the center.
			cellY = totalHeight - centerTop;
			CollageCell bottomItem = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			bottomItem.setShape(FrameShape.PATH_9_26);
			bottomItem.setVisible(false);

			cellIndex = 7;
			cellWidth = topLeftItem.getWidth();
			cellHeight = topLeftItem.getHeight();
			cellX = 0;
			// cellY is 472 in the example, the same as bottomRightItem, so the two lower corners
			// mirror each other across the vertical middle.
			cellY = totalHeight - cellHeight;
			CollageCell bottomLeftItem = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			bottomLeftItem.setShape(FrameShape.PATH_9_27);
			bottomLeftItem.setVisible(false);
			items.add(bottomLeftItem);

			// These two assignments change only the scratch fields; nothing built after them in
			// this branch reads unitWidth or unitHeight.
			unitWidth = totalWidth / 3;
			unitHeight = totalHeight / 3;
			cellIndex = 8;
			cellX = 0;
			cellY = centerTop;
			// leftItem copies rightItem's size and sits at cellX 0, cellY centerTop, mirroring it
			// on the left side: 0 to 330 across and 220 to 580 down in the example.
			cellWidth = rightItem.getWidth();
			cellHeight = rightItem.getHeight();
			CollageCell leftItem = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			leftItem.setShape(FrameShape.PATH_9_28);
			leftItem.setVisible(false);

			// The edge and center segments are added only here, after the corner ones. The list
			// order is therefore indexes 1, 3, 5, 7, 2, 4, 6, 8, 0, so a segment's list position
			// does not match the index given to its CollageCell.
			items.add(topItem);
			items.add(rightItem);
			items.add(bottomItem);
			items.add(leftItem);
			items.add(centerItem);

		} else if (layout == 16) {
			// unitWidth is a sixth of totalWidth and unitHeight a twelfth of totalHeight, and the boxes are
			// multiples of these. With totalWidth 1200 and totalHeight 960, topLeftItem is 0, 0, 400,
			// 320 and topItem is 400, 0, 400, 400.
			unitWidth = totalWidth / 6;
			unitHeight = totalHeight / 12;
			cellIndex = 0;
			cellX = 0;
			cellY = 0;
			cellWidth = unitWidth * 2;
			cellHeight = unitHeight * 4;
			CollageCell topLeftItem = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			topLeftItem.setVisible(false);
			items.add(topLeftItem);
			cellIndex = 1;
			cellX = unitWidth * 2;
			cellY = 0;
			cellWidth = unitWidth * 2;
			// topItem is one unitHeight taller than topLeftItem, 400 against 320 in the example,
			// so it reaches below centerItem's cellY of unitHeight * 4.
			cellHeight = unitHeight * 5;
			CollageCell topItem = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			topItem.setVisible(false);
			items.add(topItem);

			cellIndex = 2;
			// cellX unitWidth * 4 is 800 in the example, so topRightItem, given topItem's 400
			// width, ends at 1200.
			cellX = unitWidth * 4;
			cellY = 0;
			cellWidth = topItem.getWidth();
			cellHeight = topItem.getHeight();
			CollageCell topRightItem = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			topRightItem.setVisible(false);
			items.add(topRightItem);

			cellIndex = 3;
			cellWidth = unitWidth * 3;
			cellHeight = unitHeight * 6;
			// In the example rightItem is 600 by 480, half of each extent, placed flush with the
			// right edge at cellX 600 and starting at cellY unitHeight * 3 = 240.
			cellX = totalWidth - cellWidth;
			cellY = unitHeight * 3;
			FrameShape noShape = FrameShape.NONE;
			FrameShape skippedShape = FrameShape.PATH_9_34;
			CollageCell rightItem = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			rightItem.setVisible(false);
			items.add(rightItem);

			// Index 4 keeps the cellWidth, cellHeight and cellX left by the index-3 step and recomputes
			// only cellY. With totalWidth 1200 and totalHeight 960 it gets cellX 600, cellY 960 - 480
			// = 480, cellWidth 600 and cellHeight 480.
			cellIndex = 4;
			cellY = totalHeight - cellHeight;

			CollageCell bottomRightItem = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			// In the example bottomRightItem covers cellY 480 to 960 and rightItem covers 240 to
			// 720 in the same 600 to 1200 columns, so the two overlap by 240.
			bottomRightItem.setVisible(false);
			items.add(bottomRightItem);

			cellIndex = 5;
			// cellX for index 5, and later cellY for index 7, are read from earlier items through
			// getPositionX and getPositionY. Those items must exist before these steps run.
			cellWidth = bottomRightItem.getWidth();
			cellHeight = bottomRightItem.getHeight();
			// With the values passed to bottomRightItem's constructor, this gives cellX 600, cellY
			// 480 and the same 600 by 480 size, so indexes 4 and 5 describe one box.
			cellX = bottomRightItem.getPositionX();
			cellY = totalHeight - cellHeight;

			CollageCell bottomRightCopy = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			bottomRightCopy.setVisible(false);
			items.add(bottomRightCopy);

			cellIndex = 6;
			cellWidth = bottomRightCopy.getWidth();
			cellHeight = bottomRightCopy.getHeight();
			// Index 6 mirrors index 5 against the left edge: cellX 0, the same size, and cellY
			// again totalHeight minus the height.
			cellX = 0;
			cellY = totalHeight - cellHeight;

			CollageCell bottomLeftItem = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			bottomLeftItem.setVisible(false);
			items.add(bottomLeftItem);

			cellIndex = 7;
			cellX = 0;
			// Index 7 reuses index 6's position and size. Of indexes 0 to 7 in this branch, it is
			// the only one given a FrameShape.
			cellY = bottomLeftItem.getPositionY();
			cellWidth = bottomLeftItem.getWidth();
			cellHeight = bottomLeftItem.getHeight();

			CollageCell bottomLeftCopy = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			bottomLeftCopy.setShape(FrameShape.PATH_9_38);
			bottomLeftCopy.setVisible(false);
			items.add(bottomLeftCopy);

			cellIndex = 8;
			// The center box is unitWidth * 2 by unitHeight * 4, placed at the same multiples:
			// 400, 320, 400, 320 in the example. It starts where topLeftItem ends on both axes.
			cellX = unitWidth * 2;
			cellY = unitHeight * 4;
			cellWidth = unitWidth * 2;
			cellHeight = unitHeight * 4;

			CollageCell centerItem = new CollageCell(cellIndex, cellX, cellY, cellWidth,
					cellHeight);
			centerItem.setShape(FrameShape.PATH_9_39);
			centerItem.setVisible(false);
			items.add(centerItem);
		} else
			return null;

		// Only layouts 1 to 16 reach this return, each with nine entries in items. Any other value
		// takes the null return above, so callers must test the result before using it.
		return items;
	}

}
