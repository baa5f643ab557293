package g.a.a.a.a.a.media;

import android.content.Context;
import android.widget.TextView;

/**
 * The no-internet dialog's retry button: pressing it plays the press animation, and its click
 * listener (set by the caller) checks the connection again.
 */
public class NoInternetHelper {
    public static void setupRetryButton(Context context, TextView retryButton) {
        retryButton.setOnTouchListener(new PressAnimationListener(context));
    }
}
