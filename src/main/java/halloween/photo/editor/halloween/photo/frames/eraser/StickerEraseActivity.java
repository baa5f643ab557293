/*
 * Takes a cut-out left in the static inputBitmap and lets the user erase or restore it with a
 * brush in EraseView, then passes the result back through a static field of the screen that opened
 * it. onCreate wires the mode buttons and the brush-size seekbar straight into EraseView's public
 * fields. Done shows the interstitial first, and only its callback loads an interstitial again and
 * calls done(). Data goes in and out through static fields, not the intent, so the caller must set
 * inputBitmap before starting this screen and read its own field after RESULT_OK.
 */
package halloween.photo.editor.halloween.photo.frames.eraser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdSize;

import ads.AdsManager;
import ads2.AdConfigLoader;
import app.base.BaseActivity;
import app.config.RemoteConfig;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.layout.ArtLayout;
import halloween.photo.editor.halloween.photo.frames.layout.DripLayout;

/**
 * Erases parts of a cut-out with a brush, or brushes them back (request 1024 of the Art and Drip
 * screens). The cut-out comes in through inputBitmap; extra "openFrom" ("openFromArt" or
 * "openFromDrip") names the screen, whose static result (ArtLayout.resultBitmap or
 * DripLayout.resultBmp) gets the edited cut-out on Done, after the interstitial, with RESULT_OK.
 */
public class StickerEraseActivity extends BaseActivity {
    public static Bitmap inputBitmap;

    public EraseView eraseView;
    public String openFrom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no cut-out the screen finishes before setContentView, and the return keeps the view
        // lookups below from running on a layout that was never set.
        if (inputBitmap == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_sticker_erase);
        // A null or unknown value matches neither branch in done(), so the edited bitmap is
        // dropped even though RESULT_OK is still sent.
        openFrom = getIntent().getStringExtra("openFrom");
        eraseView = findViewById(R.id.eraseView);
        eraseView.setBitmap(inputBitmap);
        AdsManager.loadBannerAd(this, (LinearLayout) findViewById(R.id.linear_ad), (ShimmerFrameLayout) findViewById(R.id.shimmerBanner), AdConfigLoader.bannerId1, AdConfigLoader.bannerId2, AdConfigLoader.bannerId3, AdConfigLoader.showBannerStickerErase, AdSize.BANNER, null);
        findViewById(R.id.btnErase).setOnClickListener(v -> eraseView.mode = EraseView.ERASE);
        findViewById(R.id.btnRestore).setOnClickListener(v -> eraseView.mode = EraseView.RESTORE);
        ((SeekBar) findViewById(R.id.seekbarEraseSize)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 would give a zero-width brush, so it is raised to 1: progress 0 gives
                // 1, progress 30 stays 30.
                eraseView.brushSize = Math.max(1, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        findViewById(R.id.btnEraseClose).setOnClickListener(v -> finish());
        // done() runs inside the interstitial callback, so the result is delivered only after the
        // ad flow ends.
        findViewById(R.id.btnEraseDone).setOnClickListener(v -> AdsManager.showInterstitialAd(this, AdConfigLoader.showInterstitialStickerErase, RemoteConfig.getBoolean("showLoaderInAds", false), R.layout.ad_loader_dialog, RemoteConfig.getInt("adsLoaderTime", 1500), () -> {
            AdsManager.loadInterstitialAd(this, AdConfigLoader.interstitialId1, AdConfigLoader.interstitialId2, AdConfigLoader.interstitialId3, AdConfigLoader.interstitialTimer);
            done();
        }));
    }

    /** Hands the edited cut-out to the screen that opened the eraser and closes. */
    public void done() {
        Bitmap result = eraseView.getResult();
        if ("openFromArt".equals(openFrom)) {
            ArtLayout.resultBitmap = result;
        } else if ("openFromDrip".equals(openFrom)) {
            DripLayout.resultBmp = result;
        }
        // The Intent is empty because the bitmap travels through the static field.
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
