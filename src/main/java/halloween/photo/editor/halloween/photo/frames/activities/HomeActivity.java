package halloween.photo.editor.halloween.photo.frames.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdsManager;
import ads2.AdConfigLoader;
import app.config.RemoteConfig;
import app.editor.callbacks.UrlConstants;
import app.ui.listeners.ExitClickListener;
import app.ui.listeners.HomeConnectionListener;
import vpn.connect.ServerConnector;

import halloween.photo.editor.halloween.photo.frames.R;

/**
 * Home: one entry per hub (each opened after the home interstitial closes, or at once when there
 * is none), the privacy page, a native ad in nativeContainer and the exit dialog on Back.
 */
public class HomeActivity extends AppCompatActivity {
    public static final String PACKAGE = "halloween.photo.editor.halloween.photo.frames";

    public LinearLayout nativeContainer;
    public Dialog exitDialog;
    public ServerConnector serverConnector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        nativeContainer = findViewById(R.id.nativeContainer);
        AdsManager.loadNativeAd(this, nativeContainer, null, AdConfigLoader.nativeId1, AdConfigLoader.nativeId2, AdConfigLoader.nativeId3, AdConfigLoader.showNativeHome, R.layout.ad_google_layout_300_dp, null);
        // The VPN server's address is the content server's plus the "vpn_path" setting; none, no VPN.
        String vpnPath = RemoteConfig.getString("vpn_path", "");
        serverConnector = new ServerConnector(this, RemoteConfig.getString("domain_url", "") + vpnPath, !vpnPath.isEmpty(), new HomeConnectionListener(this));

        // Hubs are named by class so that each comes in with its own screen.
        findViewById(R.id.btnFrames).setOnClickListener(v -> openHub(hub(".frame.MenuActivity")));
        findViewById(R.id.btnCollage).setOnClickListener(v -> openHub(hub(".activities.GridPickerActivity")));
        findViewById(R.id.btnEditor).setOnClickListener(v -> openHub(hub(".activities.PhotoPickerActivity")));
        findViewById(R.id.btnPhotoEditor).setOnClickListener(v -> openHub(hub(".frame.PhotoEditorActivity")));
        findViewById(R.id.btnArt).setOnClickListener(v -> openHub(hub(".layout.ArtLayout")));
        findViewById(R.id.btnDrip).setOnClickListener(v -> openHub(hub(".layout.DripLayout")));
        findViewById(R.id.btnMyCreations).setOnClickListener(v -> openHub(hub(".activities.MyCreationActivity")));
        findViewById(R.id.txtPrivacy).setOnClickListener(v -> {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("URL", RemoteConfig.getString(UrlConstants.termsUrlKey, ""));
            startActivity(intent);
        });
    }

    public Intent hub(String className) {
        return new Intent().setClassName(this, PACKAGE + className);
    }

    /**
     * Shows the home interstitial, opens the hub once it closes, and preloads the next one.
     */
    public void openHub(final Intent intent) {
        AdsManager.showInterstitialAd(this, AdConfigLoader.showInterstitialHomeScreen, RemoteConfig.getBoolean("showLoaderInAds", false), R.layout.ad_loader_dialog, RemoteConfig.getInt("adsLoaderTime", 1500), () -> {
            startActivity(intent);
            AdsManager.loadInterstitialAd(this, AdConfigLoader.interstitialId1, AdConfigLoader.interstitialId2, AdConfigLoader.interstitialId3, AdConfigLoader.interstitialTimer);
        });
    }

    @Override
    public void onBackPressed() {
        exitDialog = new Dialog(this, R.style.ThemeWithCorners);
        exitDialog.setContentView(R.layout.dialog_exit);
        exitDialog.findViewById(R.id.btnExitYes).setOnClickListener(new ExitClickListener(this, exitDialog));
        exitDialog.findViewById(R.id.btnExitNo).setOnClickListener(v -> exitDialog.dismiss());
        exitDialog.show();
    }
}
