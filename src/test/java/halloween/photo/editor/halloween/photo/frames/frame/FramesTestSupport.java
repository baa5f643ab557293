package halloween.photo.editor.halloween.photo.frames.frame;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.callbacks.UrlConstants;
import contentserver.ContentServer;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Points the app at a content server stand-in and waits for its answers on the main looper. */
final class FramesTestSupport {
    private FramesTestSupport() {
    }

    static final ContentServer SERVER = new ContentServer();
    static final String EDITOR = "halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity";

    /** Starts the server (once) and sets prefs domain_url and api_key to it, as the start does; WIFI is up. */
    static String useServer(ContentServer server, String apiKey) throws Exception {
        // AppHelper.isNetworkAvailable goes by type names, which Robolectric's networks lack (its MOBILE is up).
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
        String base = server.start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("domain_url", base).putString("api_key", apiKey).commit();
        // UrlConstants reads domain_url once, when it loads; a test before may have loaded it.
        UrlConstants.domainUrl = base;
        UrlConstants.backgroundUrlFormat = base + "/uploads/bg/background%d.png";
        return base;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Lets background work (threads of HTTP clients) post its results for about the given time. */
    static void idleFor(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
