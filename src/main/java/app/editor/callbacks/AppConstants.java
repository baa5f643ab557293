package app.editor.callbacks;

import android.content.Context;
import android.os.Environment;

/**
 * App-wide folders and settings.
 */
public class AppConstants {
    /**
     * Saved creations: DCIM/HalloWeenPhotoFrame/ on shared storage (ends with "/").
     */
    public static String saveFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/HalloWeenPhotoFrame/";

    /**
     * The folder FileDownloadTask downloads into (cache/"Hallo WeenPhoto Frame"/, ends with "/").
     */
    public static String getDownloadDir(Context context) {
        return context.getCacheDir().getAbsolutePath() + "/Hallo WeenPhoto Frame/";
    }
}
