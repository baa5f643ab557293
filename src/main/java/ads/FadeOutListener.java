/*
 * Hides its view with GONE once the animation ends, so the faded view stops taking layout space.
 */
package ads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class FadeOutListener extends AnimatorListenerAdapter {
    public final View view;

    public FadeOutListener(View v) {
        this.view = v;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.setVisibility(View.GONE);
    }
}
