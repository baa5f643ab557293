/*
 * Puts the grid into swap touch mode and invalidates it so it redraws, but only when its
 * swapEnabled flag is set.
 */
package brush;

import halloween.photo.editor.halloween.photo.frames.editor.CustomGridView;

public class GridSwapRunnable implements Runnable {

    public final CustomGridView grid;

    public GridSwapRunnable(CustomGridView grid) {
        this.grid = grid;
    }

    @Override
    public void run() {
        if (grid.swapEnabled) {
            grid.touchMode = CustomGridView.TouchMode.SWAP;
            grid.invalidate();
        }
    }
}
