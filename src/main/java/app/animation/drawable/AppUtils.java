/*
 * Static helpers used across the photo editor: confirmation and permission dialogs with runtime
 * permission checks, remote sticker URL lists built from counts in AppConstants, fixed font-file
 * and color lists, bitmap work (fit scaling, hue filtering, asset loading, view capture, tiling,
 * alpha masking), warp shape construction from a saved config, and dp and alpha conversions. The
 * class keeps no state; each method works only on its arguments, the context it is handed and the
 * constants it reads. The permission methods act as though everything is granted below API 23,
 * where runtime permissions do not exist.
 */
package app.animation.drawable;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RotateDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;


import ads.log.AdLog;

import org.wysaid.nativePort.CGENativeLibrary;


import app.editor.callbacks.AppConstants;
import app.core.dialog.NoOpClickListener;
import app.core.dialog.OpenSettingsListener;

import app.core.brush.warp.ControlPoint;
import app.core.brush.warp.CurveWarp;
import app.core.brush.warp.LinearWarp;
import app.core.brush.warp.ShapeWarp;

import halloween.photo.editor.halloween.photo.frames.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Holds only static methods and declares no fields.
 */
public final class AppUtils {

    /**
     * Nothing is shown once the activity is finishing, since attaching a dialog window to a
     * finishing activity can throw. The dialog is cancelable, so back or an outside tap closes it
     * without calling either listener.
     */
    public static void showConfirmDialog(Activity activity, int messageResId, String positiveBtn, String negativeBtn, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        if (!activity.isFinishing()) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            builder.setCancelable(true);
            builder.setMessage(messageResId);
            builder.setPositiveButton(positiveBtn, positiveListener);
            builder.setNegativeButton(negativeBtn, negativeListener);
            builder.create().show();
        }
    }
    /**
     * Resolving an ACTION_IMAGE_CAPTURE intent against the package manager tells whether any
     * installed app can take a photo; a null result means none can.
     */
    public static boolean checkCameraAvailable(Context context) {
        boolean available = false;
        if (new Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(context.getPackageManager()) != null) {
            available = true;
        }
        if (!available) {
            // The toast uses the application context so it does not depend on the caller's
            // activity staying alive; it appears only when false is returned.
            Context appContext = context.getApplicationContext();
            Toast.makeText(appContext,
                    appContext.getString(R.string.image_picker_error_no_camera),
                    Toast.LENGTH_LONG
            ).show();
        }
        return available;
    }

    /**
     * Builds one URL per sticker, numbered from 1 to stickerCount, zero-padded to at least two
     * digits: 7 gives ".../stickers/sticker/07.webp" and 123 gives "123.webp" with no truncation.
     * A count of 0 or below gives an empty list.
     */
    public static List<String> getStickerPaths(){

        List<String> slist = new ArrayList<>();
        for (int i = 1; i <= AppConstants.stickerCount; i++) {

            // Locale.US keeps the digits ASCII whatever the device language, so the URL matches
            // the server file name.
            String out = String.format(Locale.US, AppConstants.domainUrl+"/HalloweenData"+ "/stickers/sticker/%02d.webp", i);

            slist.add(out);
        }
        return slist;
    }

    /**
     * Same numbering and padding as getStickerPaths, in the unicorn folder, sized by unicornCount.
     */
    public static List<String> getUnicornPaths(){

        List<String> slist = new ArrayList<>();
        for (int i = 1; i <= AppConstants.unicornCount; i++) {


            String out = String.format(Locale.US, AppConstants.domainUrl + "/HalloweenData" + "/stickers/unicorn/%02d.webp", i);
            slist.add(out);
        }
        return slist;
    }

    /**
     * Returns 39 relative names: "font.ttf" first, then "0" to "37" in order, so a name's list
     * position is one more than its number. They carry no folder, which fits setFontFromAssets
     * adding the "fonts/" prefix.
     */
    public static List<String> getFontFileNames(){

        List<String> slist = new ArrayList<>();


        slist.add("font.ttf");

        slist.add("0.ttf");
        slist.add("1.ttf");
        // The only OpenType file in the list; the extension has to match the stored asset for the
        // font to load.
        slist.add("2.otf");
        slist.add("3.ttf");
        slist.add("4.ttf");
        slist.add("5.ttf");
        slist.add("6.ttf");
        slist.add("7.ttf");
        slist.add("8.ttf");
        slist.add("9.ttf");
        slist.add("10.ttf");
        slist.add("11.ttf");
        slist.add("12.ttf");
        slist.add("13.ttf");
        slist.add("14.ttf");
        slist.add("15.ttf");
        slist.add("16.ttf");
        slist.add("17.ttf");
        slist.add("18.ttf");
        slist.add("19.ttf");
        slist.add("20.ttf");
        slist.add("21.ttf");
        slist.add("22.ttf");
        slist.add("23.ttf");
        slist.add("24.ttf");
        slist.add("25.ttf");
        slist.add("26.ttf");
        slist.add("27.ttf");
        slist.add("28.ttf");
        slist.add("29.ttf");
        slist.add("30.ttf");
        slist.add("31.ttf");
        slist.add("32.ttf");
        slist.add("33.ttf");
        slist.add("34.ttf");
        slist.add("35.ttf");
        slist.add("36.ttf");
        slist.add("37.ttf");

        return slist;
    }

    /**
     * Same URL pattern for the valentine folder, counted by valentineCount.
     */
    public static List<String> getValentinePaths(){

        List<String> slist = new ArrayList<>();
        for (int i = 1; i <= AppConstants.valentineCount; i++) {


            String out = String.format(Locale.US, AppConstants.domainUrl+"/HalloweenData"+ "/stickers/valentine/%02d.webp", i);
            slist.add(out);
        }
        return slist;
    }
    public static List<String> getAmojiPaths(){

        List<String> slist = new ArrayList<>();
        for (int i = 1; i <= AppConstants.amojiCount; i++) {


            String out = String.format(Locale.US, AppConstants.domainUrl+"/HalloweenData"+ "/stickers/amoji/%02d.webp", i);
            slist.add(out);
        }
        return slist;
    }
    public static List<String> getBubblePaths(){

        List<String> slist = new ArrayList<>();
        for (int i = 1; i <= AppConstants.bubbleCount; i++) {


            String out = String.format(Locale.US, AppConstants.domainUrl+ "/HalloweenData"+"/stickers/bubble/%02d.webp", i);
            slist.add(out);
        }
        return slist;
    }
    public static List<String> getCartoonPaths(){

        List<String> slist = new ArrayList<>();
        for (int i = 1; i <= AppConstants.cartoonCount; i++) {


            String out = String.format(Locale.US, AppConstants.domainUrl+"/HalloweenData"+ "/stickers/cartoon/%02d.webp", i);
            slist.add(out);
        }
        return slist;
    }
    public static List<String> getChildPaths(){

        List<String> slist = new ArrayList<>();
        for (int i = 1; i <= AppConstants.childCount; i++) {


            String out = String.format(Locale.US, AppConstants.domainUrl+"/HalloweenData"+ "/stickers/child/%02d.webp", i);
            slist.add(out);
        }
        return slist;
    }
    public static List<String> getChristmasPaths(){

        List<String> slist = new ArrayList<>();
        for (int i = 1; i <= AppConstants.christmasCount; i++) {


            String out = String.format(Locale.US, AppConstants.domainUrl+"/HalloweenData"+ "/stickers/christmas/%02d.webp", i);
            slist.add(out);
        }
        return slist;
    }
    public static List<String> getDeliciousPaths(){

        List<String> slist = new ArrayList<>();
        for (int i = 1; i <= AppConstants.deliciousCount; i++) {


            String out = String.format(Locale.US, AppConstants.domainUrl+"/HalloweenData"+ "/stickers/delicious/%02d.webp", i);
            slist.add(out);
        }
        return slist;
    }
    /**
     * The folder name here is "emoj", and the count comes from emojCount.
     */
    public static List<String> getEmojiPaths(){

        List<String> slist = new ArrayList<>();
        for (int i = 1; i <= AppConstants.emojCount; i++) {


            String out = String.format(Locale.US, AppConstants.domainUrl+"/HalloweenData"+ "/stickers/emoj/%02d.webp", i);
            slist.add(out);
        }
        return slist;
    }

    public static List<String> getFlowerPaths(){

        List<String> slist = new ArrayList<>();
        for (int i = 1; i <= AppConstants.flowerCount; i++) {


            String out = String.format(Locale.US, AppConstants.domainUrl+ "/HalloweenData"+"/stickers/flower/%02d.webp", i);
            slist.add(out);
        }
        return slist;
    }

    public static List<String> getHandPaths(){

        List<String> slist = new ArrayList<>();
        for (int i = 1; i <= AppConstants.handCount; i++) {


            String out = String.format(Locale.US, AppConstants.domainUrl+"/HalloweenData"+ "/stickers/hand/%02d.webp", i);
            slist.add(out);
        }
        return slist;
    }

    public static List<String> getPopularPaths(){

        List<String> slist = new ArrayList<>();
        for (int i = 1; i <= AppConstants.popularCount; i++) {


            String out = String.format(Locale.US, AppConstants.domainUrl+ "/HalloweenData"+"/stickers/popular/%02d.webp", i);
            slist.add(out);
        }
        return slist;
    }

    /**
     * Same pattern for the rage folder; an empty list results when rageCount is not positive.
     */
    public static List<String> getRagePaths(){

        List<String> slist = new ArrayList<>();
        for (int i = 1; i <= AppConstants.rageCount; i++) {


            String out = String.format(Locale.US,AppConstants.domainUrl+ "/HalloweenData"+ "/stickers/rage/%02d.webp", i);
            slist.add(out);
        }
        return slist;
    }

    public static List<String> getRainbowPaths(){

        List<String> slist = new ArrayList<>();
        for (int i = 1; i <= AppConstants.rainbowCount; i++) {


            String out = String.format(Locale.US, AppConstants.domainUrl+"/HalloweenData"+ "/stickers/rainbow/%02d.webp", i);
            slist.add(out);
        }
        return slist;
    }

    /**
     * Returns 101 opaque "#RRGGBB" strings with no alpha byte, in fixed display order, beginning
     * with five grays from white to black. Any consumer parsing them, for example with
     * Color.parseColor, gets full alpha.
     */
    public static List<String> getColorPalette() {

        List<String> slist = new ArrayList<>();

        slist.add("#FFFFFF");
        slist.add("#BBBBBB");
        slist.add("#4E4E4E");
        slist.add("#212121");
        slist.add("#000000");

        slist.add("#FFD7CD");
        slist.add("#F9AB9D");
        slist.add("#EC5C60");
        slist.add("#CB3243");
        slist.add("#CD181F");
        slist.add("#FF0000");
        slist.add("#FFF2CA");
        slist.add("#FDE472");
        slist.add("#F3AF59");
        slist.add("#FC7F3D");
        slist.add("#ED3F0F");
        slist.add("#FFF1F1");
        slist.add("#FFE1E4");
        slist.add("#FFA4B9");
        slist.add("#FF679F");
        slist.add("#FB2C78");
        slist.add("#E7D5E7");
        slist.add("#D3A6D8");
        slist.add("#BA66AF");
        slist.add("#A53B8E");
        slist.add("#65218C");
        slist.add("#99D2F9");
        slist.add("#81ADEA");
        slist.add("#2961A9");
        slist.add("#0E2E89");
        slist.add("#171982");
        slist.add("#A5E7F6");
        slist.add("#7CE3FF");
        slist.add("#00B0D0");
        slist.add("#058BC0");
        slist.add("#08447E");
        slist.add("#DEEEE9");
        slist.add("#B3D0C5");
        slist.add("#4DAF9D");
        slist.add("#21887C");
        slist.add("#0F664E");
        slist.add("#D3E5A6");
        slist.add("#AACE87");
        slist.add("#A3AF38");
        slist.add("#6D822B");
        slist.add("#366131");
        slist.add("#E4D9C0");
        slist.add("#D6C392");
        slist.add("#A3815A");
        slist.add("#72462F");
        slist.add("#3E3129");
        slist.add("#A7A7A7");
        slist.add("#995452");
        slist.add("#E1D6D7");
        slist.add("#CCBFD4");
        slist.add("#A67C80");
        slist.add("#D4D3CF");
        slist.add("#7A7185");
        slist.add("#6E5055");
        slist.add("#666563");
        slist.add("#F0E4FB");
        slist.add("#EED0D5");
        slist.add("#E1CCD1");
        slist.add("#C3C9DF");
        slist.add("#929493");
        slist.add("#807D5C");
        slist.add("#E2E4E1");
        slist.add("#8596A4");
        slist.add("#ECECEC");
        slist.add("#96A48C");
        slist.add("#AFB0B2");
        slist.add("#BEC0BF");
        slist.add("#B7C5B3");
        slist.add("#A0A7BA");
        slist.add("#FFFAF7");
        slist.add("#7D8970");
        slist.add("#FF7063");
        slist.add("#FF3274");
        slist.add("#3EA2D7");
        slist.add("#FFA258");
        slist.add("#F22D52");
        slist.add("#F2A0B6");
        slist.add("#7285F2");
        slist.add("#3ADB7C");
        slist.add("#F2C4CD");
        slist.add("#129AEF");
        slist.add("#0278A6");
        slist.add("#0D8C39");
        slist.add("#5639A5");
        slist.add("#A482F4");
        slist.add("#4AE3D2");
        slist.add("#00D28E");
        slist.add("#FA4848");
        slist.add("#434882");
        slist.add("#730068");
        slist.add("#729D38");
        slist.add("#C6E377");
        slist.add("#022D3C");
        slist.add("#900C3F");
        slist.add("#FF5733");
        slist.add("#FFC300");
        return slist;
    }

    /**
     * Below API 23 permissions are granted at install time, so the check short-circuits to true
     * without asking the activity.
     */
    public static boolean hasPermission(Activity activity, String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Uses the platform AlertDialog rather than the androidx one used by showConfirmDialog; the
     * positive button is handled by an OpenSettingsListener built around the activity, and Cancel
     * uses the shared NoOpClickListener instance.
     */
    public static void showPermissionSettingsDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GO SETTINGS", new OpenSettingsListener(activity));
        builder.setNegativeButton("Cancel", NoOpClickListener.INSTANCE);
        builder.show();
    }
    /**
     * Thin wrapper over showConfirmDialog with the denied message and fixed "Retry"/"Cancel"
     * labels.
     */
    public static void showPermissionDeniedDialog(Activity activity, DialogInterface.OnClickListener retryListener, DialogInterface.OnClickListener cancelListener) {
        showConfirmDialog (activity,
                R.string.pc_message_permission_denied, "Retry", "Cancel", retryListener, cancelListener
        );
    }
    /**
     * The positive button reads "Settings" but runs the retryListener the caller passes, so what
     * it does depends entirely on that listener.
     */
    public static void showPermissionDeniedRememberDialog(Activity activity, DialogInterface.OnClickListener retryListener, DialogInterface.OnClickListener cancelListener) {
        showConfirmDialog(
                activity, R.string.pc_message_permission_denied_remember, "Settings", "Cancel", retryListener, cancelListener
        );
    }
    /**
     * Returns without asking below API 23. Otherwise the outcome is delivered to the activity's
     * onRequestPermissionsResult with the same requestCode, so callers must handle it there.
     */
    public static void requestPermission(Activity activity, String permission, int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        // The request API takes a String array, so the single permission is wrapped into a
        // one-element array.
        List<String> permissionList = new ArrayList<>();
        permissionList.add(permission);
        activity.requestPermissions(permissionList.toArray(new String[permissionList.size()]),
                requestCode);
    }

    // Scales the bitmap to fit within width x height while keeping its aspect ratio.
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, int width, int height) {
        // A null bitmap is passed straight back as null, and nothing is logged.
        if (bitmap == null) {
            return null;
        }

        float wr = width;
        float hr = height;
        float wd = bitmap.getWidth();
        float hd = bitmap.getHeight();

        AdLog.log("testings", wr+"  "+hr+"  and  "+wd+"  "+hd);
        int nw, nh;

        // aspect ratios of the source bitmap
        float rat1 = wd/hd;
        float rat2 = hd/wd;


        // Too wide for the box: fit width to wr and derive height, e.g. 2000x1000 into 1000x800
        // gives hd = 0.5 * 1000 = 500, within 800, so 1000x500; if that height still exceeds hr,
        // fit by height instead.
        if (wd > wr) {
            hd = rat2*wr;

            AdLog.log("testings", "if (wd > wr) "+wr+"  "+hd);
            if (hd > hr) {
                wd = rat1*hr;
                AdLog.log("testings", "  if (he > hr) "+wd+"  "+hr);
                nw = (int) wd;
                nh = (int) hr;
            } else {
                AdLog.log("testings", " in else "+wr+"  "+hd);
                nw = (int) wr;
                nh = (int) hd;
            }
        } else if (hd > hr) {
            wd = rat1*hr;
            AdLog.log("testings", "  if (he > hr) "+wd+"  "+hr);
            if (wd > wr) {
                hd = rat2*wr;
                nw = (int) wr;
                nh = (int) hd;
            } else {
                AdLog.log("testings", " in else "+wd+"  "+hr);
                nw = (int) wd;
                nh = (int) hr;
            }
        }
        else if (rat1 > .75f) {
                hd = rat2*wr;
                AdLog.log("testings", " if (rat1 > .75f) ");
                if (hd > hr) {
                    wd = rat1*hr;
                    AdLog.log("testings", "  if (he > hr) "+wd+"  "+hr);
                    nw = (int) wd;
                    nh = (int) hr;
                } else {
                    AdLog.log("testings", " in else "+wr+"  "+hd);
                    nw = (int) wr;
                    nh = (int) hd;
                }
            }
        else if (rat2 > 1.5f) {
                wd = rat1*hr;
                AdLog.log("testings", " if (rat2 > 1.5f) ");
                if (wd > wr) {
                    hd = rat2*wr;
                    nw = (int) wr;
                    nh = (int) hd;
                } else {
                    AdLog.log("testings", " in else "+wd+"  "+hr);
                    nw = (int) wd;
                    nh = (int) hr;
                }
            }
        else {
                hd = rat2*wr;
                AdLog.log("testings", " in else ");
                if (hd > hr) {
                    wd = rat1*hr;
                    AdLog.log("testings", "  if (he > hr) "+wd+"  "+hr);
                    nw = (int) wd;
                    nh = (int) hr;
                } else
                {
                    AdLog.log("testings", " in else "+wr+"  "+hd);
                    nw = (int) wr;
                    nh = (int) hd;

                }
            }

        // Sizes are truncated by the int casts; a side that truncates to 0 makes
        // createScaledBitmap throw. Filtering is off, so the scale uses nearest-neighbour
        // sampling.
        return Bitmap.createScaledBitmap(bitmap, nw, nh, false);
    }

    public static Bitmap adjustHue(Bitmap b){
        // Applies the CGE filter rule "@adjust hue 2.0" at full intensity (1.0) and returns
        // whatever bitmap the native call produces.
        return CGENativeLibrary.filterImage_MultipleEffects(b, "@adjust hue 2.0", 1.0f);
    }

    /**
     * Any exception while opening or decoding yields null, and decodeStream itself returns null
     * for data it cannot decode, so callers must check for null.
     */
    public static Bitmap loadAssetBitmap(Context context, String assetName) {
        try {
            InputStream in = context.getAssets().open(assetName);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Draws the background and then the view into a new ARGB_8888 bitmap of the view's current
     * size. A view not yet laid out has a zero width or height, which makes createBitmap throw
     * IllegalArgumentException; that is caught and turned into null.
     */
    public static Bitmap captureView(View view) {
        try {
            Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(),
                    view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            Drawable bgDrawable = view.getBackground();
            if (bgDrawable != null)
                bgDrawable.draw(canvas);
            else
                canvas.drawColor(Color.TRANSPARENT);
            view.draw(canvas);
            return returnedBitmap;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static void setFontFromAssets(Context context, TextView view, String fontName) {
        // Looks the font up under the "fonts/" asset folder, so fontName is relative to it, as the
        // names from getFontFileNames are.
        Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
        view.setTypeface(type);
    }

    /**
     * Fills a targetWw x targetHh bitmap by repeating the decoded resource from the top-left
     * corner: a 100x100 tile in 250x150 gives 2.5 by 1.5 repeats, with the last tiles clipped at
     * the right and bottom edges.
     */
    public static Bitmap createTiledBitmap(Context context, int resId, int targetWw, int targetHh) {

        Rect targetRect = new Rect(0, 0, targetWw, targetHh);

        BitmapFactory.Options options = new BitmapFactory.Options();

        // Default options let decodeResource scale the bitmap to the screen density, so the tile
        // size on the output follows the density bucket of the resource.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                resId, options);

        Paint mPaint = new Paint();
        BitmapShader mShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        mPaint.setShader(mShader);

        Bitmap bmp = Bitmap.createBitmap(targetWw, targetHh, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);

        c.drawRect(targetRect, mPaint);

        return bmp;
    }

    /**
     * Type 0 builds a LinearWarp and every other value a CurveWarp. Bounds are set and layout()
     * runs before the saved control points are written, and arrange() then update() run only after
     * all points are in place.
     */
    public static ShapeWarp buildShape(ShapeWarp.Config modelConfig) {
        ShapeWarp warp;
        if (modelConfig.type == 0) {
            // create LinearWarp
            warp = new LinearWarp(modelConfig);
        } else {
            // create CurveWarp
            warp = new CurveWarp(modelConfig);
        }

        warp.setBounds(new RectF(modelConfig.left, modelConfig.top, modelConfig.right, modelConfig.bottom));
        warp.layout();
        warp.setPadding(modelConfig.padding);
        warp.setRadius(modelConfig.radius);
        warp.setColor(modelConfig.color);


        // Each saved point is copied onto the warp's point at the same index, so the warp must
        // expose at least as many control points as the config lists, or get(i) throws.
        for (int i = 0, size = modelConfig.controlPoints.size(); i < size; i++) {
            ShapeWarp.ControlPointInfo controlPointInfo = modelConfig.controlPoints.get(i);

            ControlPoint oControlPoint = warp.getControlPoints().get(i);
            oControlPoint.startPoint().x = controlPointInfo.startX;
            oControlPoint.startPoint().y = controlPointInfo.startY;
            oControlPoint.endPoint().x = controlPointInfo.endX;
            oControlPoint.endPoint().y = controlPointInfo.endY;
        }

        warp.arrange();
        warp.update();
        return warp;
    }

    /**
     * The result has the source's size; the mask is drawn unscaled at the origin, so any part of
     * it beyond the source is cut off, and source areas it does not cover stay transparent.
     */
    public static Bitmap maskBitmap(Bitmap sourceBitmap, Bitmap maskBitmap) {

        Bitmap result = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);


        // DST_IN keeps what is already drawn (the source) and multiplies its alpha by the mask's
        // alpha, e.g. an opaque source pixel under a mask alpha of 128 ends at about 128.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        canvas.drawBitmap(sourceBitmap, 0, 0, null);

        canvas.drawBitmap(maskBitmap, 0, 0, paint);

        paint.setXfermode(null);
        return result;
    }

    /**
     * Converts with the context's display metrics and truncates, e.g. 3dp at density 1.5 is 4.5,
     * returned as 4.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()
        );
    }

    /**
     * Uses the system display density rather than the context's, again truncating: 10dp at density
     * 2.75 is 27.5, returned as 27.
     */
    public static int dpToPxSystem(Context context, float dp) {
        context.getResources();
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Returns 0 to 255. Rotate and scale wrappers recurse into the drawable they wrap, and null,
     * including a wrapper with nothing inside, falls through to 255.
     */
    public static int getDrawableAlpha(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            // The unsigned shift takes the top byte as 0 to 255, so 0xFF000000 gives 255 rather
            // than a negative number.
            return ((ColorDrawable) drawable).getColor() >>> 24;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getPaint().getAlpha();
        } else if (drawable instanceof RotateDrawable) {
            return getDrawableAlpha(((RotateDrawable) drawable).getDrawable());
        } else if (drawable instanceof ScaleDrawable) {
            return getDrawableAlpha(((ScaleDrawable) drawable).getDrawable());
        } else if (drawable instanceof ClipDrawable
                || drawable instanceof ShapeDrawable
                || drawable instanceof DrawableContainer
                || drawable instanceof GradientDrawable) {
            return 255;
        } else {
            return 255;
        }
    }


}
