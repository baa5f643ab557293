/*
 * Turns a content Uri into a file path by reading the media DATA column, trying one query and,
 * when that yields nothing, querying again through the cursor field. Returns null when both
 * attempts fail.
 */
package g.a.a.a.a.a.media;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class ImagePathResolver {

    public Cursor cursor;
    public Activity activity;

    public ImagePathResolver(Activity activity) {
        this.activity = activity;
    }

    public String getPathFromUri(Uri selectedImage) {
        String[] filePath = new String[]{MediaStore.Images.Media.DATA};
        Cursor c = activity.getContentResolver().query(selectedImage, filePath, null, null, null);
        String picturePath = null;
        try {
            // A null cursor, an empty result or a missing column ends in the catch, leaving
            // picturePath null for the retry.
            if (c.moveToFirst()) {
                int columnIndex = c.getColumnIndexOrThrow(filePath[0]);
                picturePath = c.getString(columnIndex);
            }
        } catch (Exception ignored) {
        } finally {
            if (c != null) {
                c.close();
            }
        }
        if (c != null && picturePath != null) {
        } else {
            cursor = activity.getContentResolver().query(selectedImage, filePath, null, null, null);
            try {
                if (cursor != null) {
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    // The moveToFirst result is not checked; on an empty cursor getString throws
                    // and the catch keeps null.
                    cursor.moveToFirst();
                    picturePath = cursor.getString(column_index);
                }
            } catch (Exception ignored) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return picturePath;
    }

}
