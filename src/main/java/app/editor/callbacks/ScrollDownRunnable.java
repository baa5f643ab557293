package app.editor.callbacks;

import android.os.Handler;

/**
 * Posting through handler runs the scroll on that handler's thread, after messages already queued.
 */
public class ScrollDownRunnable implements Runnable {
    public final GalleryFragment owner;
    public final Handler handler;

    public ScrollDownRunnable(GalleryFragment owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.post(new ScrollDownTask());
    }

    public class ScrollDownTask implements Runnable {
        @Override
        public void run() {
            // 66 is View.FOCUS_RIGHT, so the view scrolls to its right end.
            owner.horizontalScroll.fullScroll(66);
        }
    }
}
