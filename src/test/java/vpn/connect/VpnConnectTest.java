/*
 * Robolectric tests of HomeActivity's VPN connect path against a local ContentServer. Home fetches
 * a server description from the stored "vpn_path" and asks for VPN permission. Once permission is
 * granted, a profile can be read from ProfileStore and Home's ads load. Other tests cover a denied
 * permission or a missing path, importServer on bad or partial configs, and which connectionState
 * broadcasts load the ads. setUp and tearDown reset the static ad state in MobileAds, AdsManager
 * and AdConfigLoader, which would otherwise carry over between tests.
 */
package vpn.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.custom.model.Server;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import ads.AdsManager;
import ads2.AdConfigLoader;
import app.config.RemoteConfig;
import contentserver.ContentServer;
import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.activities.HomeActivity;
import vpn.net.ProfileStore;

/** S4 VPN connect from Home against the content server stand-in, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class VpnConnectTest {
    Application app;
    ContentServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Ads are only expected after a test sets testFill to true, just before the step that
        // should load them.
        MobileAds.testFill = false;
        AdsManager.interstitialAd = null;
        AdsManager.interstitialCanLoad = true;
        AdsManager.interstitialState = AdsManager.LoadStage.FIRST;
        AdsManager.nativeState = AdsManager.LoadStage.FIRST;
        AdConfigLoader.showNativeHome = "Google";
        AdConfigLoader.nativeId1 = "native-1";
        // Home's native slot is set to "Google", with fixed ad unit ids.
        AdConfigLoader.interstitialId1 = "interstitial-1";
    }

    @After
    public void tearDown() {
        MobileAds.testFill = false;
        AdsManager.interstitialAd = null;
        AdsManager.interstitialCanLoad = true;
        if (server != null) server.stop();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Unlike ArtTestSupport.waitFor, this gives up quietly after 15 seconds and leaves the
        // failure to the assertions that follow.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    HomeActivity homeWithVpnPath(String vpnPath) throws Exception {
        server = new ContentServer();
        // The base URL and the VPN path are both committed before Home is built, so they are in
        // place when Home starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("domain_url", server.start())
                .putString("vpn_path", vpnPath).commit();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    static Server server(String model) {
        // A Server with only a model and a country, so the test controls the model string that
        // importServer receives.
        return new Gson().fromJson("{\"model\": \"" + model + "\", \"country\": \"Test\"}", Server.class);
    }

    static void assertHomeAdsLoaded(HomeActivity home) {
        // Loaded means a NativeAdView with the headline "Test Ad" first in Home's native
        // container, a loaded interstitial, and the "AdConnect" remote flag set.
        NativeAdView ad = (NativeAdView) home.nativeContainer.getChildAt(0);
        assertEquals("Test Ad", ((TextView) ad.findViewById(R.id.appinstall_headline)).getText().toString());
        assertNotNull(AdsManager.interstitialAd);
        assertTrue(RemoteConfig.getBoolean("AdConnect", false));
    }

    static void assertHomeAdsNotLoaded(HomeActivity home) {
        assertEquals(0, home.nativeContainer.getChildCount());
        assertNull(AdsManager.interstitialAd);
        assertFalse(RemoteConfig.getBoolean("AdConnect", false));
    }

    @Test
    public void homeFetchesTheServerAsksForPermissionAndOnConnectedLoadsItsAds() throws Exception {
        HomeActivity home = homeWithVpnPath("/vpn/server");
        ShadowActivity shadow = shadowOf(home);
        // The request finishes asynchronously, so the test polls until the permission intent has
        // been started.
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult permission = shadow.getNextStartedActivityForResult();
        assertNotNull("the VPN permission is asked for", permission);
        // Before the permission is answered, nothing is stored and no ads load.
        assertNull(ProfileStore.get(app));
        assertHomeAdsNotLoaded(home);

        MobileAds.testFill = true;
        // Granting permission arrives as Home's activity result. After the looper drains, the
        // profile holds the server's address, country, credentials and the app's package name.
        shadow.receiveResult(permission.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        VpnProfile profile = ProfileStore.get(app);
        assertEquals("127.0.0.1", profile.serverName);
        assertEquals("Local", profile.country);
        assertEquals("local-vpn-user", profile.userName);
        assertEquals("local-vpn-pass", profile.password);
        assertEquals(app.getPackageName(), profile.packageName);
        assertHomeAdsLoaded(home);
    }

    @Test
    public void aDeniedPermissionOrAFailedRequestConnectsNothing() throws Exception {
        HomeActivity home = homeWithVpnPath("/vpn/server");
        ShadowActivity shadow = shadowOf(home);
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        MobileAds.testFill = true;
        // A cancelled permission result stores nothing and loads no ads, even with ad fills
        // allowed.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ProfileStore.get(app));
        assertHomeAdsNotLoaded(home);

        // Clearing the log makes the wait below match only the error logged for the second Home.
        ShadowLog.clear();
        HomeActivity missing = homeWithVpnPath("/vpn/missing");
        // A missing path yields a Volley ClientError, logged under an empty tag, and no permission
        // request follows.
        waitFor(() -> ShadowLog.getLogsForTag("").stream().anyMatch(log -> log.msg.startsWith("onErrorResponse: ")));
        assertTrue(ShadowLog.getLogsForTag("").stream().anyMatch(log -> log.msg.startsWith("onErrorResponse: com.android.volley.ClientError")));
        assertNull(shadowOf(missing).getNextStartedActivityForResult());
        assertNull(ProfileStore.get(app));
    }

    @Test
    public void badBase64IsRefusedAndAConfigThatFailsToImportIsStillAccepted() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MobileAds.testFill = true;
        // Text that is not Base64 is refused with false.
        assertFalse(home.serverConnector.importServer(server("not base64 %%")));
        // A config with no "remote" line, and one whose <ca> block is never closed, are still
        // accepted with true. Yet afterwards no profile is stored and no ads load.
        String noRemote = Base64.encodeToString("client\ndev tun\n".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        assertTrue(home.serverConnector.importServer(server(noRemote)));
        String unterminated = Base64.encodeToString("remote 127.0.0.1\n<ca>\nx\n".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        assertTrue(home.serverConnector.importServer(server(unterminated)));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ProfileStore.get(app));
        assertHomeAdsNotLoaded(home);
    }

    @Test
    public void onlyTheConnectedStateLoadsTheHomeAds() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MobileAds.testFill = true;
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(app);
        // WAIT, NOPROCESS and a broadcast with no state extra must all leave the ads unloaded;
        // only CONNECTED loads them.
        broadcasts.sendBroadcast(new Intent("connectionState").putExtra("state", "WAIT"));
        broadcasts.sendBroadcast(new Intent("connectionState").putExtra("state", "NOPROCESS"));
        broadcasts.sendBroadcast(new Intent("connectionState"));
        shadowOf(Looper.getMainLooper()).idle();
        assertHomeAdsNotLoaded(home);

        broadcasts.sendBroadcast(new Intent("connectionState").putExtra("state", "CONNECTED"));
        shadowOf(Looper.getMainLooper()).idle();
        assertHomeAdsLoaded(home);
    }
}
