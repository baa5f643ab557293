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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;
import halloween.photo.editor.halloween.photo.frames.activities.SplashActivity;

/**
 * The start command (README): starts the content server stand-in, points the app's settings source
 * at it, runs the launcher activity, follows the app's own flow to Home, then each Home entry, and
 * writes what each screen shows to target/screens/*.png. Run by `mvn -B -Pstart test`; not part of
 * the test suite.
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
        try {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            assertNotNull("no launcher activity", launch);
            Activity splash = open(launch);
            snap(splash.getWindow().getDecorView(), "01-splash");
            waitFor(() -> shadowOf(app).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null);
            if (shadowOf(app).peekNextStartedActivity() == null) {
                snap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "01-splash-dialog");
                throw new AssertionError("the splash did not go on to Home (dialog shown)");
            }
            Activity home = open(shadowOf(app).getNextStartedActivity());
            snap(home.getWindow().getDecorView(), "02-" + home.getClass().getSimpleName());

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
            Activity screen = open(next);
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
    static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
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
