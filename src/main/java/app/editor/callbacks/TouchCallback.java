/*
 * Single callback that ScaleTouchListener fires when a press is released.
 */
package app.editor.callbacks;

import android.view.MotionEvent;
import android.view.View;

public interface TouchCallback {
    void onTouch(View view, MotionEvent motionEvent);
}
