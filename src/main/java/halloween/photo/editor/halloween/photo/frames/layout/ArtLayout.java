/*
 * Lets the user place a cut-out of a photo between a front and a back art layer, tint and zoom
 * those layers, change the background color and save the result. setFaceBitmap must supply the
 * photo first. After layout, initBitmap resizes it, loads the first art pair with Glide and starts
 * CutOutTask, whose callback fills dripViewImage. Picking another art builds URLs and cache names
 * from its list entry, then either decodes cached .webp files or downloads front then back;
 * progressBar visibility acts as a busy flag that blocks saves and new picks. Saving shows an
 * interstitial, then CaptureTask draws frameLayoutBackground into ImageHolder.bitmap and finishes
 * the activity.
 */
package halloween.photo.editor.halloween.photo.frames.layout;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import ads.AdsManager;

import app.adapters.ArtAdapter;
import app.adapters.BackgroundColorAdapter;
import app.adapters.ColorAdapter;
import ads2.AdConfigLoader;
import app.base.BaseActivity;
import app.editor.callbacks.AppConstants;
import app.editor.callbacks.ImageUtils;
import app.editor.callbacks.UrlConstants;
import app.crash.CrashHandler;
import app.cutout.CutOutListener;
import app.cutout.CutOutTask;
import app.dialogs.ArtUnlockClickListener;
import app.editor.callbacks.DialogDismissListener;
import app.halloween.photo.editor.frames.core.listener.DownloadListener;
import listeners.LayoutClickListener;
import app.editor.network.ConnectivityReceiver;
import app.touch.gesture.MultiTouchListener;
import g.a.a.a.a.a.media.FileDownloadTask;
import g.a.a.a.a.a.media.ImageHolder;
import g.a.a.a.a.a.media.NoInternetHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import androidx.palette.graphics.Palette;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.editor.DripView;
import halloween.photo.editor.halloween.photo.frames.eraser.StickerEraseActivity;
import halloween.photo.editor.halloween.photo.frames.widget.DripFrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ArtLayout extends BaseActivity implements LayoutClickListener, ColorAdapter.ColorListener, BackgroundColorAdapter.ArtColorListener, ConnectivityReceiver.NetworkListener {
    /**
     * Source photo stored by setFaceBitmap; initBitmap does nothing while it is null.
     */
    private static Bitmap faceBitmap;
    /**
     * Static slot read by onActivityResult for request 1024; this class never assigns it, and a
     * null value makes that result be ignored.
     */
    public static Bitmap resultBitmap;
    public ArtAdapter artAdapter;
    /**
     * Never reassigned in this class; onArtColorSelected hands it to dripViewBackground with each
     * color pick.
     */
    private Bitmap bitmapColorBack = null;
    /**
     * Current person cut-out: set by CutOutCallback, replaced by the eraser result in
     * onActivityResult, and passed to StickerEraseActivity through a static field.
     */
    private Bitmap cutBitmap;
    public DripView dripViewBack;
    private DripView dripViewBackground;
    public DripView dripViewFront;
    private DripView dripViewImage;
    private DripFrameLayout frameLayoutBackground;
    private boolean isFirst = true;
    public Dialog internetDialog;
    private LinearLayout linearLayoutBg;
    private LinearLayout linearLayoutStyle;
    public LinearLayout linear_ad;
    public int count = 0;
    public ProgressBar progressBar;
    public RecyclerView recyclerViewBack;
    public RecyclerView recyclerViewFront;
    private RecyclerView recyclerViewStyle;
    public SeekBar seekBarZoom;
    /**
     * faceBitmap resized by initBitmap; its width and height size the pixel buffers in
     * onBitmapReady.
     */
    private Bitmap selectedBitmap;
    public ShimmerFrameLayout shimmerBanner;
    /**
     * Art positions above 3 that onLayoutListClick treats as unlocked; this class only reads it
     * and clears it in onBackPressed, so unlocks last until the user leaves.
     */
    public static List<Integer> tempPremiumArtList = new ArrayList();
    /**
     * Filled in onCreate from UrlConstants.artCount down to 1, so index 0 holds the
     * highest-numbered art and is the pair initBitmap loads first.
     */
    public ArrayList<String> artEffectList = new ArrayList<>();
    private ConnectivityReceiver connectivityReceiver;

    /**
     * Zoom maps progress to scale 1 + progress/50, e.g. 0 gives 1.0 and 25 gives 1.5; front and
     * back get the same scale so the two layers stay aligned, while the cut-out is not scaled.
     */
    class ZoomSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        ZoomSeekBarListener() {
        }

        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            float f = progress / 50.0f;
            float scale = f + 1.0f;
            ArtLayout.this.dripViewBack.setScaleX(scale);
            ArtLayout.this.dripViewFront.setScaleX(scale);
            ArtLayout.this.dripViewBack.setScaleY(scale);
            ArtLayout.this.dripViewFront.setScaleY(scale);
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Routes through onBackPressed so the premium unlock list is cleared the same way as with the
     * system back button.
     */
    class CloseClickListener implements View.OnClickListener {
        CloseClickListener() {
        }

        public void onClick(View view) {
            ArtLayout.this.onBackPressed();
        }
    }

    class SaveClickListener implements View.OnClickListener {
        SaveClickListener() {
        }

        public void onClick(View view) {
            // The progress bar is visible during art downloads and capture, so a save is refused
            // until that work ends.
            if (ArtLayout.this.progressBar.getVisibility() == View.VISIBLE) {
                Toast.makeText(ArtLayout.this, "Please wait while loading", Toast.LENGTH_SHORT).show();
                return;
            }
            // Capture starts only from the closed callback, after the next interstitial is queued
            // with loadInterstitialAd.
            AdsManager.showInterstitialAd(ArtLayout.this, AdConfigLoader.showInterstitialArt, app.config.RemoteConfig.getBoolean("showLoaderInAds", false), R.layout.ad_loader_dialog, app.config.RemoteConfig.getInt("adsLoaderTime", 1500), new AdsManager.InterstitialCallback() {
                @Override
                public void onInterstitialClosed() {
                    AdsManager.loadInterstitialAd(ArtLayout.this, AdConfigLoader.interstitialId1, AdConfigLoader.interstitialId2, AdConfigLoader.interstitialId3, AdConfigLoader.interstitialTimer);
                    // Showing the bar before starting CaptureTask makes a second save tap hit the
                    // busy check above.
                    ArtLayout.this.progressBar.setVisibility(View.VISIBLE);
                    new CaptureTask().execute(new String[0]);
                }
            });
        }
    }

    /**
     * Shows an interstitial, then opens the eraser screen on the current cut-out with request code
     * 1024, the code onActivityResult matches.
     */
    class EraserClickListener implements View.OnClickListener {

        class EraserAdCallback implements AdsManager.InterstitialCallback {
            EraserAdCallback() {
            }

            public void onInterstitialClosed() {
                AdsManager.loadInterstitialAd(ArtLayout.this, AdConfigLoader.interstitialId1, AdConfigLoader.interstitialId2, AdConfigLoader.interstitialId3, AdConfigLoader.interstitialTimer);
                // The bitmap is passed through a static field, not the Intent; it is still null if
                // the cut-out callback has not run yet.
                StickerEraseActivity.inputBitmap = ArtLayout.this.cutBitmap;
                Intent intent = new Intent(ArtLayout.this, StickerEraseActivity.class);
                intent.putExtra("openFrom", "openFromArt");
                ArtLayout.this.startActivityForResult(intent, 1024);
            }
        }

        EraserClickListener() {
        }

        public void onClick(View view) {
            AdsManager.showInterstitialAd(ArtLayout.this, AdConfigLoader.showInterstitialArt, app.config.RemoteConfig.getBoolean("showLoaderInAds", false), R.layout.ad_loader_dialog, app.config.RemoteConfig.getInt("adsLoaderTime", 1500), new EraserAdCallback());
        }
    }

    // Runs after the front image is downloaded: downloads the back image, then shows both
    class FrontDownloadListener implements DownloadListener {
        /**
         * Fields captured at construction so the nested back download can reach the same views,
         * names and progress bar.
         */
        final String backUrl;
        final DripView backView;
        final DripView frontView;
        final String frontName;
        final String backName;
        final ProgressBar progress;

        FrontDownloadListener(String frontName, String backUrl, String backName, DripView frontView, DripView backView, ProgressBar progress) {
            this.frontName = frontName;
            this.backUrl = backUrl;
            this.backName = backName;
            this.frontView = frontView;
            this.backView = backView;
            this.progress = progress;
        }

        /**
         * Called once the front file is downloaded; it starts a second FileDownloadTask for the
         * back URL and updates both layers only after that one completes.
         */
        public void onDownloadComplete() {
            new FileDownloadTask(ArtLayout.this, this.frontName, new DownloadListener() {
                public void onDownloadComplete() {
                    // The bar is hidden before the file check, so the busy flag is released even
                    // when a file is missing and the layers keep their previous images.
                    FrontDownloadListener.this.progress.setVisibility(View.GONE);
                    // Same directory, name and ".webp" scheme that
                    // checkFileExistOrDownloadAndSetDownloadFileTwo checks, so a later pick of
                    // this art reads these files instead of downloading.
                    File frontFile = new File(new StringBuilder(String.valueOf(AppConstants.getDownloadDir(ArtLayout.this))).append(FrontDownloadListener.this.frontName).append(".webp").toString());
                    File backFile = new File(new StringBuilder(String.valueOf(AppConstants.getDownloadDir(ArtLayout.this))).append(FrontDownloadListener.this.backName).append(".webp").toString());
                    if (frontFile.exists() && backFile.exists()) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        Bitmap frontBitmap = BitmapFactory.decodeFile(frontFile.getAbsolutePath(), options);
                        Bitmap backBitmap = BitmapFactory.decodeFile(backFile.getAbsolutePath(), options);
                        FrontDownloadListener.this.frontView.setImageBitmap(frontBitmap);
                        FrontDownloadListener.this.backView.setImageBitmap(backBitmap);
                    }
                }
            }).execute(new String[]{this.backUrl});
        }
    }

    /**
     * Re-checks connectivity: when connected it dismisses the no-internet dialog and hides retry,
     * otherwise it shows the retry button again.
     */
    class RetryCheckRunnable implements Runnable {
        private final TextView retryButton;

        RetryCheckRunnable(TextView retryButton) {
            this.retryButton = retryButton;
        }

        public void run() {
            if (ConnectivityReceiver.isConnected()) {
                ArtLayout.this.internetDialog.dismiss();
                retryButton.setVisibility(View.GONE);
                return;
            }
            retryButton.setVisibility(View.VISIBLE);
        }
    }

    class RetryClickListener implements View.OnClickListener {
        private final TextView retryButton;

        RetryClickListener(TextView retryButton) {
            this.retryButton = retryButton;
        }

        public void onClick(View view) {
            // The check runs 1500 ms after the tap, on a Handler bound to the thread that handles
            // the click.
            new Handler().postDelayed(new RetryCheckRunnable(retryButton), 1500);
        }
    }

    /**
     * Receives the CutOutTask result; the view update is posted with runOnUiThread, so
     * onBitmapReady may run off the main thread.
     */
    class CutOutCallback implements CutOutListener {

        class ShowCutOutRunnable implements Runnable {
            ShowCutOutRunnable() {
            }

            public void run() {
                // A cut-out with no dominant swatch is taken as no person detected; the toast only
                // warns, and the bitmap is still shown.
                if (Palette.from(ArtLayout.this.cutBitmap).generate().getDominantSwatch() == null) {
                    Toast.makeText(ArtLayout.this, ArtLayout.this.getString(R.string.txt_not_detect_human), Toast.LENGTH_SHORT).show();
                }
                ArtLayout.this.dripViewImage.setImageBitmap(ArtLayout.this.cutBitmap);
            }
        }

        CutOutCallback() {
        }

        public void onBitmapReady(Bitmap bitmap, Bitmap mask, int cutOutWidth, int cutOutHeight) {
            int width = ArtLayout.this.selectedBitmap.getWidth();
            int height = ArtLayout.this.selectedBitmap.getHeight();
            // Pixel count for the buffers, e.g. a 1024 x 768 photo needs 786432 ints per array.
            int size = width * height;
            try {
                ArtLayout.this.selectedBitmap.getPixels(new int[size], 0, width, 0, 0, width, height);
                // A fresh int array is all zeros, so emptyBitmap is a fully transparent image the
                // size of the photo, which applyMask receives as its mask.
                int[] pixels = new int[size];
                Bitmap emptyBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                emptyBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                ArtLayout.this.cutBitmap = ImageUtils.applyMask(ArtLayout.this.selectedBitmap, emptyBitmap, width, height);
                // The kept cutBitmap is the task's bitmap rescaled to the width and height of
                // applyMask's output, overwriting that output.
                ArtLayout.this.cutBitmap = Bitmap.createScaledBitmap(bitmap, ArtLayout.this.cutBitmap.getWidth(), ArtLayout.this.cutBitmap.getHeight(), false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ArtLayout.this.runOnUiThread(new ShowCutOutRunnable());
        }
    }

    /**
     * Captures the editing frame as a bitmap and returns it to the caller through ImageHolder and
     * the activity result.
     */
    public class CaptureTask extends AsyncTask<String, Void, Bitmap> {
        Bitmap bitmap;

        // The capture is drawn here, on the main thread, since views may only be drawn there.
        public void onPreExecute() {
            super.onPreExecute();
            ArtLayout.this.frameLayoutBackground.setDrawingCacheEnabled(true);
            try {
                View view = ArtLayout.this.frameLayoutBackground;
                // The bitmap takes the view's current size. A zero width or height makes
                // createBitmap throw, and the catch then leaves it null.
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
            } catch (Exception e) {
                bitmap = null;
            } finally {
                ArtLayout.this.frameLayoutBackground.setDrawingCacheEnabled(false);
            }
        }

        /**
         * No background work: it only forwards the bitmap already captured in onPreExecute to
         * onPostExecute.
         */
        public Bitmap doInBackground(String... params) {
            return bitmap;
        }

        public void onPostExecute(Bitmap result) {
            // The activity finishes with RESULT_CANCELED when capture returned null, so nothing is
            // saved. In that case ImageHolder.bitmap keeps whatever it held before.
            super.onPostExecute(result);
            ArtLayout.this.progressBar.setVisibility(View.GONE);
            if (result != null) {
                ImageHolder.bitmap = result;
            }
            Intent intent = new Intent();
            intent.putExtra("MESSAGE", "done");
            ArtLayout.this.setResult(result != null ? RESULT_OK : RESULT_CANCELED, intent);
            ArtLayout.this.finish();
        }
    }

    /**
     * The chosen color is set behind the background view, and bitmapColorBack becomes its image.
     */
    public void onArtColorSelected(BackgroundColorAdapter.ColorItem item) {
        this.dripViewBackground.setBackgroundColor(item.color);
        this.dripViewBackground.setImageBitmap(this.bitmapColorBack);
    }

    /**
     * Clears the unlocked premium positions as the screen closes, so each visit starts with them
     * locked.
     */
    public void onBackPressed() {
        super.onBackPressed();
        tempPremiumArtList.clear();
    }

    /**
     * The same color filter tints both art layers so front and back match.
     */
    public void onColorSelected(ColorAdapter.ColorItem item) {
        this.dripViewFront.setColorFilter(item.color);
        this.dripViewBack.setColorFilter(item.color);
    }

    /**
     * Finds views, wires listeners and adapters, registers the connectivity receiver, and posts
     * initBitmap so the photo work starts after onCreate returns.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.layout_art);
        // Replaces the default uncaught-exception handler for every thread in the process, not
        // only this screen.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        this.dripViewFront = findViewById(R.id.dripViewFront);
        this.dripViewBack = findViewById(R.id.dripViewBack);
        this.dripViewImage = findViewById(R.id.dripViewImage);
        this.dripViewBackground = findViewById(R.id.dripViewBackground);
        this.frameLayoutBackground = findViewById(R.id.frameLayoutBackground);
        this.seekBarZoom = findViewById(R.id.seekbarZoom);
        this.linearLayoutStyle = findViewById(R.id.linearLayoutStyle);
        this.linearLayoutStyle.setVisibility(View.VISIBLE);
        this.linearLayoutBg = findViewById(R.id.linearLayoutBg);
        this.linearLayoutBg.setVisibility(View.GONE);
        // Registered here and unregistered in onDestroy; the receiver calls back into
        // onNetworkConnectionChanged.
        registerReceiver(this.connectivityReceiver = new ConnectivityReceiver(this), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        this.linear_ad = findViewById(R.id.linear_ad);
        this.shimmerBanner = findViewById(R.id.shimmerBanner);
        this.progressBar = findViewById(R.id.crop_progress_bar);
        AdsManager.loadBannerAd(this, this.linear_ad, this.shimmerBanner, AdConfigLoader.bannerId1, AdConfigLoader.bannerId2, AdConfigLoader.bannerId3, AdConfigLoader.showBannerArt, com.google.android.gms.ads.AdSize.BANNER, null);
        this.dripViewImage.setOnTouchListenerCustom(new MultiTouchListener());
        this.seekBarZoom.setOnSeekBarChangeListener(new ZoomSeekBarListener());
        findViewById(R.id.imageViewCloseDrip).setOnClickListener(new CloseClickListener());
        findViewById(R.id.imageViewSaveDrip).setOnClickListener(new SaveClickListener());
        findViewById(R.id.image_view_eraser).setOnClickListener(new EraserClickListener());
        findViewById(R.id.relativeLayoutStyle).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ArtLayout.this.linearLayoutStyle.setVisibility(View.VISIBLE);
                ArtLayout.this.linearLayoutBg.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.relativeLayoutBackground).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ArtLayout.this.linearLayoutStyle.setVisibility(View.GONE);
                ArtLayout.this.linearLayoutBg.setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.relativeLayoutFlip).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                app.ui.FlipHelper.flip(ArtLayout.this.dripViewFront, app.ui.FlipHelper.FlipDirection.HORIZONTAL);
                app.ui.FlipHelper.flip(ArtLayout.this.dripViewBack, app.ui.FlipHelper.FlipDirection.HORIZONTAL);
            }
        });
        // With artCount 3 this yields art_3, art_2, art_1, so list position 0 is the highest
        // number.
        for (int i = UrlConstants.artCount; i >= 1; i--) {
            this.artEffectList.add("art_" + i);
        }
        this.recyclerViewFront = findViewById(R.id.recyclerViewFront);
        this.recyclerViewFront.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.recyclerViewFront.setAdapter(new ColorAdapter(this, this));
        this.recyclerViewFront.setVisibility(View.VISIBLE);
        this.recyclerViewBack = findViewById(R.id.recyclerViewBack);
        this.recyclerViewBack.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.recyclerViewBack.setAdapter(new BackgroundColorAdapter(this, this));
        this.recyclerViewBack.setVisibility(View.VISIBLE);
        this.recyclerViewStyle = findViewById(R.id.recyclerViewStyle);
        this.recyclerViewStyle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Must follow the loop above and the recyclerViewStyle lookup, since setArtList copies
        // artEffectList into the adapter it attaches there.
        setArtList();
        // Posting to dripViewImage defers initBitmap until the main thread processes this message,
        // after onCreate returns.
        this.dripViewImage.post(new Runnable() {
            public void run() {
                ArtLayout.this.initBitmap();
            }
        });
    }

    /**
     * Positions 0 to 3 load straight away; higher positions load only if in tempPremiumArtList,
     * otherwise the unlock dialog opens. For entry art_7 the front URL is domainUrl +
     * "/HalloweenData/art/front/art_7_front.webp" and the cache names are art_7_front and
     * art_7_back.
     */
    public void onLayoutListClick(View view, int position, ImageView imageView) {

        if (position > 3) {
            if (tempPremiumArtList.size() == 0 || !tempPremiumArtList.contains(Integer.valueOf(position))) {
                alertDialog(position, imageView);
                return;
            }
            // Same URL and cache name construction as the free branch below.
            StringBuilder frontUrlBuilder = new StringBuilder();
            frontUrlBuilder.append(UrlConstants.domainUrl);
            frontUrlBuilder.append("/HalloweenData");
            frontUrlBuilder.append("/art/front/");
            frontUrlBuilder.append(this.artAdapter.artList.get(position));
            frontUrlBuilder.append("_front.webp");
            String frontUrl = frontUrlBuilder.toString();
            StringBuilder backUrlBuilder = new StringBuilder();
            backUrlBuilder.append(UrlConstants.domainUrl);
            backUrlBuilder.append("/HalloweenData");
            backUrlBuilder.append("/art/back/");
            backUrlBuilder.append(this.artAdapter.artList.get(position));
            backUrlBuilder.append("_back.webp");
            String backUrl = backUrlBuilder.toString();
            StringBuilder frontNameBuilder = new StringBuilder();
            frontNameBuilder.append(this.artAdapter.artList.get(position));
            frontNameBuilder.append("_front");
            String frontName = frontNameBuilder.toString();
            StringBuilder backNameBuilder = new StringBuilder();
            backNameBuilder.append(this.artAdapter.artList.get(position));
            backNameBuilder.append("_back");
            checkFileExistOrDownloadAndSetDownloadFileTwo(frontUrl, backUrl, frontName, backNameBuilder.toString(), this.dripViewFront, this.dripViewBack, this.progressBar);
            return;
        }
        StringBuilder frontUrlBuilder = new StringBuilder();
        frontUrlBuilder.append(UrlConstants.domainUrl);
        frontUrlBuilder.append("/HalloweenData");
        frontUrlBuilder.append("/art/front/");
        frontUrlBuilder.append(this.artAdapter.artList.get(position));
        frontUrlBuilder.append("_front.webp");
        String frontUrl = frontUrlBuilder.toString();
        StringBuilder backUrlBuilder = new StringBuilder();
        backUrlBuilder.append(UrlConstants.domainUrl);
        backUrlBuilder.append("/HalloweenData");
        backUrlBuilder.append("/art/back/");
        backUrlBuilder.append(this.artAdapter.artList.get(position));
        backUrlBuilder.append("_back.webp");
        String backUrl = backUrlBuilder.toString();
        StringBuilder frontNameBuilder = new StringBuilder();
        frontNameBuilder.append(this.artAdapter.artList.get(position));
        frontNameBuilder.append("_front");
        String frontName = frontNameBuilder.toString();
        StringBuilder backNameBuilder = new StringBuilder();
        backNameBuilder.append(this.artAdapter.artList.get(position));
        backNameBuilder.append("_back");
        checkFileExistOrDownloadAndSetDownloadFileTwo(frontUrl, backUrl, frontName, backNameBuilder.toString(), this.dripViewFront, this.dripViewBack, this.progressBar);
    }

    /**
     * Shows the no-internet dialog only if none is showing, and dismisses it on reconnect unless
     * the activity is finishing; exceptions are printed and ignored.
     */
    public void onNetworkConnectionChanged(boolean isConnected) {
        try {
            if (!isConnected) {
                Dialog dialog = this.internetDialog;
                if (dialog == null || !dialog.isShowing()) {
                    noInternetDialog();
                }
            } else {
                Dialog dialog = this.internetDialog;
                if (dialog != null && dialog.isShowing() && !isFinishing()) {
                    this.internetDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onResume() {
        super.onResume();
    }

    public void onDestroy() {
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(this.connectivityReceiver);
        super.onDestroy();
    }

    /**
     * Creates the art adapter, makes this activity its click listener, attaches it to
     * recyclerViewStyle and replaces its list with the contents of artEffectList.
     */
    public void setArtList() {
        this.artAdapter = new ArtAdapter(this);
        this.artAdapter.listener = this;
        this.recyclerViewStyle.setAdapter(this.artAdapter);
        ArtAdapter adapter = this.artAdapter;
        ArrayList<String> list = this.artEffectList;
        adapter.artList.clear();
        adapter.artList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Stores the photo both here and in CutOutTask.source, so the cut-out task works on the same
     * bitmap; it must be called before initBitmap runs or nothing loads.
     */
    public static void setFaceBitmap(Bitmap bitmap) {
        faceBitmap = CutOutTask.source = bitmap;
    }

    /**
     * Resizes the photo with a 1024 x 1024 bound, loads the first art pair with Glide straight
     * from its URLs, bypassing the download cache, then starts the cut-out.
     */
    private void initBitmap() {
        if (faceBitmap != null) {
            this.selectedBitmap = ImageUtils.resizeBitmap(faceBitmap, 1024, 1024);
            RequestManager frontLoader = Glide.with(this);
            StringBuilder frontUrlBuilder = new StringBuilder();
            frontUrlBuilder.append(UrlConstants.domainUrl);
            frontUrlBuilder.append("/HalloweenData");
            frontUrlBuilder.append("/art/front/");
            frontUrlBuilder.append(this.artEffectList.get(0));
            frontUrlBuilder.append("_front.webp");
            frontLoader.load(frontUrlBuilder.toString()).into(this.dripViewFront);
            RequestManager backLoader = Glide.with(this);
            StringBuilder backUrlBuilder = new StringBuilder();
            backUrlBuilder.append(UrlConstants.domainUrl);
            backUrlBuilder.append("/HalloweenData");
            backUrlBuilder.append("/art/back/");
            backUrlBuilder.append(this.artEffectList.get(0));
            backUrlBuilder.append("_back.webp");
            backLoader.load(backUrlBuilder.toString()).into(this.dripViewBack);
            setStartArt();
        }
    }

    /**
     * The CutOutCallback result fills dripViewImage and cutBitmap.
     */
    public void setStartArt() {
        new CutOutTask(new CutOutCallback(), this, this.progressBar).execute(new Void[0]);
    }

    /**
     * Unlock prompt for a locked art; it cannot be cancelled by back or outside taps, so only the
     * cancel icon or the done button closes it.
     */
    public void alertDialog(int position, ImageView imageView) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.video_ad_dilog);
        // Width is 95% of the screen, e.g. 1080 px gives 1026; the height wraps the content.
        dialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.95d), WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        TextView textView = dialog.findViewById(R.id.done);
        ImageView cancelButton = dialog.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new DialogDismissListener(dialog));
        // ArtUnlockClickListener gets the position and thumbnail so it can act on this item.
        textView.setOnClickListener(new ArtUnlockClickListener(this, dialog, position, imageView));
        dialog.show();
    }

    /**
     * Refuses while the progress bar is visible. Otherwise it decodes cached front and back files
     * on the main thread, or shows the bar and downloads front then back through
     * FrontDownloadListener.
     */
    public void checkFileExistOrDownloadAndSetDownloadFileTwo(String frontUrl, String backUrl, final String frontName, final String backName, DripView frontView, DripView backView, ProgressBar progress) {
        if (progress.getVisibility() == View.VISIBLE) {
            Toast.makeText(this, "Please wait", Toast.LENGTH_SHORT).show();
            return;
        }
        final File frontFile = new File(new StringBuilder(String.valueOf(AppConstants.getDownloadDir(this))).append(frontName).append(".webp").toString());
        final File backFile = new File(new StringBuilder(String.valueOf(AppConstants.getDownloadDir(this))).append(backName).append(".webp").toString());
        // Both files must exist; if either is missing, both are downloaded again.
        if (frontFile.exists() && backFile.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap frontBitmap = BitmapFactory.decodeFile(frontFile.getAbsolutePath(), options);
            Bitmap backBitmap = BitmapFactory.decodeFile(backFile.getAbsolutePath(), options);
            frontView.setImageBitmap(frontBitmap);
            backView.setImageBitmap(backBitmap);
        } else {
            progress.setVisibility(View.VISIBLE);
            FrontDownloadListener listener = new FrontDownloadListener(frontName, backUrl, backName, frontView, backView, progress);
            FileDownloadTask fileDownloadTask = new FileDownloadTask(this, frontName, listener);

            fileDownloadTask.execute(new String[]{frontUrl});
        }
    }

    public void noInternetDialog() {
        // Each call builds a new dialog and stores it in internetDialog, the one that
        // onNetworkConnectionChanged and RetryCheckRunnable dismiss.
        this.internetDialog = new Dialog(this, R.style.ThemeWithCorners);
        // The window is not focusable while show() runs; focus is restored right after show so the
        // dialog can take input.
        this.internetDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        this.internetDialog.getWindow().getDecorView().setSystemUiVisibility(5894);
        this.internetDialog.setContentView(R.layout.dialog_no_internet);
        this.internetDialog.setCancelable(false);
        if (this.internetDialog.getWindow() != null) {
            this.internetDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationTransition;
        }
        final TextView textView = this.internetDialog.findViewById(R.id.btnRetry);
        // The helper prepares the retry button first; the click listener set next runs the delayed
        // connectivity check.
        NoInternetHelper.setupRetryButton(this, textView);
        textView.setOnClickListener(new RetryClickListener(textView));
        this.internetDialog.show();
        this.internetDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Takes the erased cut-out only for request 1024 with RESULT_OK and a non-null resultBitmap;
     * otherwise the current cut-out stays.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK && requestCode == 1024 && resultBitmap != null) {
            this.cutBitmap = resultBitmap;
            this.dripViewImage.setImageBitmap(resultBitmap);
        }
    }
}
