package app.editor.fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import ads.AdsManager;
import ads2.AdConfigLoader;
import app.config.RemoteConfig;
import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.widget.SquareLayout;

/**
 * Saves the mirror template on screen: after the interstitial (if any) it draws the visible
 * template into a bitmap and hands it to MirrorSaveTask.
 */
public class SaveClickListener implements View.OnClickListener {
    public final MirrorFragment fragment;

    public SaveClickListener(MirrorFragment fragment) {
        this.fragment = fragment;
    }

    /** The template the user sees: the visible square of the visible 2D or 3D frame. */
    public SquareLayout visibleTemplate() {
        SquareLayout[] squares = {fragment.square2D1, fragment.square2D3, fragment.square2D5, fragment.square2D7,
                fragment.square2D9, fragment.square2D11, fragment.square3D1, fragment.square3D2};
        for (SquareLayout square : squares) {
            if (square.isShown()) return square;
        }
        return fragment.square3D1;
    }

    @Override
    public void onClick(View view) {
        AdsManager.showInterstitialAd(fragment.requireActivity(), AdConfigLoader.showInterstitialMirror,
                RemoteConfig.getBoolean("showLoaderInAds", false), R.layout.ad_loader_dialog,
                RemoteConfig.getInt("adsLoaderTime", 1500), () -> {
                    AdsManager.loadInterstitialAd(fragment.requireActivity(), AdConfigLoader.interstitialId1,
                            AdConfigLoader.interstitialId2, AdConfigLoader.interstitialId3, AdConfigLoader.interstitialTimer);
                    SquareLayout template = visibleTemplate();
                    Bitmap bitmap = Bitmap.createBitmap(template.getWidth(), template.getHeight(), Bitmap.Config.ARGB_8888);
                    template.draw(new Canvas(bitmap));
                    fragment.new MirrorSaveTask().execute(bitmap);
                });
    }
}
