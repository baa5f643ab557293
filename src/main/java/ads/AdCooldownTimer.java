/*
 * Counts down a set span and, when it ends, sets AdsManager.interstitialCanShow so another
 * interstitial may be shown.
 */
package ads;

import android.os.CountDownTimer;

import ads.log.AdLog;

public class AdCooldownTimer extends CountDownTimer {

    public AdCooldownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * Ticks are ignored; only the end of the countdown matters.
     */
    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        AdLog.log("CustomInterstitial","startCounter :  timer done ");
        AdsManager.interstitialCanShow = true;
    }
}
