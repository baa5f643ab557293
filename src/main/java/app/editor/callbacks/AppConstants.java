package app.editor.callbacks;

import android.os.Environment;
import android.content.Context;

/**
 * App-wide constants, folders and lists. adIdsKey names the preference that holds the ad unit ids as
 * a JSON array of {placementName, googleId1, googleId2, googleId3, timer}; SplashActivity stores it
 * from the settings source and AdConfigLoader reads it. Same key as UrlConstants.adModelDataKey.
 */
public class AppConstants {
    /** The content server's address (pref domain_url), the root of the remote sticker catalogues. */
    public static String domainUrl = UrlConstants.domainUrl;
    /** How many stickers each remote catalogue of AppUtils holds (/HalloweenData/stickers/<name>/01.webp ...). */
    public static int stickerCount, unicornCount, valentineCount, amojiCount, bubbleCount, cartoonCount, childCount,
            christmasCount, deliciousCount, emojCount, flowerCount, handCount, popularCount, rageCount, rainbowCount;
    public static String adIdsKey = "adModelData";
    /**
     * Read by AdConfigLoader but not acted on.
     */
    public static int adsConfigFlag = 0;
    /** Where saved pictures go ("Picture<millis>.jpg"). */
    public static String saveFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            + "/HalloWeenPhotoFrame/";
    /** Working copies of the editor (photo_main.jpg, effect hand-overs). */
    public static String tempFolder = Environment.getExternalStorageDirectory() + "/HalloWeenPhotoFrame/.temp/";
    /** Font files in assets fonts/ and their names. */
    public static String[] fontPaths = {"fonts/f1.ttf"};
    public static String[] fontNames = {"f1"};
    /** Colours offered for stickers (extra BUNDLE_KEY_COLOR_ITEMS of the sticker screen). */
    public static String[] colorItems = {"#FFFFFF", "#000000", "#FF8968", "#F44336", "#FFEB3B", "#4CAF50", "#2196F3",
            "#9C27B0"};


    /**
     * The folder FileDownloadTask downloads into (cache/"Hallo WeenPhoto Frame"/, ends with "/").
     */
    public static String getDownloadDir(Context context) {
        return context.getCacheDir().getAbsolutePath() + "/Hallo WeenPhoto Frame/";
    }
}
