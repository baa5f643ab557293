/*
 * Builds a drip-style photo composite: a cut-out subject sits over a movable style overlay, a
 * draggable background image and a tintable colour layer, and the whole frame is returned as a
 * single bitmap. onCreate fills the style and background name lists, binds the adapters and posts
 * initBitmap, which fits the static faceBitmap, prepares a white base layer and runs CutOutTask;
 * its callback puts the cutout into dripViewImage. Style and background picks go through
 * checkFileExistOrDownloadAndSetDownloadFile, which reuses a cached .webp file or downloads it.
 * While the download runs, progressBar stays visible, and that visibility is the busy flag that
 * blocks further picks and saving. Saving draws frameLayoutBackground into a bitmap, hands it over
 * through ImageHolder.bitmap and finishes with a result code. The static fields faceBitmap,
 * resultBmp and tempPremiumDripList carry data between this screen and others.
 */
package halloween.photo.editor.halloween.photo.frames.layout;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;

import com.google.android.gms.ads.AdSize;
import app.config.RemoteConfig;
import ads.AdsManager;

import app.adapters.ColorAdapter;
import halloween.photo.editor.halloween.photo.frames.adapter.DripBackgroundAdapter;
import halloween.photo.editor.halloween.photo.frames.adapter.DripItemAdapter;
import ads2.AdConfigLoader;
import app.base.BaseActivity;
import app.halloween.photo.editor.frames.core.listener.DownloadListener;
import app.crash.CrashHandler;
import app.editor.callbacks.DialogDismissListener;
import halloween.photo.editor.halloween.photo.frames.dialog.DoneClickListener;
import listeners.BackgroundClickListener;
import listeners.DragTouchListener;
import listeners.LayoutClickListener;
import g.a.a.a.a.a.media.FileDownloadTask;
import g.a.a.a.a.a.media.ImageHolder;
import g.a.a.a.a.a.media.NoInternetHelper;
import app.cutout.CutOutTask;
import app.cutout.CutOutListener;
import app.editor.network.ConnectivityReceiver;
import app.touch.gesture.MultiTouchListener;
import app.editor.callbacks.AppConstants;
import app.editor.callbacks.ImageUtils;
import app.editor.callbacks.UrlConstants;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.editor.DripView;
import halloween.photo.editor.halloween.photo.frames.eraser.StickerEraseActivity;
import halloween.photo.editor.halloween.photo.frames.widget.DripFrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One activity serves as the listener for four sources: style list clicks, background list clicks,
 * colour picks and connectivity changes.
 */
public class DripLayout extends BaseActivity implements LayoutClickListener, BackgroundClickListener, ColorAdapter.ColorListener, ConnectivityReceiver.NetworkListener {
    /**
     * Style overlay layer; it can be moved by touch through MultiTouchListener and is tinted by
     * each colour pick.
     */
    public DripView dripViewStyle;
    /**
     * Layer that shows the subject cutout held in cutBitmap.
     */
    private DripView dripViewImage;
    /**
     * Background image layer; it gets a fresh DragTouchListener on each background pick.
     */
    private DripView dripViewBackground;
    /**
     * Container whose drawing is the saved result; colour picks also set its background colour.
     */
    private DripFrameLayout frameLayoutBackground;
    /**
     * Doubles as a busy flag: picks and saves are refused while it is visible.
     */
    public ProgressBar progressBar;
    /**
     * Current subject cutout; it is set by the cutout callback, handed to StickerEraseActivity,
     * and replaced by the eraser's result.
     */
    private Bitmap cutBitmap;
    /**
     * Face bitmap passed through ImageUtils.resizeBitmap with 1024 by 1024; its size also fixes
     * the size of the white base layer.
     */
    private Bitmap selectedBitmap;
    /**
     * Static input image, set through setFaceBitmap before this screen runs; if it is null,
     * initBitmap does nothing and no cutout appears.
     */
    private static Bitmap faceBitmap;
    /**
     * Style positions unlocked in this session; because the list is static it outlives any single
     * activity instance, and it is cleared only on back press.
     */
    public static List<Integer> tempPremiumDripList = new ArrayList<>();


    /**
     * Eraser output, read in onActivityResult after a successful request 1024.
     */
    public static Bitmap resultBmp;
    /**
     * Untinted white base layer; each colour pick tints this bitmap afresh, so tints never stack
     * on one another.
     */
    private Bitmap mainBitmap = null;
    private Bitmap bitmapColor = null;
    private DripView dripViewColor;
    private boolean isFirst = true;

    /**
     * Both fields receive the same bitmap, so the cutout task works on the image this screen
     * displays.
     */
    public static void setFaceBitmap(Bitmap faceBitmap) {
        DripLayout.faceBitmap = CutOutTask.source = faceBitmap;
    }

    public int count = 0;
    /**
     * Style names of the form drip_N; the list must be filled before setDripList copies it into
     * the adapter.
     */
    public ArrayList<String> dripEffectList = new ArrayList<>();
    public DripItemAdapter dripItemAdapter;
    private RecyclerView recyclerViewStyle;
    private RecyclerView recyclerViewBackground;
    public ArrayList<String> dripBackgroundList = new ArrayList<>();
    private DripBackgroundAdapter dripBackgroundAdapter;

    @Override
    public void onBackgroundListClick(View view, int position) {
        // The URL has the form domainUrl/HalloweenData/drip/background/<name>.webp, and the same
        // name serves as the cache file name.
        checkFileExistOrDownloadAndSetDownloadFile(UrlConstants.domainUrl + "/HalloweenData" + "/drip/background/" + dripBackgroundAdapter.items.get(position) + ".webp", dripBackgroundAdapter.items.get(position), dripViewBackground, progressBar);
        dripViewBackground.setOnTouchListener(new DragTouchListener(this, true));
    }

    @Override
    public void onLayoutListClick(View view, int position, ImageView imageView) {

        // Styles after the first four stay locked until they are unlocked through the dialog
        if (position > 3) {
            // Example: position 5 with 5 absent from the list opens the unlock dialog and loads
            // nothing; positions 0 to 3 skip this check and always load.
            if (tempPremiumDripList.size() == 0 || !tempPremiumDripList.contains(position)) {
                alertDialog(position, imageView);
                return;
            }
        }
        // Same download path as backgrounds, but under drip/style and applied to the style
        // overlay.
        checkFileExistOrDownloadAndSetDownloadFile(UrlConstants.domainUrl + "/" + "HalloweenData" + "/drip/style/" + dripItemAdapter.items.get(position) + ".webp", dripItemAdapter.items.get(position), dripViewStyle, progressBar);


    }

    /**
     * Creates a new adapter on every call and replaces its items with a copy of
     * dripBackgroundList.
     */
    public void setBgList() {
        dripBackgroundAdapter = new DripBackgroundAdapter(DripLayout.this);
        dripBackgroundAdapter.backgroundClickListener = DripLayout.this;
        recyclerViewBackground.setAdapter(dripBackgroundAdapter);
        dripBackgroundAdapter.items.clear();
        dripBackgroundAdapter.items.addAll(dripBackgroundList);
        dripBackgroundAdapter.notifyDataSetChanged();

    }

    /**
     * Creates a new adapter on every call and replaces its items with a copy of dripEffectList.
     */
    public void setDripList() {
        dripItemAdapter = new DripItemAdapter(DripLayout.this);
        dripItemAdapter.layoutClickListener = DripLayout.this;
        recyclerViewStyle.setAdapter(dripItemAdapter);
        dripItemAdapter.items.clear();
        dripItemAdapter.items.addAll(dripEffectList);
        dripItemAdapter.notifyDataSetChanged();

    }

    /**
     * Runs from a post on dripViewImage, so onCreate has already bound the lists and views;
     * dripEffectList must be non-empty for index 0.
     */
    private void initBitmap() {

        if (faceBitmap != null) {
            selectedBitmap = ImageUtils.resizeBitmap(faceBitmap, 1024, 1024);
            // mainBitmap and bitmapColor start out as the same bitmap instance, the white asset
            // scaled to selectedBitmap's width and height.
            bitmapColor = mainBitmap = Bitmap.createScaledBitmap(ImageUtils.loadAssetBitmap(this, "white.webp"), selectedBitmap.getWidth(), selectedBitmap.getHeight(), true);
            // The first style is loaded straight from the network by Glide, without going through
            // the cache-or-download path used for list picks.
            Glide.with(this).load(UrlConstants.domainUrl + "/" + "HalloweenData" + "/drip/style/" + dripEffectList.get(0) + ".webp").into(dripViewStyle);
            setStartDrip();
        }

    }

    /**
     * Unlock prompt for a locked style, 95% of the screen width; it cannot be cancelled with back,
     * only with its cancel icon or the done button, and the done button receives the position and
     * the item's view.
     */
    public void alertDialog(int position, ImageView view) {
        Dialog dialog = new Dialog(this);

        dialog.setContentView(R.layout.video_ad_dilog);

        dialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.95), WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialog.setCancelable(false);

        TextView doneButton = dialog.findViewById(R.id.done);
        ImageView btnCancel = dialog.findViewById(R.id.cancel);

        btnCancel.setOnClickListener(new DialogDismissListener(dialog));

        doneButton.setOnClickListener(new DoneClickListener(this, dialog, position, view));
        dialog.show();

    }

    /**
     * Example: localFileName drip_3 resolves to getDownloadDir plus drip_3.webp by plain string
     * concatenation; an existing file is decoded at once, otherwise the file is downloaded.
     */
    public void checkFileExistOrDownloadAndSetDownloadFile(String downloadUrl, String localFileName, DripView imageView, ProgressBar progressBar) {
        if (progressBar.getVisibility() == View.VISIBLE) {
            Toast.makeText(this, "Please wait", Toast.LENGTH_SHORT).show();
        } else {
            File file = new File(AppConstants.getDownloadDir(this) + localFileName + ".webp");
            if (file.exists()) {
                imageView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath(), new BitmapFactory.Options()));
            } else {
                progressBar.setVisibility(View.VISIBLE);
                // The callback checks again that the file exists; if it is still missing, the bar
                // is hidden and the view keeps its old image.
                FileDownloadTask downloadTask = new FileDownloadTask(this, localFileName, new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        progressBar.setVisibility(View.GONE);
                        File file = new File(AppConstants.getDownloadDir(DripLayout.this) + localFileName + ".webp");
                        if (file.exists()) {
                            imageView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath(), new BitmapFactory.Options()));
                        }
                    }
                });
                downloadTask.execute(downloadUrl);
            }
        }
    }

    public LinearLayout linear_ad;
    public ShimmerFrameLayout shimmerBanner;
    private ConnectivityReceiver connectivityReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.layout_drip);
        // Installs CrashHandler as the default handler for uncaught exceptions on every thread of
        // the process.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

        // Registered here and unregistered in onDestroy, so the two must stay paired.
        registerReceiver(connectivityReceiver = new ConnectivityReceiver(this), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        linear_ad = findViewById(R.id.linear_ad);
        shimmerBanner = findViewById(R.id.shimmerBanner);
        progressBar = findViewById(R.id.crop_progress_bar);
        AdsManager.loadBannerAd(DripLayout.this, linear_ad, shimmerBanner, AdConfigLoader.bannerId1, AdConfigLoader.bannerId2, AdConfigLoader.bannerId3, AdConfigLoader.showBannerDrip, AdSize.BANNER, null);

        dripViewColor = findViewById(R.id.dripViewColor);
        dripViewStyle = findViewById(R.id.dripViewStyle);
        dripViewImage = findViewById(R.id.dripViewImage);
        dripViewBackground = findViewById(R.id.dripViewBackground);
        frameLayoutBackground = findViewById(R.id.frameLayoutBackground);
        LinearLayout linearLayoutStyle = findViewById(R.id.linearLayoutStyle);
        linearLayoutStyle.setVisibility(View.VISIBLE);
        // Only the style and subject layers get multi-touch; the background gets its drag listener
        // when a background is picked.
        dripViewStyle.setOnTouchListenerCustom(new MultiTouchListener());
        dripViewImage.setOnTouchListenerCustom(new MultiTouchListener());


        findViewById(R.id.imageViewCloseDrip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Save is refused while a download or cutout shows the bar; otherwise it waits for the
        // interstitial to close, then preloads the next one and starts saving.
        findViewById(R.id.imageViewSaveDrip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (progressBar.getVisibility() == View.VISIBLE) {
                    Toast.makeText(DripLayout.this, "Please wait while loading", Toast.LENGTH_SHORT).show();
                } else {
                    AdsManager.showInterstitialAd(DripLayout.this, AdConfigLoader.showInterstitialDrip, RemoteConfig.getBoolean("showLoaderInAds", false), R.layout.ad_loader_dialog, RemoteConfig.getInt("adsLoaderTime", 1500), new AdsManager.InterstitialCallback() {
                        @Override
                        public void onInterstitialClosed() {

                            AdsManager.loadInterstitialAd(DripLayout.this, AdConfigLoader.interstitialId1, AdConfigLoader.interstitialId2, AdConfigLoader.interstitialId3, AdConfigLoader.interstitialTimer);


                            progressBar.setVisibility(View.VISIBLE);
                            new SaveTask().execute();
                        }
                    });
                }
            }
        });

        int dripCount = UrlConstants.dripCount;
        int backgroundCount = UrlConstants.backgroundCount;

        // Lists run in descending order: with dripCount 3 the list is drip_3, drip_2, drip_1, so
        // position 0, which initBitmap loads, is the highest number.
        for (int i = dripCount; i >= 1; i--) {
            dripEffectList.add("drip_" + i);
        }

        for (int i = backgroundCount; i >= 1; i--) {
            dripBackgroundList.add("background_" + i);
        }


        RecyclerView recyclerViewColor = findViewById(R.id.recyclerViewColor);
        recyclerViewColor.setLayoutManager(new LinearLayoutManager(DripLayout.this, LinearLayoutManager.HORIZONTAL, false));
        ColorAdapter colorAdapter = new ColorAdapter(this, this);
        recyclerViewColor.setAdapter(colorAdapter);

        recyclerViewColor.setVisibility(View.VISIBLE);
        recyclerViewStyle = findViewById(R.id.recyclerViewStyle);
        recyclerViewStyle.setLayoutManager(new LinearLayoutManager(DripLayout.this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewBackground = findViewById(R.id.recyclerViewBackground);
        recyclerViewBackground.setLayoutManager(new LinearLayoutManager(DripLayout.this, LinearLayoutManager.HORIZONTAL, false));

        setDripList();
        setBgList();
        // Deferred to the view's message queue, so initBitmap runs after onCreate returns rather
        // than inside it.
        dripViewImage.post(new Runnable() {
            @Override
            public void run() {
                initBitmap();
            }
        });
        // Style tab: shows the style list and re-enables the layers that the background tab turned
        // off.
        findViewById(R.id.relativeLayoutStyle).setOnClickListener(v -> {
            recyclerViewStyle.setVisibility(View.VISIBLE);
            recyclerViewBackground.setVisibility(View.GONE);
            dripViewImage.setEnabled(true);
            dripViewStyle.setEnabled(true);

        });
        // After the interstitial closes, cutBitmap is passed through a static field; request code
        // 1024 must match the check in onActivityResult.
        findViewById(R.id.relativeLayoutEraser).setOnClickListener(v -> {
            AdsManager.showInterstitialAd(DripLayout.this, AdConfigLoader.showInterstitialDrip, RemoteConfig.getBoolean("showLoaderInAds", false), R.layout.ad_loader_dialog, RemoteConfig.getInt("adsLoaderTime", 1500), new AdsManager.InterstitialCallback() {
                @Override
                public void onInterstitialClosed() {

                    AdsManager.loadInterstitialAd(DripLayout.this, AdConfigLoader.interstitialId1, AdConfigLoader.interstitialId2, AdConfigLoader.interstitialId3, AdConfigLoader.interstitialTimer);

                    StickerEraseActivity.inputBitmap = cutBitmap;
                    Intent intent = new Intent(DripLayout.this, StickerEraseActivity.class);
                    intent.putExtra("openFrom", "openFromDrip");
                    startActivityForResult(intent, 1024);

                }
            });

        });
        findViewById(R.id.relativeLayoutBackground).setOnClickListener(v -> {
            recyclerViewStyle.setVisibility(View.GONE);
            recyclerViewBackground.setVisibility(View.VISIBLE);
            // The layers above let the touches through to the background's DragTouchListener.
            dripViewImage.setEnabled(false);
            dripViewStyle.setEnabled(false);

        });

    }


    /**
     * Snapshot task: doInBackground only returns the bitmap that onPreExecute already drew.
     */
    public class SaveTask extends AsyncTask<String, Void, Bitmap> {
        Bitmap bitmap;

        // The snapshot is drawn here, on the main thread, since views may only be drawn there.
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            frameLayoutBackground.setDrawingCacheEnabled(true);
            try {
                // Sized to the frame's current dimensions; a zero width or height makes
                // createBitmap throw, which is caught and leaves the bitmap null.
                bitmap = Bitmap.createBitmap( frameLayoutBackground.getWidth(), frameLayoutBackground.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                frameLayoutBackground.draw(canvas);
            } catch (Exception e) {
                bitmap = null;
            } finally {
                frameLayoutBackground.setDrawingCacheEnabled(false);
            }
        }

        @Override
        public Bitmap doInBackground(String... params) {
            // No work happens off the main thread; the result just passes through to
            // onPostExecute.
            return bitmap;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.GONE);

            // On a null snapshot ImageHolder.bitmap keeps its previous value and the result is
            // RESULT_CANCELED, so nothing is saved; the activity finishes either way.
            if (result != null) {
                ImageHolder.bitmap = result;
            }
            Intent returnIntent = new Intent();
            returnIntent.putExtra("MESSAGE", "done");
            setResult(result != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, returnIntent);
            finish();
        }
    }

    public Dialog internetDialog;

    /**
     * Non-cancellable offline dialog; FLAG_NOT_FOCUSABLE is set before show and cleared after it,
     * so the window takes focus only once it is showing.
     */
    public void noInternetDialog() {
        internetDialog = new Dialog(DripLayout.this, R.style.ThemeWithCorners);
        internetDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        internetDialog.getWindow().getDecorView().setSystemUiVisibility(5894);

        internetDialog.setContentView(R.layout.dialog_no_internet);
        internetDialog.setCancelable(false);

        WindowManager.LayoutParams params = null;
        if (internetDialog.getWindow() != null) {
            params = internetDialog.getWindow().getAttributes();
            // The animation style is set on the window's own attributes object and not applied
            // again.
            params.windowAnimations = R.style.DialogAnimationTransition;
        }
        final TextView retryButton = internetDialog.findViewById(R.id.btnRetry);

        NoInternetHelper.setupRetryButton(DripLayout.this,retryButton);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Waits 1500 ms before checking: if connected, the dialog closes and the button
                // hides; if not, the button stays visible for another try.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ConnectivityReceiver.isConnected()) {
                            internetDialog.dismiss();
                            retryButton.setVisibility(View.GONE);
                        } else {
                            retryButton.setVisibility(View.VISIBLE);
                        }
                    }
                }, 1500);
            }
        });

        internetDialog.show();
        internetDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match, and a null resultBmp leaves the current
        // cutout in place.
        if (resultCode == Activity.RESULT_OK && requestCode == 1024) {

            if (resultBmp != null) {
                cutBitmap = resultBmp;
                dripViewImage.setImageBitmap(cutBitmap);
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Unlocked styles are forgotten only on back press, and the list is cleared after super
        // has run.
        super.onBackPressed();
        tempPremiumDripList.clear();
    }

    @Override
    public void onColorSelected(ColorAdapter.ColorItem item) {

        // Tinting always starts from the white mainBitmap, so picking red and then blue gives pure
        // blue.
        bitmapColor = ImageUtils.tintBitmap(mainBitmap, item.color);

        dripViewColor.setImageBitmap(bitmapColor);
        frameLayoutBackground.setBackgroundColor(item.color);
        dripViewColor.setBackgroundColor(item.color);

        // The same colour also serves as a colour filter on the style overlay.
        dripViewStyle.setColorFilter(item.color);


    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        try {
            if (!isConnected) {
                // Opens a dialog only when none is showing, so repeated disconnect events do not
                // stack dialogs.
                if (internetDialog == null || !internetDialog.isShowing()) {
                    noInternetDialog();
                }
            } else {
                // Dismissing is skipped while the activity is finishing; any exception in either
                // branch is only printed.
                if (internetDialog != null && internetDialog.isShowing() && !isFinishing()) {
                    internetDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * CutOutTask receives progressBar along with the activity, and its listener sets the new
     * cutout.
     */
    public void setStartDrip() {
        CutOutTask dripProcessTask = new CutOutTask(new CutOutListener() {
            @Override
            public void onBitmapReady(Bitmap bitmap, Bitmap mask, int cutOutWidth, int cutOutHeight) {
                selectedBitmap.getWidth();
                selectedBitmap.getHeight();
                try {


                    int width = selectedBitmap.getWidth(), height = selectedBitmap.getHeight();
                    selectedBitmap.getPixels(new int[width * height], 0, width, 0, 0, width, height);
                    int[] pixels = new int[width * height];

                    Bitmap emptyBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);


                    emptyBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                    // The masked result's size only decides the target size: cutBitmap is then
                    // replaced by the task's bitmap, scaled to that width and height.
                    cutBitmap = ImageUtils.applyMask(selectedBitmap,
                            emptyBitmap, width, height);

                    // Scaled with filtering off, so pixels are copied without smoothing.
                    Bitmap finalResultBmp = Bitmap.createScaledBitmap(bitmap, cutBitmap.getWidth(),
                            cutBitmap.getHeight(), false);
                    cutBitmap = finalResultBmp;

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // View changes are posted to the UI thread, since views may only be touched there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null dominant swatch means Palette found no colour to report; the user
                        // sees a toast, but the cutout is still shown.
                        if (Palette.from(cutBitmap).generate().getDominantSwatch() == null) {
                            Toast.makeText(DripLayout.this, getString(R.string.txt_not_detect_human), Toast.LENGTH_SHORT).show();
                        }
                        dripViewImage.setImageBitmap(cutBitmap);
                    }
                });

            }
        }, DripLayout.this, progressBar);

        dripProcessTask.execute();
    }

    @Override
    public void onResume() {

        super.onResume();

    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration in onCreate.
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }
}
