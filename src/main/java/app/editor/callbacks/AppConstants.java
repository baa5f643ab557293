package app.editor.callbacks;

import android.os.Environment;

/**
 * App-wide folders and settings.
 */
public class AppConstants {
    /**
     * Saved creations: DCIM/HalloWeenPhotoFrame/ on shared storage (ends with "/").
     */
    public static String saveFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/HalloWeenPhotoFrame/";
}
