package app.crash;

import android.app.Activity;
import android.util.Log;

/**
 * Logs an uncaught exception with the screen it happened on, then hands it on to the handler that
 * was installed before (so the process still ends as usual).
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final String screen;
    public final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Activity activity) {
        this.screen = activity.getClass().getSimpleName();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A screen opened again must not chain a second CrashHandler behind the first.
        this.previous = current instanceof CrashHandler ? ((CrashHandler) current).previous : current;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("CrashHandler", "Crash in " + screen + " on " + thread.getName(), throwable);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
