package halloween.photo.editor.halloween.photo.frames.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Test support: a MediaStore images table the tests fill, solid-colour photo files, and waiting
 * for work that finishes on other threads.
 */
public class ScreensTestSupport {

    /**
     * The "media" provider with only what the screens query: images by DATA, bucket name and date.
     */
    public static class MediaProvider extends ContentProvider {
        public final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            List<ContentValues> sorted = new ArrayList<>(rows);
            Collections.sort(sorted, (a, b) -> Long.compare(b.getAsLong(MediaStore.Images.Media.DATE_MODIFIED), a.getAsLong(MediaStore.Images.Media.DATE_MODIFIED)));
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : sorted) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/*";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Puts DCIM and the other public folders under the external storage folder, as on a device
     * (Robolectric keeps them apart), and drops FileProvider's roots cached by earlier tests.
     */
    public static void useDeviceStorageLayout() throws Exception {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    public static void setUpMediaStore() {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    /**
     * Writes a solid-colour PNG and adds it to MediaStore with the given date (seconds).
     */
    public static File addPhoto(android.content.Context context, File folder, String name, int color, long dateSeconds) throws Exception {
        File file = writePhoto(folder, name, color);
        file.setLastModified(dateSeconds * 1000);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, folder.getName());
        values.put(MediaStore.Images.Media.DATE_MODIFIED, dateSeconds);
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    public static File writePhoto(File folder, String name, int color) throws Exception {
        folder.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Runs the main looper and lets the clock go on until condition holds (work on other threads,
     * some of it delayed, posts back to the main looper).
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static boolean near(int color, int expected) {
        return Math.abs(Color.red(color) - Color.red(expected)) < 8
                && Math.abs(Color.green(color) - Color.green(expected)) < 8
                && Math.abs(Color.blue(color) - Color.blue(expected)) < 8;
    }
}
