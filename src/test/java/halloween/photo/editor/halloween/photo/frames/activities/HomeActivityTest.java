/*
 * Robolectric tests of HomeActivity: which activity each entry button starts, the exit dialog on
 * back, the native ad container, the interstitial and the settings loader that can delay a launch,
 * and the privacy web page. setUp resets the ad state and then sets static AdConfigLoader fields
 * that turn on Google interstitial and native ads for Home, with one id each. Tests then vary
 * MobileAds.testFill or blank the native ids. These fields are static, so they are set only after
 * the reset, and every test starts with the same configuration.
 */
package halloween.photo.editor.halloween.photo.frames.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.AdsManager;
import ads2.AdConfigLoader;
import contentserver.ContentServer;
import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.StartTestSupport;

/** S3 Home's entries, native ad and exit dialog, S7 the web page, AD1 the interstitial before a hub (with the settings' loader). */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StartTestSupport.resetAds();
        // Set after resetAds, so whatever the reset clears, these values are in place for every
        // test.
        AdConfigLoader.showInterstitialHomeScreen = "Google";
        AdConfigLoader.showNativeHome = "Google";
        AdConfigLoader.nativeId1 = "native-1";
        AdConfigLoader.interstitialId1 = "interstitial-1";
    }

    /**
     * Idles after setup so ad requests and other work posted during startup have finished before a
     * test looks at the screen.
     */
    HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void eachEntryOpensItsHubAndBackOffersTheExitDialog() {
        HomeActivity home = home();
        int[] entries = {R.id.btnFrames, R.id.btnCollage, R.id.btnEditor, R.id.btnPhotoEditor, R.id.btnPhotoCollage, R.id.btnArt, R.id.btnDrip, R.id.btnMyCreations, R.id.btnPhotoGallery};
        List<String> opened = new ArrayList<>();
        for (int id : entries) {
            home.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            opened.add(shadowOf(app).getNextStartedActivity().getComponent().getShortClassName());
        }
        assertEquals(Arrays.asList(".frame.MenuActivity", ".activities.GridPickerActivity", ".activities.EditorActivity",
                ".frame.ImagePickerActivity", ".activities.GalleryActivity", ".frame.ImagePickerActivity", ".frame.ImagePickerActivity", ".activities.MyCreationActivity",
                ".frame.PhotoGalleryActivity"), opened);

        // Back shows an exit dialog each time. No only dismisses it; Yes dismisses it and starts
        // an intent with the HOME category, which sends the user to the launcher.
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.btnExitNo).performClick();
        assertFalse(exit.isShowing());
        home.onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.btnExitYes).performClick();
        Intent launcher = shadowOf(app).getNextStartedActivity();
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(exit.isShowing());
    }

    @Test
    public void homeShowsANativeAdWhenOneLoads() {
        MobileAds.testFill = true;
        HomeActivity home = home();
        assertEquals(View.VISIBLE, home.nativeContainer.getVisibility());
        NativeAdView ad = (NativeAdView) home.nativeContainer.getChildAt(0);
        assertEquals("Test Ad", ((TextView) ad.findViewById(R.id.appinstall_headline)).getText().toString());
    }

    @Test
    public void withoutANativeAdTheContainerStaysHidden() {
        HomeActivity home = home();
        assertEquals(View.GONE, home.nativeContainer.getVisibility());
        assertEquals(0, home.nativeContainer.getChildCount());
    }

    @Test
    public void withoutANativeIdNoNativeAdShowsEvenWithFill() {
        MobileAds.testFill = true;
        AdConfigLoader.nativeId1 = AdConfigLoader.nativeId2 = AdConfigLoader.nativeId3 = "";
        assertEquals(View.GONE, home().nativeContainer.getVisibility());
    }

    @Test
    public void theHubOpensOnlyAfterTheInterstitialCloses() {
        MobileAds.testFill = true;
        HomeActivity home = home();
        AdsManager.loadInterstitialAd(home, AdConfigLoader.interstitialId1, "", "", "");
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialAd shown = AdsManager.interstitialAd;

        home.findViewById(R.id.btnFrames).performClick();
        assertNull(shadowOf(app).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(".frame.MenuActivity", shadowOf(app).getNextStartedActivity().getComponent().getShortClassName());
        assertNotSame(shown, AdsManager.interstitialAd);
    }

    @Test
    public void theSettingsLoaderDialogHoldsTheInterstitialForItsTime() throws Exception {
        // The settings payload is a JSON string inside the server's JSON envelope. Its single
        // quotes become escaped double quotes so it nests inside the "data" string. It turns the
        // loader on for 1500 ms.
        String data = "{'showLoaderInAds': true, 'adsLoaderTime': 1500, 'adModelData': [{'placementName': 'Interstitial', 'googleId1': 'interstitial-1', 'timer': ''}]}";
        ContentServer server = new ContentServer(StartTestSupport.settingsFolder("{\"code\": 1, \"data\": \"" + data.replace("'", "\\\"") + "\", \"message\": \"Success\"}"), null);
        StartTestSupport.pointSettingsAt(app, server.start());
        MobileAds.testFill = true;
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            // SplashActivity fetches the settings from the local server and then starts Home.
            // Waiting for that launch shows the settings were applied, and the server is stopped
            // whatever happens.
            StartTestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        } finally {
            server.stop();
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        home.findViewById(R.id.btnFrames).performClick();
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        // The launch is held by the loader for the configured 1500 ms. After 1400 ms nothing has
        // started; after 100 ms more the dialog is gone and MenuActivity starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(app).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(loader.isShowing());
        assertEquals(".frame.MenuActivity", shadowOf(app).getNextStartedActivity().getComponent().getShortClassName());
    }

    @Test
    public void withoutAnInterstitialTheHubOpensAtOnce() {
        HomeActivity home = home();
        home.findViewById(R.id.btnCollage).performClick();
        assertEquals(".activities.GridPickerActivity", shadowOf(app).getNextStartedActivity().getComponent().getShortClassName());
    }

    @Test
    public void thePrivacyEntryOpensTheWebPage() {
        String page = "file:///android_asset/privacy_policy.html";
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("terms_and_condition_url", page).commit();
        HomeActivity home = home();
        home.findViewById(R.id.txtPrivacy).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
