package halloween.photo.editor.halloween.photo.frames;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.MobileAds;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import ads.AdsManager;

/**
 * Shared by the start and ads tests: creates the manifest's content providers, waits on the main
 * looper for answers from other threads, sends the app to the background and back, writes a
 * settings source folder for the content server stand-in, and resets the ads' statics.
 */
public final class StartTestSupport {
    private StartTestSupport() {
    }

    /**
     * Creates the content providers the manifest declares, as the device does when the app's process
     * starts; Robolectric creates none. androidx.startup's starts the process lifecycle that the
     * app-open ad follows, Picasso's hands Picasso its context.
     */
    @SuppressWarnings("unchecked")
    public static void createProviders(Context context) throws PackageManager.NameNotFoundException, ClassNotFoundException {
        for (ProviderInfo provider : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name)).create(provider);
        }
    }

    /** The user leaves the app with Home and comes back to the activity (the process lifecycle counts it gone 700 ms after the last stop). */
    public static void toBackgroundAndBack(ActivityController<?> activity) {
        activity.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** A content folder whose app_settings.json answers with the given envelope. */
    public static File settingsFolder(String envelope) throws IOException {
        File dir = Files.createTempDirectory("settings").toFile();
        Files.write(new File(dir, "app_settings.json").toPath(), envelope.getBytes(StandardCharsets.UTF_8));
        return dir;
    }

    public static void pointSettingsAt(Context context, String base) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear()
                .putString("settings_url", base).commit();
    }

    public static void resetAds() {
        MobileAds.testFill = false;
        MobileAds.testReward = false;
        AdsManager.interstitialAd = null;
        AdsManager.interstitialCanLoad = true;
        AdsManager.interstitialSkip = false;
        AdsManager.interstitialCanShow = false;
        AdsManager.interstitialState = AdsManager.LoadStage.FIRST;
        AdsManager.nativeState = AdsManager.LoadStage.FIRST;
        AdsManager.recyclerNativeState = AdsManager.LoadStage.FIRST;
        AdsManager.bannerState = AdsManager.LoadStage.FIRST;
        AdsManager.rewardState = AdsManager.LoadStage.FIRST;
        AdsManager.rewardAd = null;
        AdsManager.adsEnabled = false;
        AdsManager.closeCallback = null;
    }
}
