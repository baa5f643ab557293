/*
 * Shared helpers for the Art, Drip and eraser Robolectric tests. useServer points both the stored
 * "domain_url" preference and UrlConstants at a started ContentServer, and empties the download
 * and save folders. writePhoto renders the test PNG into the cache folder, and openFromHome drives
 * Home's button, the picker result and the screen Home starts next. The remaining helpers drain
 * the main looper, poll a condition with a time bound, lay out a RecyclerView so a row's view
 * holder exists, and compare colours with a per-channel tolerance.
 */
package halloween.photo.editor.halloween.photo.frames.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.editor.callbacks.AppConstants;
import app.editor.callbacks.ImageItem;
import app.editor.callbacks.UrlConstants;
import contentserver.ContentServer;
import halloween.photo.editor.halloween.photo.frames.activities.HomeActivity;
import halloween.photo.editor.halloween.photo.frames.frame.ImagePickerActivity;

/**
 * The Art, Drip and eraser tests' photo (a green person on a white backdrop), the content server
 * stand-in, Home's pick-then-open hand-over, and pixel checks.
 */
final class ArtTestSupport {
    /**
     * Only static helpers; no instances are made.
     */
    private ArtTestSupport() {
    }

    /**
     * Built once when the class loads and shared by every test that passes it to useServer, which
     * calls start() on it again in each setUp.
     */
    static final ContentServer SERVER = new ContentServer();
    /**
     * The person's colour; shown and saved pixels are compared against it through assertNear's
     * tolerance, because scaled drawing can blend channel values slightly.
     */
    static final int PERSON = Color.rgb(0, 160, 0);

    static void useServer(ContentServer server) throws Exception {
        // start() returns the base URL. It goes both to the preference and to the static
        // UrlConstants.domainUrl, so code reading either one sees the same server, and commit()
        // writes the preference before any screen is built.
        String base = server.start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("domain_url", base).commit();
        UrlConstants.domainUrl = base;
        // Emptying the download and save folders means any file found later was written by the
        // current test; for example, DripLayoutTest expects exactly one Picture file.
        deleteAll(new File(AppConstants.getDownloadDir(RuntimeEnvironment.getApplication())));
        deleteAll(new File(AppConstants.saveFolder));
    }

    /**
     * Deletes children first because File.delete fails on a non-empty directory. listFiles returns
     * null for a plain file or a missing path, which ends the recursion, and deleting a missing
     * path just returns false.
     */
    static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }

    /** A 60x80 photo (the art's 3:4): white, with a person at x 25..35, y 30..50, or all white. */
    static File writePhoto(String name, boolean person) throws Exception {
        // ARGB_8888 keeps PERSON's exact channel values when setPixel writes them.
        Bitmap photo = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        if (person) {
            // The loops use exclusive upper bounds, so the person fills rows 30 to 49 and columns
            // 25 to 34: a 10x20 block around x 30 of the 60-wide photo.
            for (int y = 30; y < 50; y++) {
                for (int x = 25; x < 35; x++) {
                    photo.setPixel(x, y, PERSON);
                }
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect and decoding returns these
            // exact pixels.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Clicks Home's entry, answers the image picker with the photo; returns the screen Home opens. */
    static ShadowActivity.IntentForResult openFromHome(HomeActivity home, int entry, File photo) {
        // The click's work runs on the main looper, so idle() must run before the started intent
        // is read.
        home.findViewById(entry).performClick();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        // The first activity Home starts must be the image picker, whose result Home then waits
        // for.
        assertEquals(ImagePickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<ImageItem> images = new ArrayList<>();
        // A one-element list under the picker's EXTRA_IMAGES extra plays the picker returning the
        // written photo.
        images.add(new ImageItem(1, photo.getName(), photo.getPath()));
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(ImagePickerActivity.EXTRA_IMAGES, images));
        // receiveResult delivers onActivityResult to Home, which starts the next screen for a
        // result. That intent is returned so the test can build the screen from it and later pass
        // that screen's result back to Home.
        return shadowOf(home).getNextStartedActivityForResult();
    }

    /** Ends a finished screen as the device does, then the network drops. */
    static void endThenLoseNetwork(ActivityController<? extends Activity> screen) {
        // Runs the lifecycle down to destroy first, so the connectivity broadcast arrives only
        // after the screen is destroyed.
        screen.pause().stop().destroy();
        loseNetwork();
    }

    /** The network drops: no active network, and the connectivity broadcast. */
    static void loseNetwork() {
        Context app = RuntimeEnvironment.getApplication();
        // Makes the shadow ConnectivityManager report a disconnected Wi-Fi network as the active
        // one, so any connectivity check made while handling the broadcast sees no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        // The broadcast is sent explicitly so receivers learn of the change; idle() then delivers
        // it.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    static void idle() {
        // Runs every task queued on the main looper, including work posted by clicks and results
        // posted back from background threads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 800 times with a 10 ms sleep each time, about 8 seconds plus idle time. Each
        // round drains the main looper so that background work can post its results.
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        // Checks once more after the loop, so a condition that became true on the last round still
        // passes; otherwise the test fails with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The row of a horizontal list, laid out wide enough for all rows. */
    static View row(RecyclerView list, int position) {
        // An exact 2000x200 size gives the horizontal list room to bind holders for the rows the
        // tests click. findViewHolderForAdapterPosition returns null for a position with no
        // laid-out holder, and the dereference then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Bitmap bitmapOf(ImageView view) {
        Drawable drawable = view.getDrawable();
        // Null when the view has no drawable or a drawable that is not a bitmap. The waitFor
        // conditions treat that as "not loaded yet".
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    static void assertNear(String what, int expected, int actual) {
        // Red, green and blue must each differ by less than 12, and alpha is not compared. For
        // example, expected 0x00A000 passes for 0x05A808 but fails for 0x00AC00, whose green
        // differs by exactly 12.
        assertTrue(what + ": expected " + Integer.toHexString(expected) + " got " + Integer.toHexString(actual),
                Math.abs(Color.red(expected) - Color.red(actual)) < 12 && Math.abs(Color.green(expected) - Color.green(actual)) < 12
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12);
    }
}
