/*
 * Groups app-wide helpers behind one lazily created shared instance: unit conversion, connectivity
 * and permission checks, bitmap scaling and rotation, touch feedback, the no-internet dialog and
 * the store link. Progress dismissal and page loads are wrapped in Task objects and sent through
 * one Handler. Its CallbackRunner executes each message's Task on the thread owning that Handler's
 * Looper, in the order the messages were sent. The primaryProgress and secondaryProgress fields
 * hold dialogs that the dismisser tasks read and clear. showNoInternetDialog chains the
 * connectivity check, the progress task and a delayed recheck into a retry loop.
 */
package app.editor.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import halloween.photo.editor.halloween.photo.frames.R;

import java.util.ArrayList;
import java.util.List;

public class AppHelper {

    /**
     * Shared instance; it stays null until the first getInstance call fills it.
     */
    public static AppHelper instance;

    /**
     * Built without an explicit Looper, so it binds to the Looper of the thread that creates the
     * helper. Every message sent to it must carry a Task in obj.
     */
    public final Handler handler = new Handler(new CallbackRunner());
    public ProgressDialog primaryProgress;
    public ProgressDialog secondaryProgress;

    /**
     * Creates the helper on first use and returns the same object afterwards, so the handler
     * belongs to whichever thread made that first call.
     */
    public static AppHelper getInstance() {
        AppHelper helper = instance;
        if (helper == null) {
            helper = new AppHelper();
            instance = helper;
        }
        return helper;
    }

    /**
     * Multiplies dp by the system display density and truncates toward zero. At density 2.75, 8 dp
     * gives 22 px, and 5 dp gives 13 px because 13.75 is cut down.
     */
    public static int dpToPx(Context context, int dp) {
        context.getResources();
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (int) (dp * metrics.density);
    }

    /**
     * Queues the dismissal rather than doing it here, so it runs on the handler's thread after any
     * tasks already queued.
     */
    public void postDismissPrimary() {
        handler.sendMessage(handler.obtainMessage(0, new PrimaryProgressDismisser()));
    }

    /**
     * Wraps both callbacks in a PageLoadRunnable and queues it; the background work starts only
     * when the handler thread processes that message.
     */
    public void runLoadTask(LoadCallback loadCallback, TaskResultCallback resultCallback) {
        PageLoadRunnable runnable = new PageLoadRunnable(this, loadCallback, resultCallback);
        handler.sendMessage(handler.obtainMessage(0, runnable));
    }

    /**
     * Reports true if any WIFI or MOBILE entry, matched by type name ignoring case, is connected.
     * Other network types count as offline, and any exception, including a missing service, yields
     * false.
     */
    public boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();
            boolean wifiAvailable = false;
            boolean mobileAvailable = false;
            for (NetworkInfo info : allNetworkInfo) {
                if (info.getTypeName().equalsIgnoreCase("WIFI") && info.isConnected()) {
                    wifiAvailable = true;
                }
                if (info.getTypeName().equalsIgnoreCase("MOBILE") && info.isConnected()) {
                    mobileAvailable = true;
                }
            }
            return wifiAvailable || mobileAvailable;
        } catch (Exception e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * Below API 23 permissions are granted at install time, so this returns true without checking;
     * otherwise 0 is the granted result of checkSelfPermission.
     */
    public boolean hasPermission(Activity activity, String permission) {
        return Build.VERSION.SDK_INT < 23 ||
                ContextCompat.checkSelfPermission(activity, permission) == 0;
    }

    /**
     * Does nothing below API 23. Otherwise it asks for the single permission, and the answer
     * arrives in the activity's permission result callback with this requestCode.
     */
    public void requestPermission(Activity activity, String permission, int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permList = new ArrayList<>();
            permList.add(permission);
            String[] permArray = permList.toArray(new String[permList.size()]);
            ActivityCompat.requestPermissions(activity, permArray, requestCode);
        }
    }

    /**
     * Queues the loading dialog only for a live activity, so a finishing activity never gets a
     * dialog attached.
     */
    public void showProgress(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            handler.sendMessage(handler.obtainMessage(0, new LoadingDialogTask(this, activity, null)));
        }
    }

    /**
     * Takes height before width. Each axis scales on its own: a 200x100 bitmap with newWidth 400
     * and newHeight 50 gets scaleX 2 and scaleY 0.5 and comes out 400x50, filtered. A null bitmap
     * is returned as null.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int newHeight, int newWidth) {
        if (bitmap == null) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleX = (float) newWidth / width;
        float scaleY = (float) newHeight / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Rotates about the origin, and createBitmap sizes the result to the rotated bounds, so 90
     * degrees turns a 200x100 bitmap into 100x200.
     */
    public Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Replaces any earlier touch listener on the view with a ScaleTouchWrapper around a
     * ScaleTouchListener, which shrinks the view on down and calls callback on up.
     */
    public void attachScaleTouch(View view, TouchCallback callback) {
        ScaleTouchListener inner = new ScaleTouchListener(this, view, callback);
        view.setOnTouchListener(new ScaleTouchWrapper(this, inner));
    }

    /**
     * Also replaces the view's existing touch listener.
     */
    public static void attachPressAnimation(Context context, View view) {
        view.setOnTouchListener(new PressAnimListener(context));
    }

    /**
     * context must be an Activity, because the retry path casts it to show the progress dialog.
     */
    public static void showNoInternetDialog(final Context context) {
        final Dialog dialog = new Dialog(context, R.style.ThemeWithCorners);
        dialog.setContentView(R.layout.no_internet_dialog);
        dialog.setCancelable(true);
        Button retryButton = (Button) dialog.findViewById(R.id.btnretry);
        TextView titleView = (TextView) dialog.findViewById(R.id.txttitle);
        TextView descView = (TextView) dialog.findViewById(R.id.txtDescription);
        AssetManager assets = context.getAssets();
        String[] fontNames = AppConstants.fontNames;
        retryButton.setTypeface(Typeface.createFromAsset(assets, "fonts/f1.ttf"));
        titleView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/f1.ttf"));
        descView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/f1.ttf"));
        retryButton.setOnTouchListener(new PressAnimListener(context));
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When online, the retry button only closes the dialog. When offline, it closes
                // the dialog and shows progress, and the delayed check below clears that progress
                // and may reopen this dialog, which repeats on every failed retry.
                if (getInstance().isNetworkAvailable(context)) {
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    getInstance().showProgress((Activity) context);
                    // Re-check the connection after a short wait and show the dialog again if still offline
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getInstance().postDismissPrimary();
                            if (!getInstance().isNetworkAvailable(context)) {
                                showNoInternetDialog(context);
                            }
                        }
                    }, 1000L);
                }
            }
        });
        dialog.show();
    }

    /**
     * Tries the store app's market scheme first. If starting it throws, for example when no app
     * handles that scheme, it opens the same package page on the web.
     */
    public void openPlayStore(Context context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName));
            context.startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            context.startActivity(intent);
        }
    }

    /**
     * Dismisses primaryProgress only if it is showing. A failed dismiss is swallowed, and in that
     * case the field is still cleared, so the next dialog starts from null.
     */
    public class PrimaryProgressDismisser implements Task {
        @Override
        public void execute() {
            if (primaryProgress != null && primaryProgress.isShowing()) {
                try {
                    primaryProgress.dismiss();
                } catch (Exception e) {
                } finally {
                    primaryProgress = null;
                }
            }
        }
    }

    /**
     * Runs the Task in each message's obj and returns true, so the Handler does no further
     * handling; an obj that is not a Task throws ClassCastException.
     */
    public class CallbackRunner implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            Task task = (Task) msg.obj;
            task.execute();
            return true;
        }
    }

}
