package g.a.a.a.a.a.media;

import android.app.Activity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

/**
 * Styles the retry button of the no-internet dialog: it pulses gently until tapped.
 */
public class NoInternetHelper {

    public static void setupRetryButton(Activity activity, TextView retryButton) {
        retryButton.setVisibility(TextView.VISIBLE);
        AlphaAnimation pulse = new AlphaAnimation(1f, 0.5f);
        pulse.setDuration(800);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        retryButton.startAnimation(pulse);
    }
}
