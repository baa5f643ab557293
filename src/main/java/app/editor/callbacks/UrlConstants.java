/*
 * Static URL pieces and settings for the remote content server. appUrl, domainUrl and the three
 * counts are read from RemoteConfig once, when the class is initialized, so later changes to the
 * config are not seen. The path formats are relative patterns with a %s folder and/or a %d number
 * placeholder. backgroundUrlFormat is the exception: it carries domainUrl as it was at
 * initialization.
 */
package app.editor.callbacks;

public class UrlConstants {

    public static String appUrl = app.config.RemoteConfig.getString("onAppUrl", "");
    public static String domainUrl = app.config.RemoteConfig.getString("domain_url", "");
    /**
     * How many art styles (art_N), drip styles (drip_N) and drip backgrounds (background_N) the
     * content server holds under /HalloweenData: settings "art_count", "drip_count" and
     * "background_count", read once like domainUrl.
     */
    public static int artCount = Integer.parseInt(app.config.RemoteConfig.getString("art_count", "6"));
    /**
     * A remote value that is not a whole number makes parseInt throw while the class is being
     * initialized.
     */
    public static int dripCount = Integer.parseInt(app.config.RemoteConfig.getString("drip_count", "6"));
    public static int backgroundCount = Integer.parseInt(app.config.RemoteConfig.getString("background_count", "3"));

    /**
     * For example, formatting with "Halloween" and 3 gives /Frame/Halloween/3.webp.
     */
    public static String framePathFormat = "/Frame/%s/%d.webp";
    public static String framePathThumbFormat = "/Frame_thumb/%s/%d.webp";
    public static String stickerPathFormat = "/Sticker/%s/%d.webp";
    /**
     * A full URL rather than a relative path; for example, 2 gives domainUrl followed by
     * /uploads/bg/background2.png.
     */
    public static String backgroundUrlFormat = domainUrl + "/uploads/bg/background%d.png";

    public static String overlayPathFormat = "/overlays/%d.webp";
    public static String overlayThumbPathFormat = "/overlay_thumb/%d.webp";

    public static String filmOverlayPathFormat = "/filmyoverlay/%d.webp";
    public static String filmOverlayThumbPathFormat = "/filmyoverlay_thumb/%d.webp";

    public static String filterPathFormat = "/filter/%d.webp";
    public static String filterThumbPathFormat = "/filter_thumb/%d.webp";

    public static String scratchesPathFormat = "/scratches/%d.webp";
    public static String scratchesThumbPathFormat = "/scratches_thumb/%d.webp";
    /**
     * These int fields default to 0 unless assigned; InterstitialAdClickListener reads
     * intConstantA4 as its ad interval.
     */
    public static int intConstantA4;
    public static int intConstantF3;
    /**
     * Upper-case and lower-case forms are listed separately, so a case-sensitive suffix check
     * matches both, while mixed case such as .Jpg matches none.
     */
    public static String[] imageExtensions = {".PNG", ".JPEG", ".jpg", ".png", ".jpeg", ".JPG", ".GIF", ".gif"};
    public static int intConstantA;
    public static int intConstantO;
    public static int intConstantP;
    public static int intConstantB;
    public static int intConstantQ;
    public static int intConstantR;
    public static int intConstantS;
    public static int intConstantT;
    public static int intConstantC;
    public static int intConstantD;
    public static int intConstantE;
    public static int intConstantH;
    public static int intConstantG;
    public static int intConstantI;
    public static int intConstantY;
    public static int intConstantZ;
    public static int intConstantU;
    public static int intConstantV;
    /**
     * These hold key strings, not the URLs or data the keys look up.
     */
    public static String termsUrlKey = "terms_and_condition_url";
    public static String adDataIdKey = "ad_data_id";
    public static String adModelDataKey = "adModelData";
    public static String effectKey = "EFFECT_KEY";
    public static int intConstantW;
    public static int intConstantX;
    public static int intConstantJ;
    public static int intConstantK;
    public static int intConstantL;
    public static int intConstantM;
    public static int intConstantN;
}
