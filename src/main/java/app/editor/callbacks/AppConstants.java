package app.editor.callbacks;

/**
 * App-wide constants. adIdsKey names the preference that holds the ad unit ids as a JSON array of
 * {placementName, googleId1, googleId2, googleId3, timer}; SplashActivity stores it from the
 * settings source and AdConfigLoader reads it. Same key as UrlConstants.adModelDataKey.
 */
public class AppConstants {
    public static String adIdsKey = "adModelData";
    /**
     * Read by AdConfigLoader but not acted on.
     */
    public static int adsConfigFlag = 0;
    /** Font names of the dialogs (assets fonts/f1.ttf), as branch pea has them. */
    public static String[] fontNames = {"f1"};
}
