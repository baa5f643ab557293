package halloween.photo.editor.halloween.photo.frames.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdsManager;
import ads2.AdConfigLoader;
import app.config.RemoteConfig;
import app.editor.callbacks.AppConstants;
import app.editor.callbacks.ImagePickerConfig;
import app.editor.callbacks.ImageItem;
import app.editor.callbacks.ImageUtils;
import app.editor.callbacks.PhotoEditorType;
import app.editor.callbacks.UrlConstants;
import app.ui.listeners.ExitClickListener;
import app.ui.listeners.HomeConnectionListener;
import g.a.a.a.a.a.media.ImageHolder;
import vpn.connect.ServerConnector;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.frame.ImagePickerActivity;
import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;
import halloween.photo.editor.halloween.photo.frames.layout.ArtLayout;
import halloween.photo.editor.halloween.photo.frames.layout.DripLayout;

import java.io.File;

/**
 * Home: one entry per hub (each opened after the home interstitial closes, or at once when there
 * is none), the privacy page, a native ad in nativeContainer and the exit dialog on Back. The photo
 * editor and photo collage entries first pick the photos, then open PhotoEditorActivity in its
 * editor or collage mode with them.
 */
public class HomeActivity extends AppCompatActivity {
    public static final String PACKAGE = "halloween.photo.editor.halloween.photo.frames";
    public static final int REQUEST_PHOTO_EDITOR = 201;
    /** Art and Drip: a photo is picked first (PICK_*), then the screen runs on it (ART, DRIP). */
    public static final int REQUEST_PICK_ART = 301, REQUEST_PICK_DRIP = 302, REQUEST_ART = 303, REQUEST_DRIP = 304;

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
        findViewById(R.id.btnEditor).setOnClickListener(v -> openHub(hub(".activities.EditorActivity")));
        findViewById(R.id.btnPhotoEditor).setOnClickListener(v -> openPicker(false, REQUEST_PHOTO_EDITOR, 1));
        findViewById(R.id.btnPhotoCollage).setOnClickListener(v -> openHub(hub(".activities.GalleryActivity")));
        findViewById(R.id.btnArt).setOnClickListener(v -> openPicker(false, REQUEST_PICK_ART, 1));
        findViewById(R.id.btnDrip).setOnClickListener(v -> openPicker(false, REQUEST_PICK_DRIP, 1));
        findViewById(R.id.btnMyCreations).setOnClickListener(v -> openHub(hub(".activities.MyCreationActivity")));
        findViewById(R.id.btnPhotoGallery).setOnClickListener(v -> openHub(hub(".frame.PhotoGalleryActivity")));
        findViewById(R.id.txtPrivacy).setOnClickListener(v -> {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("URL", RemoteConfig.getString(UrlConstants.termsUrlKey, ""));
            startActivity(intent);
        });
    }

    public Intent hub(String className) {
        return new Intent().setClassName(this, PACKAGE + className);
    }

    /** Opens the hub after the home interstitial. */
    public void openHub(final Intent intent) {
        afterInterstitial(() -> startActivity(intent));
    }

    /** Shows the home interstitial, runs open once it closes, and preloads the next one. */
    public void afterInterstitial(final Runnable open) {
        AdsManager.showInterstitialAd(this, AdConfigLoader.showInterstitialHomeScreen, RemoteConfig.getBoolean("showLoaderInAds", false), R.layout.ad_loader_dialog, RemoteConfig.getInt("adsLoaderTime", 1500), () -> {
            open.run();
            AdsManager.loadInterstitialAd(this, AdConfigLoader.interstitialId1, AdConfigLoader.interstitialId2, AdConfigLoader.interstitialId3, AdConfigLoader.interstitialTimer);
        });
    }

    /** After the home interstitial, the image picker: one photo, or up to limit in multiple mode. */
    public void openPicker(boolean multiple, final int requestCode, int limit) {
        ImagePickerConfig config = new ImagePickerConfig();
        config.multipleMode = multiple;
        config.limit = limit;
        config.folderMode = true;
        config.folderTitle = "Albums";
        config.imageTitle = "Galleries";
        config.doneTitle = "Done";
        config.limitMessage = "You have reached selection limit";
        config.selectedImages = new ArrayList<>();
        config.alwaysShowDone = true;
        config.requestCode = requestCode;
        final Intent intent = new Intent(this, ImagePickerActivity.class).putExtra(ImagePickerActivity.EXTRA_CONFIG, config);
        afterInterstitial(() -> startActivityForResult(intent, requestCode));
    }

    /**
     * Opens the picked photo in PhotoEditorActivity's editor mode. For Art and Drip the picked photo
     * becomes the screen's face bitmap and the screen opens; what it saves comes back in
     * ImageHolder.bitmap and is written to the save folder.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_ART || requestCode == REQUEST_DRIP) {
            String path = AppConstants.saveFolder + "Picture" + System.currentTimeMillis() + ".jpg";
            if ("done".equals(data.getStringExtra("MESSAGE")) && ImageUtils.saveBitmap(ImageHolder.bitmap, path)) {
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
                Toast.makeText(this, R.string.art_saved, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        ArrayList<ImageItem> picked = data.getParcelableArrayListExtra(ImagePickerActivity.EXTRA_IMAGES);
        if (picked == null || picked.isEmpty()) {
            return;
        }
        if (requestCode == REQUEST_PICK_ART || requestCode == REQUEST_PICK_DRIP) {
            Bitmap photo = EditorActivity.loadPhoto(picked.get(0).path);
            if (photo == null) {
                return;
            }
            if (requestCode == REQUEST_PICK_ART) {
                ArtLayout.setFaceBitmap(photo);
                startActivityForResult(new Intent(this, ArtLayout.class), REQUEST_ART);
            } else {
                DripLayout.setFaceBitmap(photo);
                startActivityForResult(new Intent(this, DripLayout.class), REQUEST_DRIP);
            }
            return;
        }
        Intent intent = new Intent(this, PhotoEditorActivity.class);
        if (requestCode == REQUEST_PHOTO_EDITOR) {
            intent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", PhotoEditorType.PHOTO_EDITOR);
            intent.putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", picked.get(0).path);
        } else {
            return;
        }
        startActivity(intent);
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
