package app.editor.callbacks;

import android.view.MotionEvent;
import android.view.View;

/**
 * The touch phases ScaleTouchWrapper hands out, one method each.
 */
public interface TouchEventListener {
    void onTouchCancel(View view, MotionEvent event);

    void onTouchDown(View view, MotionEvent event);

    void onTouchMove(View view, MotionEvent event);

    void onTouchUp(View view, MotionEvent event);
}
