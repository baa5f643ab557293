/*
 * Checks AdConfigLoader.loadAdSettings against a JSON list of ad placements kept in the default
 * SharedPreferences. Each test starts from the preferences that setUp writes, calls
 * loadAdSettings(app, false), then reads the loader's static fields. Those fields are static and
 * keep their values from one test to the next, so a test that checks a field the load should leave
 * alone or default first blanks that field itself.
 */
package ads2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.editor.callbacks.AppConstants;

/** The rules of the ad settings: ids per ad type, the interstitial timer, the per-placement switches and their fallback. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigLoaderTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // clear() comes first so no key from an earlier test is left over. The list has an
        // Interstitial entry with an empty third id and a timer of "15", a Reward entry with three
        // ids, and an "Unknown" placement that no assertion refers to.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear()
                .putString(AppConstants.adIdsKey, "[{\"placementName\":\"Interstitial\",\"googleId1\":\"i1\",\"googleId2\":\"i2\",\"googleId3\":\"\",\"timer\":\"15\"},"
                        + "{\"placementName\":\"Reward\",\"googleId1\":\"r1\",\"googleId2\":\"r2\",\"googleId3\":\"r3\",\"timer\":\"\"},"
                        + "{\"placementName\":\"Unknown\",\"googleId1\":\"x\",\"googleId2\":\"x\",\"googleId3\":\"x\",\"timer\":\"\"}]")
                .commit();
    }

    @Test
    public void idsAndTheTimerComeFromTheirPlacement() {
        AdConfigLoader.loadAdSettings(app, false);
        assertEquals("i1", AdConfigLoader.interstitialId1);
        assertEquals("i2", AdConfigLoader.interstitialId2);
        // An empty id in the stored entry comes through as an empty string.
        assertEquals("", AdConfigLoader.interstitialId3);
        assertEquals("15", AdConfigLoader.interstitialTimer);
        assertEquals("r3", AdConfigLoader.rewardId3);
    }

    @Test
    public void aStoredShowListSwitchesPlacementsAndLeavesTheOthers() {
        // These are blanked first. The last assert then shows that a placement missing from the
        // stored show list keeps its value and is not defaulted to Google.
        AdConfigLoader.showNativeHome = "";
        AdConfigLoader.showAppOpen = "";
        // This is added on top of setUp's list. Only App_Open and Interstitial_HSlFragment are
        // named, and the second one lands in showInterstitialHsl.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("show_key_of_ads", "[{\"placementName\":\"App_Open\",\"show\":\"Off\"},{\"placementName\":\"Interstitial_HSlFragment\",\"show\":\"Google\"}]")
                .commit();
        AdConfigLoader.loadAdSettings(app, false);
        assertEquals("Off", AdConfigLoader.showAppOpen);
        assertEquals("Google", AdConfigLoader.showInterstitialHsl);
        assertEquals("", AdConfigLoader.showNativeHome);
    }

    @Test
    public void withoutAShowListEveryPlacementIsGoogle() {
        // These are blanked so that "Google" in the asserts can only come from this load, since
        // setUp stored no "show_key_of_ads" list.
        AdConfigLoader.showAppOpen = "";
        AdConfigLoader.showRewardDrip = "";
        AdConfigLoader.loadAdSettings(app, false);
        assertEquals("Google", AdConfigLoader.showAppOpen);
        assertEquals("Google", AdConfigLoader.showRewardDrip);
        assertEquals("Google", AdConfigLoader.showNativeHome);
    }
}
