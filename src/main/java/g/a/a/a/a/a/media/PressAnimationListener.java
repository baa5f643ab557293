/*
 * Plays the press animation on every touch event of a view, returning false so the view still
 * handles the touch and its click listener fires.
 */
package g.a.a.a.a.a.media;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import halloween.photo.editor.halloween.photo.frames.R;

public class PressAnimationListener implements View.OnTouchListener {
    public final Context context;

    public PressAnimationListener(Context context) {
        this.context = context;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.press));
        return false;
    }
}
