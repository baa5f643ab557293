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

import ads2.AdConfigLoader;
import app.editor.callbacks.AppConstants;
import halloween.photo.editor.halloween.photo.frames.MyApplication;
import halloween.photo.editor.halloween.photo.frames.StartTestSupport;
import halloween.photo.editor.halloween.photo.frames.activities.HomeActivity;
import halloween.photo.editor.halloween.photo.frames.activities.SplashActivity;

/** S6: the app-open ad MyApplication's manager shows when the app comes back to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    MyApplication app;
    AppOpenManager manager;

    @Before
    public void setUp() {
        StartTestSupport.resetAds();
        app = (MyApplication) RuntimeEnvironment.getApplication();
        manager = app.appOpenManager;
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear()
                .putString(AppConstants.adIdsKey, "[{\"placementName\":\"AppOpen\",\"googleId1\":\"open-1\",\"googleId2\":\"\",\"googleId3\":\"\",\"timer\":\"\"}]")
                .commit();
        MobileAds.testFill = true;
        AdConfigLoader.showAppOpen = "Google";
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void comingBackToTheForegroundShowsTheLoadedAdAndLoadsTheNext() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        manager.appOpenAd = null;
        manager.onStart();
        idle();
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);

        manager.onStart();
        assertSame(first, manager.appOpenAd);
        idle();
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);
    }

    @Test
    public void noAppOpenAdOverTheSplash() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        manager.onStart();
        idle();
        AppOpenAd loaded = manager.appOpenAd;
        manager.currentActivity = Robolectric.buildActivity(SplashActivity.class).get();
        manager.onStart();
        idle();
        assertNotNull(loaded);
        assertSame(loaded, manager.appOpenAd);
    }
}
