package app.ui;

import android.app.Dialog;

/**
 * Applies system UI visibility flags (immersive, full screen, hidden navigation) to a dialog's
 * window, so a dialog shown over a full-screen screen keeps the bars hidden.
 */
public class WindowUtils {

    public static void setSystemUiVisibility(Dialog dialog, int flags) {
        dialog.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
