/*
 * Click listener for a frame category that may show an interstitial ad before opening the
 * category. Without network it only shows the no-internet dialog. With network, if the remote ad
 * type is "Google" and an interstitial is loaded, it shows the ad when the skip or can-show flag
 * allows, optionally behind a timed loader dialog. Otherwise it opens the category at once through
 * AdsManager. The position travels on to the ad callback and the dismiss task, and a
 * FrameClickHandler is stored statically in AdsManager.
 */
package app.editor.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import ads.AdsManager;
import ads.DialogDismissTask;
import ads.InterstitialAdIdListener;
import ads.log.AdLog;
import ads2.AdConfigLoader;
import halloween.photo.editor.halloween.photo.frames.R;

public class InterstitialAdClickListener implements View.OnClickListener {
  public final FrameCategoryAdapter owner;
  public final int position;

  @Override
  public void onClick(View view) {
    if (AppHelper.getInstance().isNetworkAvailable(owner.activity)) {
      // load ad here
      Activity context = owner.activity;
      String adType = AdConfigLoader.showInterstitialFrameCategoryClick;
      int adInterval = UrlConstants.intConstantA4;
      // Remote settings; the loader time defaults to 1500 ms when unset.
      boolean isLoaderAvail = app.config.RemoteConfig.getBoolean("showLoaderInAds", false);
      int loaderTime = app.config.RemoteConfig.getInt("adsLoaderTime", 1500);
      AdsManager.frameClickHandler = owner.new FrameClickHandler();
      // Taken together these checks require a non-null context and an adType equal to "Google";
      // any other value falls through to the direct open below.
      if (context != null && adType != null && !adType.equals("") && adType.equals("Google")) {
        com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd = AdsManager.interstitialAd;
        if (mInterstitialAd != null) {
          // interstitialSkip forces this one show and also sets interstitialCanShow.
          if (AdsManager.interstitialSkip || AdsManager.interstitialCanShow) {
            if (AdsManager.interstitialSkip) {
              AdsManager.interstitialCanShow = true;
            }
            mInterstitialAd.setFullScreenContentCallback(new InterstitialAdIdListener(position));
            if (isLoaderAvail) {
              Dialog dialog = new Dialog(context);
              dialog.setContentView(R.layout.ad_loader_dialog);
              dialog.setCancelable(false);
              dialog.getWindow().setBackgroundDrawableResource(
                  android.R.color.transparent);
              dialog.show();
              final Handler handler = new Handler();
              // After loaderTime ms (1500 by default), DialogDismissTask takes over with the
              // dialog and position.
              handler.postDelayed(new DialogDismissTask(context, dialog, position), loaderTime);
            } else {
              AdsManager.interstitialAd.show(context);
            }
          } else {
            // The ad is loaded but not allowed now, so the category opens directly.
            AdsManager.openFrameCategory(position);
          }
          // Cleared after either branch, so a skip applies to one click only.
          AdsManager.interstitialSkip = false;
          return;
        }
      }
      // Reached when the context, a matching ad type or a loaded ad is missing.
      AdLog.log("CustomInterstitial", "Require parameter is null");
      AdsManager.openFrameCategory(position);
    } else {
      AppHelper.showNoInternetDialog(owner.activity);
    }
  }

  public InterstitialAdClickListener(FrameCategoryAdapter adapter, int position) {
    this.owner = adapter;
    this.position = position;
  }
}
