/*
 * Robolectric tests run SplashActivity against a local ContentServer whose base URL each test
 * writes into the settings before the splash starts. The splash fetches settings on another
 * thread, so tests poll with waitFor until it starts an activity or shows a dialog. They then
 * check the stored preferences, the AdConfigLoader fields, dialog texts and buttons, and the next
 * intent. The server a test started is stopped after it.
 */
package halloween.photo.editor.halloween.photo.frames.activities;

import static halloween.photo.editor.halloween.photo.frames.StartTestSupport.pointSettingsAt;
import static halloween.photo.editor.halloween.photo.frames.StartTestSupport.settingsFolder;
import static halloween.photo.editor.halloween.photo.frames.StartTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ads2.AdConfigLoader;
import contentserver.ContentServer;
import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.StartTestSupport;

/** S1 start, S2 update check, S5 no internet and server error, from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    Application app;
    /**
     * Set only by start, so it stays null in a test that never starts a server.
     */
    ContentServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StartTestSupport.resetAds();
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    /**
     * The server is kept in the field before it starts, so tearDown can stop it even if a later
     * step fails. The base URL it returns is what the splash is pointed at and what the stored
     * domain is checked against.
     */
    String start(ContentServer contentServer) throws Exception {
        server = contentServer;
        String base = server.start();
        pointSettingsAt(app, base);
        return base;
    }

    /**
     * Null means the splash stored nothing under that key.
     */
    String pref(String key) {
        return PreferenceManager.getDefaultSharedPreferences(app).getString(key, null);
    }

    @Test
    public void startStoresTheSettingsAndGoesOnToHome() throws Exception {
        String base = start(new ContentServer());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The wait ends as soon as any activity start is queued; it is only read afterwards.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The key, domain and ad ids asserted here are the values the default server configuration
        // serves.
        assertEquals(ContentServer.DEFAULT_API_KEY, pref("api_key"));
        assertEquals(base, pref("domain_url"));
        assertEquals("local-interstitial-1", AdConfigLoader.interstitialId1);
        assertEquals("local-native-3", AdConfigLoader.nativeId3);
        assertEquals("Google", AdConfigLoader.showInterstitialHomeScreen);
    }

    @Test
    public void aNewerVersionHoldsTheSplashWithTheUpdateDialog() throws Exception {
        // The data field is itself JSON carried inside a JSON string. Its quotes are escaped once
        // for JSON and once for Java, so the text sent holds \" sequences.
        String data = "{\\\"app_version\\\": \\\"2\\\", \\\"update_description\\\": \\\"New frames\\\", \\\"update_url\\\": \\\"http://127.0.0.1/update\\\"}";
        start(new ContentServer(settingsFolder("{\"code\": 1, \"data\": \"" + data + "\", \"message\": \"Success\"}"), null));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("New frames", ((TextView) dialog.findViewById(R.id.txtDescription)).getText().toString());
        // While the update dialog is up, the splash hides its loading view and starts no further
        // activity.
        assertTrue(splash.updateInProgress);
        assertEquals(View.GONE, splash.loadingView.getVisibility());
        assertNull(shadowOf(app).peekNextStartedActivity());

        // A plain web link opens through an ACTION_VIEW intent, and the dialog is dismissed.
        dialog.findViewById(R.id.btnupdate).performClick();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1/update", browser.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aStoreUpdateLinkAsksPlayForTheUpdate() throws Exception {
        // With a store link, the update button goes through the app updater instead of a browser
        // intent. The test waits until the updater clears updateInProgress.
        String data = "{\\\"app_version\\\": \\\"2\\\", \\\"update_description\\\": \\\"New frames\\\", \\\"update_url\\\": \\\"https://play.google.com/store/apps/details?id=halloween.photo.editor.halloween.photo.frames\\\"}";
        start(new ContentServer(settingsFolder("{\"code\": 1, \"data\": \"" + data + "\", \"message\": \"Success\"}"), null));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnupdate).performClick();
        waitFor(() -> !splash.updateInProgress);
        assertFalse(splash.updateInProgress);
        assertNotNull(splash.appUpdater.manager);
    }

    @Test
    public void offlineShowsTheNoInternetDialogUntilRetryFindsTheNetwork() throws Exception {
        start(new ContentServer());
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is saved so it can be restored later to simulate the network
        // coming back.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // The no-internet dialog appears during setup itself, so no wait is needed before reading
        // it.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View retry = dialog.findViewById(R.id.btnRetry);

        retry.performClick();
        // 1.5 s of looper time lets any delayed check after Retry run; with no network the dialog
        // stays up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(dialog.isShowing());

        shadowOf(cm).setActiveNetworkInfo(online);
        retry.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(dialog.isShowing());
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aServerErrorOffersARestartOfTheSplash() throws Exception {
        // A response with code 0 is treated as a server error.
        start(new ContentServer(settingsFolder("{\"code\": 0, \"data\": \"\", \"message\": \"down\"}"), null));
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.server_error), ((TextView) dialog.findViewById(R.id.txtDescription)).getText().toString());
        assertNull(shadowOf(app).peekNextStartedActivity());

        dialog.findViewById(R.id.btnretry).performClick();
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The restart intent must carry exactly these two flags, because the flag value is
        // compared as a whole.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, restart.getFlags());
    }
}
