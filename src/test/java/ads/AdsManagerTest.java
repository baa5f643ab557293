/*
 * Runs AdsManager's static loading and showing paths against a live HomeActivity under
 * Robolectric. setUp resets the ad state and builds the activity. MobileAds.testFill and
 * testReward decide whether a load fills and whether a reward is earned. Callbacks arrive through
 * the main looper, so each test drains it (idle, or idleFor for delayed steps) before asserting.
 * The events list records callback order, so assertions check both which callbacks ran and how
 * often.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.StartTestSupport;
import halloween.photo.editor.halloween.photo.frames.activities.HomeActivity;

/** AD1's cool-down, AD2 list slots, AD3 banner, AD4 rewarded, and the three-id fallback, on Home. */
@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    HomeActivity home;
    /**
     * Shared by the reward and banner callbacks of one test, and cleared between the phases of a
     * test.
     */
    final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        // AdsManager keeps its state in static fields, so the reset must come before the activity
        // is built, or one test's loads and flags would leak into the next.
        StartTestSupport.resetAds();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
    }

    /**
     * Runs only tasks already due, not delayed ones; waits such as the cool-down need idleFor.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    AdsManager.RewardCallback rewards() {
        return new AdsManager.RewardCallback() {
            public void onRewardLoaded() { events.add("loaded"); }
            public void onRewardResult(boolean result) { events.add("result " + result); }
            public void onRewardFailed() { events.add("failed"); }
        };
    }

    @Test
    public void aRewardIsReportedOnlyWhenEarned() {
        MobileAds.testFill = true;
        AdsManager.loadRewardedAd(home, "reward-1", "", "", "Google", rewards());
        idle();
        assertEquals(List.of("loaded", "result false"), events);

        events.clear();
        MobileAds.testReward = true;
        AdsManager.loadRewardedAd(home, "reward-1", "", "", "Google", rewards());
        idle();
        assertEquals(List.of("loaded", "result true"), events);
        assertEquals(false, AdsManager.adsEnabled);
    }

    @Test
    public void aRewardThatNeverLoadsFailsOnceAfterTheThirdId() {
        // With no fill, all three ids are tried but the callback hears "failed" only once, and
        // rewardState ends back at FIRST.
        AdsManager.loadRewardedAd(home, "reward-1", "reward-2", "reward-3", "Google", rewards());
        idle();
        assertEquals(List.of("failed"), events);
        assertEquals(AdsManager.LoadStage.FIRST, AdsManager.rewardState);
    }

    @Test
    public void theBannerFillsItsContainerAndHidesTheShimmer() {
        MobileAds.testFill = true;
        LinearLayout container = new LinearLayout(home);
        ShimmerFrameLayout shimmer = new ShimmerFrameLayout(home);
        // On a fill, the shimmer goes GONE, the container's first child is the AdView, and the
        // container is VISIBLE.
        AdsManager.loadBannerAd(home, container, shimmer, "banner-1", "", "", "Google", AdSize.BANNER, banners());
        idle();
        assertEquals(List.of("loaded"), events);
        assertEquals(View.GONE, shimmer.getVisibility());
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void aBannerThatNeverLoadsTriesThreeIdsThenFadesTheShimmer() {
        LinearLayout container = new LinearLayout(home);
        ShimmerFrameLayout shimmer = new ShimmerFrameLayout(home);
        ViewGroup screen = home.findViewById(android.R.id.content);
        // Both views are attached to the activity's content view, and idleFor of two seconds lets
        // delayed steps run; each failed id reports "failed", giving three, and the shimmer ends
        // GONE with no ad added.
        screen.addView(container);
        screen.addView(shimmer);
        AdsManager.loadBannerAd(home, container, shimmer, "banner-1", "banner-2", "banner-3", "Google", AdSize.BANNER, banners());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("failed", "failed", "failed"), events);
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, shimmer.getVisibility());
    }

    AdsManager.BannerCallback banners() {
        return new AdsManager.BannerCallback() {
            public void onBannerLoaded() { events.add("loaded"); }
            public void onBannerFailed() { events.add("failed"); }
        };
    }

    @Test
    public void anEmptyFirstIdFallsBackToTheSecond() {
        MobileAds.testFill = true;
        // The empty first id is skipped, so the ad loads from the second and interstitialState
        // reads SECOND.
        AdsManager.loadInterstitialAd(home, "", "interstitial-2", "interstitial-3", "");
        idle();
        assertNotNull(AdsManager.interstitialAd);
        assertEquals(AdsManager.LoadStage.SECOND, AdsManager.interstitialState);
    }

    @Test
    public void theCoolDownHoldsTheAdBackButNotTheAction() {
        MobileAds.testFill = true;
        // The "10" passed here matches the ten seconds idled below.
        AdsManager.loadInterstitialAd(home, "interstitial-1", "", "", "10");
        idle();
        Object ad = AdsManager.interstitialAd;
        assertNotNull(ad);

        // Inside the cool-down, the action runs at once and the loaded ad is kept, unshown.
        AdsManager.showInterstitialAd(home, "Google", false, R.layout.ad_loader_dialog, 0, () -> events.add("closed"));
        assertEquals(List.of("closed"), events);
        assertSame(ad, AdsManager.interstitialAd);

        // Once ten seconds have passed, interstitialCanShow is true; the action now waits until
        // the looper runs the ad close, and the used ad is then cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(AdsManager.interstitialCanShow);
        AdsManager.showInterstitialAd(home, "Google", false, R.layout.ad_loader_dialog, 0, () -> events.add("closed after ad"));
        assertEquals(List.of("closed"), events);
        idle();
        assertEquals(List.of("closed", "closed after ad"), events);
        assertNull(AdsManager.interstitialAd);
    }

    @Test
    public void listSlotsKeepTheLoadedNativeAd() {
        MobileAds.testFill = true;
        List<Object> slots = new ArrayList<>();
        slots.add(new Object());
        LinearLayout container = new LinearLayout(home);
        // With one slot at index 0, the loaded NativeAd replaces that slot's object and one view
        // is added to the container.
        AdsManager.loadRecyclerNativeAd(home, container, null, "native-1", "", "", "Google", R.layout.ad_google_layout_100_dp, slots, 0, null);
        idle();
        assertTrue(slots.get(0) instanceof com.google.android.gms.ads.nativead.NativeAd);
        assertEquals(1, container.getChildCount());
    }
}
