package halloween.photo.editor.halloween.photo.frames.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import ads.AdsManager;
import ads2.AdConfigLoader;
import app.config.RemoteConfig;
import app.editor.callbacks.NetworkHelper;
import app.editor.network.ConnectivityReceiver;
import g.a.a.a.a.a.media.AppUpdater;
import g.a.a.a.a.a.media.NoInternetHelper;
import g.a.a.a.a.a.media.UpdateDialogRunnable;

import halloween.photo.editor.halloween.photo.frames.R;

/**
 * The launcher. Fetches the app settings (content server address, api key, ad ids, per-placement
 * ad switches, latest version) from the settings source named by the "settings_url" preference,
 * stores each of them as a preference under its own key (the content server defaults to the
 * settings source), offers an update when a newer version is out, applies the ad settings and goes
 * on to HomeActivity from openHome().
 */
public class SplashActivity extends AppCompatActivity implements ConnectivityReceiver.NetworkListener {
    public static final String SETTINGS_URL_KEY = "settings_url";
    public static final String SETTINGS_PATH = "/app_settings.json";

    /**
     * True while the update dialog or flow is up; openHome() does not leave the splash then.
     */
    public boolean updateInProgress = false;
    public View loadingView;
    public View progressView;
    public AppUpdater appUpdater;
    public Dialog noInternetDialog;
    public boolean settingsRequested = false;
    public ConnectivityReceiver connectivityReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        loadingView = findViewById(R.id.loadingView);
        progressView = findViewById(R.id.progressView);
        connectivityReceiver = new ConnectivityReceiver(this);
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        if (ConnectivityReceiver.isConnected()) {
            loadSettings();
        } else {
            showNoInternetDialog();
        }
    }

    public void loadSettings() {
        if (settingsRequested) return;
        settingsRequested = true;
        if (NetworkHelper.instance == null) {
            NetworkHelper.instance = new NetworkHelper();
        }
        NetworkHelper.instance.postRequest(this, 0, RemoteConfig.getString(SETTINGS_URL_KEY, ""), SETTINGS_PATH, null, new NetworkHelper.ResultCallback() {
            @Override
            public void onSuccess(String response, String requestPath) {
                storeSettings(response);
                checkUpdate();
                AdConfigLoader.loadAdSettings(SplashActivity.this, true);
            }

            @Override
            public void onError(String message, String requestPath) {
                // A server answer other than success already shows the restart dialog; an
                // unreachable source shows the same one.
                if (NetworkHelper.instance.retryEnabled && !isFinishing()) {
                    NetworkHelper.instance.retryEnabled = false;
                    NetworkHelper.instance.showNoInternetDialog(SplashActivity.this);
                }
            }
        });
    }

    /**
     * Each key of the settings object becomes a preference of the same name: booleans and whole
     * numbers (showLoaderInAds, adsLoaderTime) in their own types, the rest as strings; arrays and
     * objects (the ad ids, the show list) are kept as their JSON text.
     */
    public void storeSettings(String data) {
        try {
            JSONObject settings = new JSONObject(data);
            Iterator<String> keys = settings.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = settings.get(key);
                if (value instanceof Boolean) {
                    RemoteConfig.putBoolean(key, (Boolean) value);
                } else if (value instanceof Integer) {
                    RemoteConfig.putInt(key, (Integer) value);
                } else {
                    RemoteConfig.putString(key, value.toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (RemoteConfig.getString("domain_url", "").equals("")) {
            RemoteConfig.putString("domain_url", RemoteConfig.getString(SETTINGS_URL_KEY, ""));
        }
    }

    /**
     * A newer "app_version" than this build's version code shows the update dialog, which holds
     * the splash; otherwise the splash goes on.
     */
    public void checkUpdate() {
        int latest;
        try {
            latest = Integer.parseInt(RemoteConfig.getString("app_version", "0"));
        } catch (NumberFormatException e) {
            latest = 0;
        }
        int current = 0;
        try {
            current = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (latest > current) {
            appUpdater = new AppUpdater();
            appUpdater.activity = this;
            appUpdater.description = RemoteConfig.getString("update_description", "");
            appUpdater.url = RemoteConfig.getString("update_url", "");
            runOnUiThread(new UpdateDialogRunnable(appUpdater, this));
        }
    }

    /**
     * Called by AdConfigLoader once the ad settings are applied: preloads the interstitial that
     * Home shows before a hub and opens Home.
     */
    public void openHome() {
        if (updateInProgress || isFinishing()) return;
        AdsManager.loadInterstitialAd(this, AdConfigLoader.interstitialId1, AdConfigLoader.interstitialId2, AdConfigLoader.interstitialId3, AdConfigLoader.interstitialTimer);
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    public void showNoInternetDialog() {
        noInternetDialog = new Dialog(this, R.style.ThemeWithCorners);
        noInternetDialog.setContentView(R.layout.dialog_no_internet);
        noInternetDialog.setCancelable(false);
        if (noInternetDialog.getWindow() != null) {
            noInternetDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationTransition;
        }
        final TextView retryButton = noInternetDialog.findViewById(R.id.btnRetry);
        NoInternetHelper.setupRetryButton(this, retryButton);
        retryButton.setOnClickListener(view -> new Handler().postDelayed(() -> {
            if (ConnectivityReceiver.isConnected()) {
                noInternetDialog.dismiss();
                loadSettings();
            }
        }, 1500));
        noInternetDialog.show();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        if (!isConnected) {
            if (!settingsRequested && (noInternetDialog == null || !noInternetDialog.isShowing())) {
                showNoInternetDialog();
            }
        } else if (noInternetDialog != null && noInternetDialog.isShowing()) {
            noInternetDialog.dismiss();
            loadSettings();
        }
    }
}
