package app.editor.callbacks;

import android.os.Environment;

/**
 * App-wide folders and lists.
 */
public class AppConstants {
    /** Where saved pictures go ("Picture<millis>.jpg"). */
    public static String saveFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            + "/HalloWeenPhotoFrame/";
    /** Working copies of the editor (photo_main.jpg, effect hand-overs). */
    public static String tempFolder = Environment.getExternalStorageDirectory() + "/HalloWeenPhotoFrame/.temp/";
    /** Colours offered for stickers (extra BUNDLE_KEY_COLOR_ITEMS of the sticker screen). */
    /** Font files in assets fonts/ and their names. */
    public static String[] fontPaths = {"fonts/f1.ttf"};
    public static String[] fontNames = {"f1"};
    public static String[] colorItems = {"#FFFFFF", "#000000", "#FF8968", "#F44336", "#FFEB3B", "#4CAF50", "#2196F3",
            "#9C27B0"};
    public static String adIdsKey = "adModelData";
    /**
     * Read by AdConfigLoader but not acted on.
     */
    public static int adsConfigFlag = 0;
}
