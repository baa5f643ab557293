/*
 * Wraps a range handler and its four arguments so the call can be handed to any Runnable executor
 * and made later; run passes the stored start, end, total and force values through unchanged.
 */
package app.task;

import app.download.RangeHandler;

public final class CallbackTask implements Runnable {
    public final RangeHandler callback;
    public final long start, end, total;
    public final boolean force;

    public CallbackTask(RangeHandler callback, long start, long end, long total, boolean force) {
        this.callback = callback;
        this.start = start;
        this.end = end;
        this.total = total;
        this.force = force;
    }

    @Override
    public void run() {
        // A null handler turns run into a no-op instead of throwing, so such a task can still be
        // submitted.
        if (callback != null) callback.handle(start, end, total, force);
    }
}
