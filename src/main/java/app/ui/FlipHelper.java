package app.ui;

import android.view.View;

/**
 * Mirrors a view on screen, left-right (HORIZONTAL) or top-bottom (VERTICAL). Each call toggles
 * the mirroring on that axis.
 */
public class FlipHelper {

    public enum FlipDirection {HORIZONTAL, VERTICAL}

    public static void flip(View view, FlipDirection direction) {
        if (direction == FlipDirection.HORIZONTAL) {
            view.setScaleX(-view.getScaleX());
        } else {
            view.setScaleY(-view.getScaleY());
        }
    }
}
