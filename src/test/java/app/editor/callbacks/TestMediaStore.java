package app.editor.callbacks;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's image MediaStore for tests: a provider under authority "media" that keeps the rows
 * inserted into MediaStore.Images.Media.EXTERNAL_CONTENT_URI and answers queries with the asked
 * columns (newest last by insertion, as DATE_ADDED would order them).
 */
public class TestMediaStore extends ContentProvider {
    public final List<ContentValues> rows = new ArrayList<>();
    /** Every cursor this store has answered, to see that the app closes them. */
    public final List<Cursor> cursors = new ArrayList<>();

    public static TestMediaStore install() {
        return Robolectric.setupContentProvider(TestMediaStore.class, "media");
    }

    /**
     * Forgets the FileProvider roots that an earlier test resolved: each test has its own storage
     * folders, but FileProvider keeps the first ones it saw in a static cache.
     */
    public static void resetFileProvider() throws Exception {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Writes a small PNG in the app's storage under bucket/name and inserts it into MediaStore.
     */
    public static String addImage(String bucket, String name) throws Exception {
        return addImage(bucket, name, Color.RED);
    }

    /** The same, with an image of the given colour. */
    public static String addImage(String bucket, String name, int color) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), bucket);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, bucket);
        values.put(MediaStore.Images.Media.BUCKET_ID, bucket.hashCode());
        values.put(MediaStore.Images.Media.ORIENTATION, 0);
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file.getAbsolutePath();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        long id = rows.size() + 1;
        row.put(MediaStore.Images.Media._ID, id);
        row.put(MediaStore.Images.Media.DATE_ADDED, id);
        row.put(MediaStore.Images.Media.DATE_MODIFIED, id);
        rows.add(row);
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        List<ContentValues> ordered = new ArrayList<>(rows);
        if (sortOrder != null && sortOrder.endsWith("DESC")) {
            java.util.Collections.reverse(ordered);
        }
        String last = uri.getLastPathSegment();
        for (ContentValues row : ordered) {
            if (last != null && last.matches("\\d+") && !last.equals(row.getAsString(MediaStore.Images.Media._ID))) {
                continue;
            }
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        cursors.add(cursor);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
