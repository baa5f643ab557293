/*
 * Centers a tab inside the scrolling indicator, then clears pendingScroll to mark the scroll as
 * done.
 */
package app.editor.callbacks;

import android.view.View;

import halloween.photo.editor.halloween.photo.frames.frame.TabIconIndicatorLibSticker;

public class ScrollToTabTask implements Runnable {
    public final TabIconIndicatorLibSticker tabIndicator;
    public final View tab;

    public void run() {
        // Example: a tab at left 500 and width 100 in an indicator 300 wide gives 500 - (300 -
        // 100) / 2 = 400.
        this.tabIndicator.smoothScrollTo(this.tab.getLeft() - ((this.tabIndicator.getWidth() - this.tab.getWidth()) / 2), 0);
        this.tabIndicator.pendingScroll = null;
    }

    public ScrollToTabTask(TabIconIndicatorLibSticker tabIndicator, View tab) {
        this.tabIndicator = tabIndicator;
        this.tab = tab;
    }
}
