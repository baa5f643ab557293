package halloween.photo.editor.halloween.photo.frames;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import contentserver.ContentServer;
import halloween.photo.editor.halloween.photo.frames.activities.SplashActivity;

/**
 * The start command (README): starts the content server stand-in, points the app's settings source
 * at it, creates the manifest's content providers as the device does, runs the launcher activity,
 * follows the app's own flow to Home, sends the app to the background and back (the app-open ad),
 * then opens each Home entry, and writes what each screen shows to target/screens/*.png. Run by
 * `mvn -B -Pstart test`; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRun {
    static final File SCREENS = new File("target/screens");

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentServer server = new ContentServer();
        String base = server.start();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(SplashActivity.SETTINGS_URL_KEY, base).commit();
        System.out.println("content server: " + base);
        StartTestSupport.createProviders(app);
        try {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            assertNotNull("no launcher activity", launch);
            ActivityController<? extends Activity> splash = open(launch);
            snap(splash.get().getWindow().getDecorView(), "01-splash");
            waitFor(() -> shadowOf(app).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null);
            if (shadowOf(app).peekNextStartedActivity() == null) {
                snap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "01-splash-dialog");
                throw new AssertionError("the splash did not go on to Home (dialog shown)");
            }
            ActivityController<? extends Activity> homeScreen = open(shadowOf(app).getNextStartedActivity());
            splash.pause().stop().destroy();  // as the device ends the finished splash
            Activity home = homeScreen.get();
            snap(home.getWindow().getDecorView(), "02-" + home.getClass().getSimpleName());

            // Home to the background and back, twice: the first return loads the app-open ad, the
            // second shows it (the stand-in ad fills only here) and loads the next.
            MobileAds.testFill = true;
            StartTestSupport.toBackgroundAndBack(homeScreen);
            AppOpenAd loaded = ((MyApplication) app).appOpenManager.appOpenAd;
            StartTestSupport.toBackgroundAndBack(homeScreen);
            MobileAds.testFill = false;
            if (loaded == null || ((MyApplication) app).appOpenManager.appOpenAd == loaded) {
                throw new AssertionError("no app-open ad on the return to Home");
            }
            System.out.println("app-open ad shown on the return to Home");

            int n = 3;
            ViewGroup hubs = home.findViewById(R.id.hubList);
            for (int i = 0; i < hubs.getChildCount(); i++) {
                n = openEntry(app, hubs.getChildAt(i), n);
            }
            n = openEntry(app, home.findViewById(R.id.txtPrivacy), n);

            home.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog exit = ShadowDialog.getLatestDialog();
            snap(exit.getWindow().getDecorView(), String.format("%02d-exit-dialog", n));
        } finally {
            server.stop();
        }
        System.out.println("screens written to " + SCREENS.getAbsolutePath());
    }

    /** Clicks a Home entry and, when its screen is in the build, opens it and draws it. */
    static int openEntry(Application app, View entry, int n) {
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        String label = entry instanceof android.widget.TextView ? ((android.widget.TextView) entry).getText().toString() : "entry";
        if (next == null) {
            System.out.println(label + ": nothing started");
            return n;
        }
        String name = next.getComponent().getClassName();
        try {
            Activity screen = open(next).get();
            snap(screen.getWindow().getDecorView(), String.format("%02d-%s", n, screen.getClass().getSimpleName()));
            return n + 1;
        } catch (ClassNotFoundException e) {
            System.out.println(label + ": " + name + " is not in the build yet");
        } catch (Throwable e) {
            System.out.println(label + ": " + name + " failed to open: " + e);
        }
        return n;
    }

    @SuppressWarnings("unchecked")
    static ActivityController<? extends Activity> open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> activity = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Draws a window's view tree into a bitmap and saves it as PNG. */
    static void snap(View root, String name) throws Exception {
        DisplayMetrics dm = root.getResources().getDisplayMetrics();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        SCREENS.mkdirs();
        File file = new File(SCREENS, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
