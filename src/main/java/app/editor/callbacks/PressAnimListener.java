/*
 * Plays the press animation on a view for each touch event and returns false, so the event still
 * reaches the view's own handling, such as clicks.
 */
package app.editor.callbacks;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import halloween.photo.editor.halloween.photo.frames.R;

public class PressAnimListener implements View.OnTouchListener {

    public final Context context;

    public PressAnimListener(Context context) {
        this.context = context;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.press));
        return false;
    }
}
