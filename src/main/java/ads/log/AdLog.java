package ads.log;

import android.util.Log;

/**
 * Debug logging wrapper of the ads code (and a few screens) around android.util.Log.
 */
public class AdLog {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
