package halloween.photo.editor.halloween.photo.frames;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import ads.AdsManager;

/**
 * Shared by the start and ads tests: waits on the main looper for answers from other threads,
 * writes a settings source folder for the content server stand-in, and resets the ads' statics.
 */
public final class StartTestSupport {
    private StartTestSupport() {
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
        AdsManager.interstitialLoading = true;
        AdsManager.interstitialSkip = false;
        AdsManager.interstitialShown = false;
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
