/*
 * Runnable that, when run, posts a second task to the given handler. That task scrolls the
 * gallery's horizontal scroll view fully to the right on the handler's thread.
 */
package app.editor.callbacks;

import android.os.Handler;
import android.view.View;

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
            // Scrolls to the right end.
            owner.horizontalScroll.fullScroll(View.FOCUS_RIGHT);
        }
    }
}
