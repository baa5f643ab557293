/*
 * Hosts the photo picker fragment, passing this screen's intent extras on as its arguments, and
 * returns the selected paths to the caller. Back finishes with no result set. Done does nothing on
 * an empty selection. Otherwise it shows an interstitial, and from the ad's completion callback it
 * sets RESULT_OK with the paths, preloads the next interstitial and finishes.
 */
package halloween.photo.editor.halloween.photo.frames.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdsManager;
import ads2.AdConfigLoader;
import app.config.RemoteConfig;
import app.editor.fragments.PhotoPickerFragment;

import halloween.photo.editor.halloween.photo.frames.R;

import java.util.ArrayList;

/**
 * Host of PhotoPickerFragment, the editor's photo pick: the fragment gets this screen's extras as
 * its arguments ("origin", "column", "camera", "gif"); Done shows the photo-picker interstitial and
 * then returns the picked paths in EXTRA_SELECTED.
 */
public class PhotoPickerActivity extends AppCompatActivity {
    public static final String EXTRA_SELECTED = "SELECTED_PHOTOS";

    public PhotoPickerFragment pickerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker);
        // After recreation the fragment manager has already restored the fragment under this tag,
        // so it is reused rather than a second one being added.
        pickerFragment = (PhotoPickerFragment) getSupportFragmentManager().findFragmentByTag("PhotoPickerFragment");
        if (pickerFragment == null) {
            pickerFragment = new PhotoPickerFragment();
            // An intent without extras still gets an empty Bundle, so the fragment always has
            // arguments.
            pickerFragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            // commitNow attaches the fragment synchronously, before the listeners below can fire.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.photo_picker_container, pickerFragment, "PhotoPickerFragment").commitNow();
        }
        findViewById(R.id.photo_picker_back).setOnClickListener(v -> finish());
        findViewById(R.id.photo_picker_done).setOnClickListener(v -> done());
    }

    /** Nothing happens until a photo is selected. */
    public void done() {
        final ArrayList<String> paths = pickerFragment.photoAdapter.getSelectedPhotoPaths();
        if (paths.isEmpty()) {
            return;
        }
        // When the remote values are unset, the loader flag is false and the wait is 1500. The
        // result is set only inside the callback, so nothing is returned before the ad step ends.
        AdsManager.showInterstitialAd(this, AdConfigLoader.showInterstitialPhotoPicker, RemoteConfig.getBoolean("showLoaderInAds", false), R.layout.ad_loader_dialog, RemoteConfig.getInt("adsLoaderTime", 1500), () -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED, paths));
            AdsManager.loadInterstitialAd(this, AdConfigLoader.interstitialId1, AdConfigLoader.interstitialId2, AdConfigLoader.interstitialId3, AdConfigLoader.interstitialTimer);
            finish();
        });
    }
}
