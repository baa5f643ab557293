/*
 * Tests of the app-open ad manager that MyApplication holds. setUp stores an ad-id list with one
 * AppOpen placement, lets MobileAds fill test requests, and enables the app-open placement. Once
 * Home has been set up and the looper drained, the manager holds a loaded ad. A round trip to the
 * background should show that ad and load a new one, while bringing the splash to the front must
 * leave the loaded ad untouched.
 */
package halloween.photo.editor.halloween.photo.frames.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ads2.AdConfigLoader;
import app.editor.callbacks.AppConstants;
import halloween.photo.editor.halloween.photo.frames.MyApplication;
import halloween.photo.editor.halloween.photo.frames.StartTestSupport;
import halloween.photo.editor.halloween.photo.frames.activities.HomeActivity;
import halloween.photo.editor.halloween.photo.frames.activities.SplashActivity;

/** S6: the app-open ad MyApplication's manager shows when the app comes back to the foreground (the process lifecycle). */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    MyApplication app;
    AppOpenManager manager;

    @Before
    public void setUp() throws Exception {
        StartTestSupport.resetAds();
        app = (MyApplication) RuntimeEnvironment.getApplication();
        manager = app.appOpenManager;
        // Preferences are cleared first so no earlier ids remain. commit writes synchronously, so
        // the ids are stored before Home is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear()
                .putString(AppConstants.adIdsKey, "[{\"placementName\":\"AppOpen\",\"googleId1\":\"open-1\",\"googleId2\":\"\",\"googleId3\":\"\",\"timer\":\"\"}]")
                .commit();
        MobileAds.testFill = true;
        AdConfigLoader.showAppOpen = "Google";
        StartTestSupport.createProviders(app);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void comingBackToTheForegroundShowsTheLoadedAdAndLoadsTheNext() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        // A non-null ad here shows that setting up Home and draining the looper is enough to load
        // one.
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);

        StartTestSupport.toBackgroundAndBack(home);
        // Once back in the foreground, no ad is still marked as showing, and a different instance
        // has been loaded. This means the first ad was used and a new one requested.
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);
    }

    @Test
    public void noAppOpenAdOverTheSplash() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        AppOpenAd loaded = manager.appOpenAd;
        home.pause().stop();
        // Home is stopped and a second of looper time passes, giving the process lifecycle time to
        // report the app as backgrounded before the splash comes up.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        assertNotNull(loaded);
        // The very same instance remains, so nothing was shown or reloaded when the splash came to
        // the front.
        assertSame(loaded, manager.appOpenAd);
    }
}
