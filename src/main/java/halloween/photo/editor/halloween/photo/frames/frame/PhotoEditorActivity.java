/*
 * Runs the photo editor screen in PHOTO_EDITOR, PHOTO_COLLAGE or PHOTO_FRAME mode, as read from
 * the launching intent's extras. onCreate reads those extras in a load task and sets up the chosen
 * mode; when that task completes, it builds the sticker icons, the tool panels and the filter,
 * scratch, filmy and overlay lists. Edits pass through editBitmap, which setEditBitmap shows via a
 * task posted to AppHelper's handler, or through frameBitmap, which setFrameBitmap sizes directly.
 * Both also size the zoom layout and the sticker view, and the preview-refresh methods centre-crop
 * layer bitmaps to that size. Background tasks register in runningTasks so onDestroy can cancel
 * them, and the results of other screens return through onActivityResult by request code. isSaved
 * tracks unsaved work, and the back key closes open panels one at a time before it offers to save.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import com.google.android.gms.ads.AdSize;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.technozer.framemasking.MainActivity;

import androidx.appcompat.app.AlertDialog;

import app.config.RemoteConfig;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import ads.AdsManager;
import ads.log.AdLog;
import app.animation.drawable.AppUtils;
import app.editor.callbacks.AdLoaderCallback;
import app.editor.callbacks.AppConstants;
import app.editor.callbacks.AppHelper;
import app.editor.callbacks.BackgroundListener;
import app.editor.callbacks.BitmapSaveTask;
import app.editor.callbacks.BorderCallback;
import app.editor.callbacks.CallbackTask;
import app.editor.callbacks.CloseIconListener;
import app.editor.callbacks.CollageApplyTask;
import app.editor.callbacks.CollageBitmapTask;
import app.editor.callbacks.ScreenSize;
import app.editor.callbacks.CollageSaveTask;
import app.editor.callbacks.CustomTypefaceSpan;
import app.editor.callbacks.DownloadCallback;
import app.editor.callbacks.DrawableSticker;
import app.editor.callbacks.EditorMode;
import app.editor.callbacks.EffectType;
import app.editor.callbacks.FilmyListener;
import app.editor.callbacks.FilterImageLoadListener;
import app.editor.callbacks.FilterListener;
import app.editor.callbacks.FlipIconListener;
import app.editor.callbacks.FrameCategoryAdapter;
import app.editor.callbacks.FrameListListener;
import app.editor.callbacks.FrameListLoader;
import app.editor.callbacks.FullScreenActivity;
import app.editor.callbacks.ImageItem;
import app.editor.callbacks.ImageCallback;
import app.editor.callbacks.ImagePickerConfig;
import app.editor.callbacks.MovableStickerView;
import app.editor.callbacks.ImageUtils;
import app.editor.callbacks.InputTextCallback;
import app.editor.callbacks.CanvasSize;
import app.editor.callbacks.LayoutListListener;
import app.editor.callbacks.LoadCallback;
import app.editor.callbacks.LoadingStateRunnable;
import app.editor.callbacks.ActivityHolder;
import app.editor.callbacks.EditorTab;
import app.editor.callbacks.PhotoEditorType;
import app.editor.callbacks.PhotoLoadCallback;
import app.editor.callbacks.ProgressStateRunnable;
import app.editor.callbacks.ImageSaveCallback;
import app.editor.callbacks.ItemAddListener;
import app.editor.callbacks.SaveConfirmDialog;
import app.editor.callbacks.FilterSaveCallback;
import app.editor.callbacks.ItemAddListenerImpl;
import app.editor.callbacks.MediaSource;
import app.editor.callbacks.ScratchListener;
import app.editor.callbacks.DownloadDialogTask;
import app.editor.callbacks.FontLoadingTask;
import app.editor.callbacks.Sticker;
import app.editor.callbacks.StickerGestureHandler;
import app.editor.callbacks.StickerToolsVisibilityTask;
import app.editor.callbacks.StickerType;
import app.editor.callbacks.Task;
import app.editor.callbacks.TaskRegistrar;
import app.editor.callbacks.TaskResultCallback;
import app.editor.callbacks.TextInfo;
import app.editor.callbacks.TextSticker;
import app.editor.callbacks.ToolsBottomListener;
import app.editor.callbacks.ToolsMasterListener;
import app.editor.callbacks.ToolsStickerListener;
import app.editor.callbacks.ToolsTopListener;
import app.editor.callbacks.ImageTransform;
import app.editor.callbacks.ZoomListener;
import ads2.AdConfigLoader;
import app.editor.network.ConnectivityReceiver;
import g.a.a.a.a.a.media.NoInternetHelper;
import app.ui.WindowUtils;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.layout.BlurLayout;
import halloween.photo.editor.halloween.photo.frames.activities.PhotoShareActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One activity serves as the listener for tool panels, lists, stickers, collage events and the
 * connectivity receiver. The helper objects built here receive this activity; ListFrame, for
 * example, calls back through frame.activity. Because the fields below are public, they are state
 * shared with those helpers, not private to this class.
 */
public class PhotoEditorActivity extends FullScreenActivity implements ToolsBottomListener, ToolsTopListener,
        ToolsMasterListener, ToolsStickerListener, FilterListener, ActivityHolder, ScratchListener, FilmyListener,
        FrameListListener, BackgroundListener, BorderCallback, LayoutListListener, MovableStickerView.StickerListener,
        TextSticker.Listener, View.OnClickListener, ConnectivityReceiver.NetworkListener {
    /**
     * Static, so it holds the scroll view found by the most recently created editor. The touch
     * listener on the root sticker layout turns scrolling back on through this field.
     */
    public static LockableScrollView lockScrollView;
    /**
     * Read from the "IS_SORT_TAB" extra. When true, the master bottom bar shows the icon and title
     * that match firstTabName, and the sticker picker intent carries firstTabName as its first
     * tab.
     */
    public boolean isSortTab;
    /**
     * Registered in onCreate for connectivity broadcasts and unregistered at the start of
     * onDestroy. Its changes arrive in onNetworkConnectionChanged.
     */
    private ConnectivityReceiver connectivityReceiver;
    /**
     * Tool panels. listFilter, listScratch, listFilmy and listOverlay are created when the
     * start-up load completes; listLayout and listBackground are created only in collage mode;
     * listFrame is not assigned in this class. Any of them may be null, so onBackPressed,
     * onDestroy and the preview methods check before use.
     */
    public ListBackground listBackground;
    public ListFilter listFilter;
    public ListOverlay listOverlay;
    public ListScratch listScratch;
    public ListFilmy listFilmy;
    public ListFrame listFrame;
    public ListLayout listLayout;
    /**
     * Created by noInternetDialog on the first loss of connection and reused to decide whether a
     * dialog is already showing. Stays null until connectivity drops once.
     */
    public Dialog dialogNoInternet;
    public LinearLayout linearAd;
    public ShimmerFrameLayout shimmerViewContainer;
    /**
     * Non-cancellable loader dialog with a transparent window, shown while the rewarded ad
     * requested from showAddMoreDialog loads.
     */
    public Dialog adLoaderDialog;
    /**
     * Path of the photo being edited. loadImage with resize repoints it to the temp file
     * "photo_main.jpg", and the blur, crop and filter results replace it. applyEffect hands it on
     * unchanged when the bitmap has not been rotated or flipped since loading.
     */
    public String editorImagePath;
    /**
     * Frame file path from the extras. In frame mode a picker result (request 101) overwrites it
     * with the picked photo's path, which is why originalFramePath keeps a separate copy.
     */
    public String framePath;
    public String frameFolderName;
    public String frameNumber;
    /**
     * Image paths picked for a collage, also passed to setupCollage in frame mode. A list of
     * exactly one path makes the collage use that photo as its background, hide the corner control
     * and allow the size seek bar up to 200.
     */
    public ArrayList<String> pickedImagePaths;
    /**
     * Border scale saved by saveImage while the collage root is captured. Only the X scale is
     * zeroed and then restored; the Y value is read but never changed.
     */
    public float borderScaleX;
    public float borderScaleY;
    /**
     * Lottie hand animation in the first-run hint; it plays on repeat until the hint button hides
     * the layout.
     */
    @BindView(R.id.anim_hint)
    public LottieAnimationView anim_hint;
    /**
     * Non-null only in collage mode. The start-up load's onComplete uses it as the collage-mode
     * test before it removes the frame view and sizes a square canvas.
     */
    public CollageCallback collageCallback;
    /**
     * Load tasks report themselves here through TaskCollector or a TaskResultCallback. onDestroy
     * cancels each one and clears the list, so the list must exist before any task starts, as
     * onCreate ensures.
     */
    public ArrayList<CallbackTask> runningTasks;
    public ToolsBottom toolsBottom;
    public ToolsMasterBottom toolsMasterBottom;
    /**
     * In collage mode the start-up onComplete removes this view from rootCollage and sets the
     * field to null.
     */
    @BindView(R.id.frameView)
    public FrameView frameView;
    public ToolsSticker toolsSticker;
    public ToolsTop toolsTop;
    /**
     * First-run hint layout. It appears only while RemoteConfig "ISSHOW" is still true, and
     * onCreate sets that flag false the first time it shows.
     */
    @BindView(R.id.hint_ly)
    public LinearLayout hint_ly;
    @BindView(R.id.hint_ly_btn)
    public Button hint_ly_btn;
    /**
     * onCreate sets PHOTO_EDITOR, then the start-up load replaces it with the
     * "BUNDLE_KEY_TYPE_PHOTO_EDITOR" extra. Most methods branch on it to pick sizes and behaviour.
     */
    public PhotoEditorType editorType;
    @BindView(R.id.root_layout_sticker_view)
    public RelativeLayout layoutRootSticker;
    /**
     * Pinch-zoom container. zoomRunnable and resetZoom drive its content view's scale and
     * translation. In collage and frame modes its layout params, set by resizeZoomLayout, are the
     * canvas size that showFilter and the related methods scale layers to.
     */
    @BindView(R.id.layout_zoom_photo)
    public ZoomLayout layoutZoom;
    @BindView(R.id.mainView)
    public FrameLayout mainView;
    /**
     * Collage grid. It is set up in collage mode and also in frame mode with
     * EditorMode.PHOTO_FRAME, and setFrameBitmap rebuilds it whenever the canvas size changes.
     */
    @BindView(R.id.managerCollage)
    public ManagerCollage managerCollage;
    /**
     * Last bitmap decoded by loadPhotoFromPath. applyFrameStyle uses it as the fallback for styles
     * 1 and 2.
     */
    public Bitmap loadedPhotoBitmap;
    /**
     * Capture of rootCollage with the border collapsed, taken by saveImage in collage mode just
     * before the save task starts.
     */
    public Bitmap collageRootBitmap;
    /**
     * Bitmap selected by applyFrameStyle. Style 1 reapplies it, filling it from loadedPhotoBitmap
     * first when it is still null.
     */
    public Bitmap currentFrameBitmap;
    /**
     * The four effect layers drawn over photoMain. Each show method fills its layer from the
     * matching list's full bitmap, and each refresh method fills it from the list's preview
     * bitmap.
     */
    @BindView(R.id.photo_filmy)
    public ScaleImageView photoFilmy;
    @BindView(R.id.photo_filter)
    public ScaleImageView photoFilter;
    @BindView(R.id.photo_main)
    public ScaleImageView photoMain;
    @BindView(R.id.photo_overlay)
    public ScaleImageView photoOverlay;
    @BindView(R.id.photo_scratch)
    public ScaleImageView photoScratch;
    /**
     * Pinch-zoom tutorial overlay. While it is shown, the back key only hides it.
     */
    @BindView(R.id.photo_zoom_tutorial)
    public TutPinchZoomOverlay photoTutZoom;
    public Bitmap collageBorderBitmap;
    /**
     * The frame path exactly as given in the extras, kept so applyFrameStyle styles 2 and 3 can
     * decode the frame again after framePath has been overwritten.
     */
    public String originalFramePath;
    /**
     * Border controls, created in collage mode only. onCreate presets their corner, space and size
     * seek bars from the collage.
     */
    public BorderLayout borderLayout;
    @BindView(R.id.relativeStickerContainer)
    public RelativeLayout relativeStickerContainer;
    @BindView(R.id.root_collage)
    public FrameLayout rootCollage;
    /**
     * Working bitmap in editor mode. setEditBitmap replaces it, rotateOrFlip derives a new one
     * from a copy, and its size sets the layer size in the preview and show methods.
     */
    public Bitmap editBitmap;
    /**
     * Opacity seek bar for stickers. onTouchUp and setStickerSelected set it to the selected
     * sticker's current alpha.
     */
    @BindView(R.id.seekBarAlphaStickerView)
    public SeekBar seekBarAlphaForStickerView;
    @BindView(R.id.sticker_view)
    public StickerView stickerView;
    public Sticker selectedSticker;
    /**
     * The most recently opened text dialog; showInputTextDialog replaces it on each call.
     */
    public DialogInputText dialogInputText;
    @BindView(R.id.viewBackgroundCollage)
    public RelativeLayout viewBackgroundCollage;
    /**
     * Last non-null bitmap passed to setFrameBitmap, which is also the bitmap shown in frameView.
     */
    public Bitmap frameBitmap;
    /**
     * Watermark image. The with-watermark save choice shows it, and openShareScreen hides it once
     * the saved image is handed to the share screen.
     */
    @BindView(R.id.watermark_img)
    public ImageView watermark;
    /**
     * Background for a one-photo collage. The start-up onBackground decodes it and scales it to
     * fit a half-screen-width square; onComplete applies it and sets the field back to null.
     */
    public Bitmap collageBackgroundBitmap = null;
    /**
     * First sticker tab; TATTOO until the "BUNDLE_KEY_FIRST_TAB_NAME" extra replaces it.
     */
    public StickerType firstTabName = StickerType.TATTOO;
    /**
     * Canvas height in frame mode, written by setFrameBitmap together with frameWidth. It stays 0
     * until a frame has been applied, and the frame-mode previews crop to it.
     */
    public int frameHeight = 0;
    /**
     * Index of the collage layout: -1 until onCreate sets it from the mode, the extras or
     * FrameCategoryAdapter. loadPhotoFromPath compares it with the adapter's value to decide what
     * to rebuild.
     */
    public int imageIndex = -1;
    /**
     * Built on the first openStickerPicker call and reused afterwards. Only the page-index extra
     * is refreshed on later calls.
     */
    public Intent stickerIntent = null;
    /**
     * Set by rotateOrFlip and cleared whenever a new image loads. While false, applyEffect for
     * EFFECT passes editorImagePath on without writing a new file.
     */
    public boolean isBitmapModified = false;
    /**
     * Gate for loadPhotoFromPath, which does nothing while this is false. downloadImage sets it
     * false when a download starts.
     */
    public boolean canLoadPhoto = true;
    /**
     * When true, the next picker result (request 101) in collage mode adds a photo instead of
     * replacing the selected item. onActivityResult clears it on every result, including a
     * cancelled one.
     */
    public boolean isAddingCollagePhoto = false;
    /**
     * True while there is no unsaved work. Edits set it false and openShareScreen sets it true
     * again; onBackPressed reads it to choose between finishing and asking to save.
     */
    public boolean isSaved = true;
    /**
     * new Handler() binds to the looper of the thread that constructs the activity.
     * scheduleZoomStep posts zoomRunnable through it.
     */
    public Handler zoomHandler = new Handler();
    /**
     * Set by onDoubleTap and cleared in onTextInput. While true, showInputTextDialog fills the
     * dialog from the sticker being edited instead of resetting it.
     */
    public boolean isEditingText = false;
    // Steps the zoom scale towards 8x or back to 1x and reschedules itself
    public Runnable zoomRunnable = new Runnable() {
        @Override
        public void run() {
            PhotoEditorActivity activity = PhotoEditorActivity.this;
            // Each tick moves the scale by 0.05 and ticks come every 30 ms. Zooming from 1.0 to
            // 8.0 therefore takes 140 ticks, about 4.2 seconds.
            activity.scaleStep = activity.zoomDirection == 1 ? 0.05F : -0.05F;
            View contentView = activity.layoutZoom.getContentView();
            float scaleX = contentView.getScaleX();
            float scaleY = contentView.getScaleY();
            float limit;
            if (activity.zoomDirection == 1) {
                limit = 8.0F;
                // A scale of exactly 8 fails both tests and is only reposted without being
                // changed. Only a scale above 8 reaches the snap to the limit below.
                if (!(scaleX > 8.0F)) {
                    if (scaleX < 8.0F) {
                        float step = activity.scaleStep;
                        float newScale = scaleX + step;
                        activity.currentScale = newScale;
                        contentView.setScaleX(newScale);
                        // Y grows by the same step from its own current value, so any gap between
                        // the X and Y scales is kept.
                        contentView.setScaleY(step + scaleY);
                        activity.layoutZoom.setLastScale(newScale);
                        activity.scheduleZoomStep();
                        return;
                    }
                    activity.scheduleZoomStep();
                    return;
                }
            } else {
                limit = 1.0F;
                // While zooming out, a scale above 1 steps down. A scale at or below 1 is snapped
                // to exactly 1, so 1.03 becomes 0.98 on one tick and 1.0 on the next.
                if (!(scaleX <= 1.0F)) {
                    if (scaleX > 1.0F) {
                        float step = activity.scaleStep;
                        float newScale = scaleX + step;
                        activity.currentScale = newScale;
                        contentView.setScaleX(newScale);
                        contentView.setScaleY(step + scaleY);
                        activity.layoutZoom.setLastScale(newScale);
                        activity.scheduleZoomStep();
                        return;
                    }
                    activity.scheduleZoomStep();
                    return;
                }
            }
            // At or past the limit, X and Y snap to the limit. The runnable still reposts itself
            // every 30 ms even here.
            activity.currentScale = limit;
            contentView.setScaleX(limit);
            contentView.setScaleY(limit);
            activity.layoutZoom.setLastScale(limit);
            activity.scheduleZoomStep();
        }
    };
    /**
     * A no-op operation listener; onComplete installs it on the sticker view.
     */
    public StickerView.OperationListener stickerOperationListener = new NoOpStickerListener();
    /**
     * Last scale set by zoomRunnable. rotateOrFlip resets the zoom when this is above 1 and then
     * sets it to 0.
     */
    public float currentScale = 0.0F;
    public float scaleStep = 0.05F;
    public int gridStyle = -1;
    public String currentKey = "";
    /**
     * Path passed to the most recent accepted loadPhotoFromPath call.
     */
    public String lastPhotoPath = "";
    public int frameWidth = 0;
    /**
     * 1 makes zoomRunnable zoom in towards 8; any other value makes it zoom out towards 1.
     */
    public int zoomDirection;

    public PhotoEditorActivity() {
        zoomDirection = 1;
    }

    /**
     * Static helpers that let load callbacks switch the loading and progress state through
     * runOnUiThread, whatever thread they run on.
     */
    public static void setLoadingOnUi(PhotoEditorActivity activity, boolean isLoading) {
        activity.runOnUiThread(new LoadingStateRunnable(activity, isLoading));
    }

    /**
     * The start-up load passes true in editor mode, and false in collage and frame modes, once
     * that mode is set up.
     */
    public static void setProgressOnUi(PhotoEditorActivity activity, boolean showProgress) {
        activity.runOnUiThread(new ProgressStateRunnable(activity, showProgress));
    }

    /**
     * Save-choice dialog. Without the watermark, the user needs a network and a rewarded ad; with
     * the watermark, an interstitial is shown, SaveAfterAdListener saves once it closes, and the
     * watermark view appears.
     */
    public void showAddMoreDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.layout_add_more_dialog);
        // A failure while sizing the window is caught, and the dialog then opens at its default
        // size.
        try {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            Window window = dialog.getWindow();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
            // The dialog is 85 percent of the display width: 918 px on a 1080 px wide display,
            // with the height wrapping its content.
            int displayWidth = displayMetrics.widthPixels;
            int dialogWindowWidth = (int) (displayWidth * 0.85);
            window.setLayout(dialogWindowWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        TextView txtDesc = dialog.findViewById(R.id.video_txtDescription);
        Button btnWithoutWatermark = dialog.findViewById(R.id.withoutwatermark);
        Button btnWithWatermark = dialog.findViewById(R.id.withwatermark);
        txtTitle.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/f1.ttf"));
        txtDesc.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/f1.ttf"));

        dialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnWithoutWatermark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no network, the no-internet dialog opens and this dialog stays open. With a
                // network, the loader appears first and the rewarded ad request follows.
                if (AppHelper.getInstance().isNetworkAvailable(PhotoEditorActivity.this)) {
                    adLoaderDialog = new Dialog(PhotoEditorActivity.this);
                    adLoaderDialog.setContentView(R.layout.ad_loader_dialog);
                    adLoaderDialog.setCancelable(false);
                    adLoaderDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    adLoaderDialog.show();
                    PhotoEditorActivity activity = PhotoEditorActivity.this;
                    // Ad unit ids and the show flag come from AdConfigLoader. AdLoaderCallback
                    // receives this activity so it can act on the result.
                    AdsManager.loadRewardedAd(activity, AdConfigLoader.rewardId1, AdConfigLoader.rewardId2,
                            AdConfigLoader.rewardId3, AdConfigLoader.showRewardFrameSave,
                            new AdLoaderCallback(activity));
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppHelper.showNoInternetDialog(PhotoEditorActivity.this);
                }
            }
        });

        btnWithWatermark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RemoteConfig "showLoaderInAds" (default false) and "adsLoaderTime" (default
                // 1500) control the loader shown around the interstitial.
                AdsManager.showInterstitialAd(PhotoEditorActivity.this, AdConfigLoader.showInterstitialPhotoEditor,
                        RemoteConfig.getBoolean("showLoaderInAds", false), R.layout.ad_loader_dialog, RemoteConfig.getInt("adsLoaderTime", 1500),
                        new SaveAfterAdListener());
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The watermark view is made visible right after the interstitial request, before
                // the save that SaveAfterAdListener triggers.
                watermark.setVisibility(View.VISIBLE);
            }
        });

        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a bitmap as the frame by posting a Task to AppHelper's handler. The Task sets up the
     * collage in PHOTO_FRAME mode and then calls setFrameBitmap. RemoteConfig "is_masking" picks
     * the task: "True" also scales the bitmap for the masking MainActivity, while "False" and any
     * other value run the same plain task. A null bitmap posts nothing.
     */
    public final void applyMaskedBitmap(final Bitmap bitmap) {
        if (bitmap != null) {
            Handler handler;
            Message message;
            if (RemoteConfig.getString("is_masking", "").equals("True")) {
                // The ratio comes from RemoteConfig "ratio" (default "3:4"), and an empty value
                // falls back to "3:4". The value must be two integers separated by ":", or the
                // parsing below throws.
                String ratio = "3:4";
                String savedRatio = RemoteConfig.getString("ratio", "3:4");
                if (savedRatio != null && !savedRatio.equals("")) {
                    ratio = savedRatio;
                }
                int ratioWidth;
                int ratioHeight;
                int areaWidth;
                // The masked area is 810 px wide for 9:16, 821 px for 16:7 and 1080 px otherwise.
                if (ratio.equals("9:16")) {
                    String[] parts = ratio.split(":");
                    ratioWidth = Integer.parseInt(parts[0]);
                    ratioHeight = Integer.parseInt(parts[1]);
                    areaWidth = 810;
                } else if (ratio.equals("16:7")) {
                    String[] parts = ratio.split(":");
                    ratioWidth = Integer.parseInt(parts[0]);
                    ratioHeight = Integer.parseInt(parts[1]);
                    areaWidth = 821;
                } else {
                    String[] parts = ratio.split(":");
                    ratioWidth = Integer.parseInt(parts[0]);
                    ratioHeight = Integer.parseInt(parts[1]);
                    areaWidth = 1080;
                }
                // Integer division runs first, so the height is truncated. 3:4 gives 1080 / 3 * 4
                // = 1440, 9:16 gives 810 / 9 * 16 = 1440, and 16:7 gives 821 / 16 * 7 = 51 * 7 =
                // 357. A ratio width of 0 would divide by zero.
                final int areaHeight = areaWidth / ratioWidth * ratioHeight;
                AppHelper appHelper = AppHelper.getInstance();
                final String selectedRatio = ratio;
                Task maskTask = new Task() {
                    @Override
                    public void execute() {
                        MainActivity maskActivity;
                        Bitmap source;
                        int width;
                        if (selectedRatio.equals("9:16")) {
                            maskActivity = new MainActivity();
                            source = bitmap;
                            width = 810;
                        } else if (selectedRatio.equals("16:7")) {
                            maskActivity = new MainActivity();
                            source = bitmap;
                            width = 821;
                        } else {
                            maskActivity = new MainActivity();
                            source = bitmap;
                            width = 1080;
                        }
                        // scaleBitmap keeps the aspect ratio, so the masking bitmap fills one side
                        // of the width by areaHeight box, not both exactly.
                        maskActivity.setBitmap(PhotoEditorActivity.scaleBitmap(source, width, areaHeight));
                        PhotoEditorActivity activity = PhotoEditorActivity.this;
                        activity.managerCollage.setupCollage(activity, ScreenSize.width, activity.pickedImagePaths,
                                activity.gridStyle, activity.imageIndex, EditorMode.PHOTO_FRAME, activity);
                        // The frame itself is fitted to a 3:4 box at screen width, for example
                        // 1080 by 1440 when the screen is 1080 px wide.
                        int collageWidth = ScreenSize.width;
                        activity.setFrameBitmap(PhotoEditorActivity.scaleBitmap(bitmap, collageWidth,
                                collageWidth / 3 * 4));
                    }
                };
                handler = appHelper.handler;
                message = handler.obtainMessage(0, maskTask);
            } else {
                AppHelper appHelper;
                Object task;
                // The "False" branch and the fallback branch build identical tasks, so any value
                // other than "True" behaves like "False".
                if (RemoteConfig.getString("is_masking", "").equals("False")) {
                    appHelper = AppHelper.getInstance();
                    task = new Task() {
                        @Override
                        public void execute() {
                            PhotoEditorActivity activity = PhotoEditorActivity.this;
                            activity.managerCollage.setupCollage(activity, ScreenSize.width,
                                    activity.pickedImagePaths, activity.gridStyle, activity.imageIndex,
                                    EditorMode.PHOTO_FRAME, activity);
                            PhotoEditorActivity.this.setFrameBitmap(bitmap);
                        }
                    };
                } else {
                    appHelper = AppHelper.getInstance();
                    task = new Task() {
                        @Override
                        public void execute() {
                            PhotoEditorActivity activity = PhotoEditorActivity.this;
                            activity.managerCollage.setupCollage(activity, ScreenSize.width,
                                    activity.pickedImagePaths, activity.gridStyle, activity.imageIndex,
                                    EditorMode.PHOTO_FRAME, activity);
                            PhotoEditorActivity.this.setFrameBitmap(bitmap);
                        }
                    };
                }
                handler = appHelper.handler;
                message = handler.obtainMessage(0, task);
            }
            handler.sendMessage(message);
        }
    }

    /**
     * Stores and shows the frame, then sizes every layer to one canvas. It sets the zoom layout,
     * the sticker view and the background to that size, records frameWidth and frameHeight,
     * refreshes the filter preview and rebuilds the collage when its size changed. A null bitmap
     * changes nothing.
     */
    public void setFrameBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            frameBitmap = bitmap;
            frameView.setImageBitmap(bitmap);
            int numWidth;
            int numHeight;
            // In masking mode the canvas is the bitmap's own pixel size, for example 1080 by 1440
            // from applyMaskedBitmap's 3:4 box.
            if (RemoteConfig.getString("is_masking", "").equals("True")) {
                numWidth = bitmap.getWidth();
                numHeight = bitmap.getHeight();
            } else if (RemoteConfig.getString("is_masking", "").equals("False")) {
                // Outside masking mode the bitmap is fitted to ScreenSize.width, then clamped
                // to the frame view height once that height is known (non-zero). Example: a
                // 1000x1500 bitmap at width 1080 is 1620 high; with a 1400 frame view it becomes
                // 933x1400. Multiplying before dividing keeps the integer result close.
                numWidth = ScreenSize.width;
                numHeight = bitmap.getHeight() * numWidth / bitmap.getWidth();
                if (numHeight > frameView.getHeightFrameView() && frameView.getHeightFrameView() != 0) {
                    numHeight = frameView.getHeightFrameView();
                    numWidth = bitmap.getWidth() * numHeight / bitmap.getHeight();
                }
            } else {
                // Any "is_masking" value other than "True" or "False" fits the bitmap the same way
                // as "False".
                numWidth = ScreenSize.width;
                numHeight = bitmap.getHeight() * numWidth / bitmap.getWidth();
                if (numHeight > frameView.getHeightFrameView() && frameView.getHeightFrameView() != 0) {
                    numHeight = frameView.getHeightFrameView();
                    numWidth = bitmap.getWidth() * numHeight / bitmap.getHeight();
                }
            }
            // This method sizes the zoom layout, sticker view and background directly, with no
            // task posted.
            resizeZoomLayout(numWidth, numHeight);
            FrameLayout stickerContainer = this.stickerView;
            if (stickerContainer != null) {
                stickerContainer.getLayoutParams().width = numWidth;
                this.stickerView.getLayoutParams().height = numHeight;
            }
            resizeBackground(numWidth, numHeight);
            frameWidth = numWidth;
            frameHeight = numHeight;
            // frameWidth and frameHeight are assigned first because refreshFilterPreview crops to
            // them in frame mode.
            refreshFilterPreview();
            ManagerCollage collage = this.managerCollage;
            float widthF = numWidth;
            // The collage is rebuilt only when the canvas size actually differs, so applying a
            // frame of the same size leaves the current collage layout untouched.
            if (collage.viewWidth != widthF || collage.viewHeight != numHeight) {
                collage.viewWidth = widthF;
                float heightF = numHeight;
                collage.viewHeight = heightF;
                collage.getLayoutParams().width = numWidth;
                collage.getLayoutParams().height = numHeight;
                collage.viewWidth = widthF;
                collage.viewHeight = heightF;
                collage.canvasSize = new CanvasSize(widthF, heightF);
                collage.rebuildLayout(collage.count);
            }
            // Like the load callbacks here, this ends by asking AppHelper to dismiss its primary
            // progress display.
            AppHelper.getInstance().postDismissPrimary();
        }
    }

    /**
     * Writes a JPEG copy of srcPath to outPath, bounded by the display and rotated from the file's
     * EXIF orientation. The method reads the bounds first, computes a target size, picks a sample
     * size, decodes, stretches the result to the target, rotates and compresses. If the file has
     * no readable height or the display width is 0, nothing is written.
     */
    public void saveResizedBitmap(String srcPath, String outPath, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int reqHeight = options.outHeight;
        int reqWidth = options.outWidth;
        DisplayMetrics dm = ImageUtils.getDisplayMetrics();
        float screenWidth = dm.widthPixels;
        float screenHeight = dm.heightPixels;
        // The bounding box is the display height wide by the display width tall, and it applies
        // only when the image exceeds it. On a 1080 by 1920 display, a 3000 by 4000 photo (ratio
        // 0.75, below 1.78) becomes 810 by 1080. A 4000 by 2000 photo (ratio 2, above 1.78)
        // becomes 1920 by 960.
        if (reqHeight != 0 && screenWidth != 0.0F) {
            float bitmapRatio = (float) reqWidth / reqHeight;
            float reqRatio = screenHeight / screenWidth;
            float bmHeight = reqHeight;
            if (bmHeight > screenWidth || reqWidth > screenHeight) {
                if (bitmapRatio < reqRatio) {
                    reqWidth = (int) (screenWidth / bmHeight * reqWidth);
                    reqHeight = (int) screenWidth;
                } else {
                    if (bitmapRatio > reqRatio) {
                        reqHeight = (int) (screenHeight / reqWidth * bmHeight);
                    } else {
                        reqHeight = (int) screenWidth;
                    }
                    reqWidth = (int) screenHeight;
                }
            }
            int srcHeight = options.outHeight;
            int srcWidth = options.outWidth;
            int sampleSize;
            // The sample size is the smaller of the two rounded side ratios. For 3000 by 4000 to
            // 810 by 1080, both round to 4.
            if (srcHeight <= reqHeight && srcWidth <= reqWidth) {
                sampleSize = 1;
            } else {
                sampleSize = Math.round((float) srcHeight / reqHeight);
                int widthSample = Math.round((float) srcWidth / reqWidth);
                if (sampleSize >= widthSample) {
                    sampleSize = widthSample;
                }
            }
            // The sample grows until the decoded pixel count is at most twice the target's. For
            // the example, 12,000,000 / 16 = 750,000, which is below 1,749,600, so the sample
            // stays 4.
            while ((float) (srcWidth * srcHeight) / (sampleSize * sampleSize) > reqWidth * reqHeight * 2) {
                sampleSize++;
            }
            options.inSampleSize = sampleSize;
            options.inJustDecodeBounds = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inTempStorage = new byte[16384];
            Bitmap bm = BitmapFactory.decodeFile(srcPath, options);
            // After a full decode, options.outWidth and outHeight hold the decoded size (750 by
            // 1000 in the example). The ratios below therefore stretch the decoded bitmap onto the
            // target: 810 / 750 = 1.08 on both axes.
            Bitmap scaledBitmap = Bitmap.createBitmap(reqWidth, reqHeight, Bitmap.Config.ARGB_8888);
            float reqWidthF = reqWidth;
            float ratioX = reqWidthF / options.outWidth;
            float reqHeightF = reqHeight;
            float ratioY = reqHeightF / options.outHeight;
            float middleX = reqWidthF / 2.0F;
            float middleY = reqHeightF / 2.0F;
            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            // The decoded bitmap is drawn centred on the target's middle, and the matrix scales it
            // about that middle, so it fills the target exactly.
            canvas.drawBitmap(bm, middleX - bm.getWidth() / 2, middleY - bm.getHeight() / 2, new Paint(2));
            try {
                // Orientation 6 rotates by 90 degrees, 3 by 180 and 8 by 270. Any other value
                // keeps the identity matrix, though the bitmap is still passed through
                // createBitmap. A rotation by 90 or 270 swaps the output size, so 810 by 1080 is
                // written as 1080 by 810. An unreadable EXIF block leaves the image unrotated.
                int orientation = new ExifInterface(srcPath).getAttributeInt("Orientation", 0);
                Matrix rotateMatrix = new Matrix();
                if (orientation == 6) {
                    rotateMatrix.postRotate(90.0F);
                } else if (orientation == 3) {
                    rotateMatrix.postRotate(180.0F);
                } else if (orientation == 8) {
                    rotateMatrix.postRotate(270.0F);
                }
                // The rotated bitmap replaces scaledBitmap, so the JPEG written below carries the
                // rotation.
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(),
                        scaledBitmap.getHeight(), rotateMatrix, true);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // try-with-resources closes the stream. A write failure is printed and ignored, and
            // outPath then holds whatever was written.
            try (FileOutputStream out = new FileOutputStream(outPath)) {
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Downloads an image for a layer tab. It blocks loadPhotoFromPath through canLoadPhoto, shows
     * the download dialog while the activity is alive and starts an image-loader request. The
     * loader is initialised only on first use, with 10 threads, 10 s connect and 20 s read
     * timeouts, disk caching by default and debug logging.
     */
    public void downloadImage(String url, EditorTab overlayType) {
        // loadPhotoFromPath returns without doing anything while this is false.
        canLoadPhoto = false;
        ImageDownloadCallback downloadListener = new ImageDownloadCallback(overlayType);
        AppHelper appHelper = AppHelper.getInstance();
        Activity hostActivity = PhotoEditorActivity.this;
        if (hostActivity != null && !hostActivity.isFinishing()) {
            DownloadDialogTask showLoadingTask = new DownloadDialogTask(appHelper, hostActivity);
            Handler handler = appHelper.handler;
            handler.sendMessage(handler.obtainMessage(0, showLoadingTask));
        }
        AdLog.log("jhhjhk", "executeDownload: " + url);
        // The load listener receives an image view built for this URL, the download callback and
        // the layer type. The progress listener reports to the same callback.
        ImageView imageView = ImageUtils.createImageView(this, url);
        FilterImageLoadListener loadListener = new FilterImageLoadListener(this, imageView, downloadListener,
                overlayType);
        ImageCallback progressListener = new ImageCallback(this, downloadListener);
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this).threadPoolSize(10).imageDownloader(new BaseImageDownloader(this, 10000, 20000)).defaultDisplayImageOptions(new DisplayImageOptions.Builder().cacheOnDisk(true).build()).writeDebugLogs().build());
        }
        // Loaded without a target view: the loader holds a view only weakly, and a throw-away view
        // collected mid-download would cancel it.
        ImageLoader.getInstance().loadImage(url, null, null, loadListener, progressListener);
    }

    /**
     * The field is assigned before the task is posted, so ShowEditBitmapTask reads the new bitmap
     * when it runs.
     */
    public final void setEditBitmap(Bitmap bitmap) {
        editBitmap = bitmap;
        AppHelper appHelper = AppHelper.getInstance();
        ShowEditBitmapTask showTask = new ShowEditBitmapTask();
        Handler handler = appHelper.handler;
        handler.sendMessage(handler.obtainMessage(0, showTask));
    }

    /**
     * Opens the image picker screen with a configuration. Several config fields are assigned twice
     * and only the later values count: multipleMode and limit come from the arguments, the titles
     * end as the literal "Albums", "Galleries" and "Done", alwaysShowDone and keepScreenOn end
     * true, and the source ends as a new MediaSource("", false).
     */
    public void openImagePicker(boolean multipleMode, int requestCode, int limit) {
        ArrayList<ImageItem> selectedImages = new ArrayList<>();
        ImagePickerConfig config = new ImagePickerConfig();
        Resources resources = getResources();
        config.noTransition = false;
        config.multipleMode = true;
        config.folderMode = true;
        config.isDownloaded = true;
        config.limit = Integer.MAX_VALUE;
        config.doneTitle = resources.getString(R.string.image_picker_action_done);
        config.folderTitle = resources.getString(R.string.image_picker_title_folder);
        config.imageTitle = resources.getString(R.string.image_picker_title_image);
        config.limitMessage = resources.getString(R.string.image_picker_msg_limit_images);
        config.source = MediaSource.CAMERA_SOURCE;
        config.alwaysShowDone = false;
        config.keepScreenOn = false;
        config.selectedImages = new ArrayList<>();
        config.assetPath = "#121424";
        config.thumbnailPath = "#FF8968";
        config.fullPath = "#ffffff";
        config.displayName = "#ffffff";
        config.group = "#FF8968";
        config.key = "#ffffff";
        config.noTransition = false;
        config.multipleMode = multipleMode;
        config.folderMode = true;
        config.isDownloaded = false;
        config.folderTitle = "Albums";
        config.imageTitle = "Galleries";
        config.doneTitle = "Done";
        config.limitMessage = "You have reached selection limit";
        config.limit = limit;
        config.source = new MediaSource("", false);
        config.selectedImages = selectedImages;
        config.alwaysShowDone = true;
        config.requestCode = requestCode;
        config.keepScreenOn = true;
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("ImagePickerConfig", config);
        int pickerRequestCode = config.requestCode;
        // A request code of 0 is sent as 100. onActivityResult handles 101, taking the first
        // picked image.
        if (pickerRequestCode == 0) {
            pickerRequestCode = 100;
        }
        if (config.noTransition) {
            overridePendingTransition(0, 0);
        }
        startActivityForResult(intent, pickerRequestCode);
    }

    /**
     * Applies only in editor mode. It clears the sticker view's list, releases the sticker being
     * handled and redraws. Text and image stickers in relativeStickerContainer are not touched.
     */
    public void clearStickers() {
        if (editorType == PhotoEditorType.PHOTO_EDITOR) {
            StickerView stickerView = this.stickerView;
            stickerView.stickers.clear();
            Sticker handlingSticker = stickerView.handlingSticker;
            if (handlingSticker != null) {
                handlingSticker.release();
                stickerView.handlingSticker = null;
            }
            stickerView.invalidate();
        }
    }

    /**
     * Same centre-crop as refreshFilterPreview, for the filmy layer. Outside editor and frame
     * modes the canvas is a ScreenSize.width square.
     */
    public void refreshFilmyPreview() {
        if (listFilmy != null) {
            PhotoEditorType editorMode = PhotoEditorType.PHOTO_EDITOR;
            int width;
            if (this.editorType == editorMode) {
                width = editBitmap.getWidth();
            } else {
                width = ScreenSize.width;
            }
            int height;
            if (this.editorType == editorMode) {
                height = editBitmap.getHeight();
            } else {
                height = ScreenSize.width;
            }
            if (this.editorType == PhotoEditorType.PHOTO_FRAME) {
                width = frameWidth;
                height = frameHeight;
            }
            Bitmap preview = listFilmy.previewBitmap;
            if (preview != null) {
                float scaledWidth = width;
                // The preview is first scaled to the canvas width; if that is too short, it is
                // scaled to the height instead. An 800 by 400 preview on a 1080 by 1080 canvas is
                // too short at 1080 by 540, so it becomes 2160 by 1080 and is cut from x = 540.
                float scaledHeight = preview.getHeight() * scaledWidth / preview.getWidth();
                float heightF = height;
                if (scaledHeight < heightF) {
                    scaledWidth = preview.getWidth() * heightF / preview.getHeight();
                    scaledHeight = heightF;
                }
                Bitmap scaledBitmap = AppHelper.getInstance().scaleBitmap(preview, (int) scaledHeight,
                        (int) scaledWidth);
                // The offsets are half the overflow on each axis, so the kept region is the middle
                // of the scaled preview.
                Bitmap croppedBitmap = Bitmap.createBitmap(scaledBitmap,
                        (int) ((scaledBitmap.getWidth() - width) / 2.0F),
                        (int) ((scaledBitmap.getHeight() - height) / 2.0F), width, height);
                photoFilmy.setImageBitmap(croppedBitmap);
            }
        }
    }

    /**
     * Centre-crops the filter preview to the canvas: the frame size in frame mode, the edit bitmap
     * size in editor mode, and the screen size otherwise. The preview is scaled to cover
     * the canvas and the middle is cut out. Example: a 500x500 preview on a 1080x1440 canvas
     * scales to 1440x1440 and is cut from x = 180.
     */
    public void refreshFilterPreview() {
        if (listFilter != null) {
            PhotoEditorType type = this.editorType;
            int height = 0;
            int width;
            if (type == PhotoEditorType.PHOTO_FRAME) {
                width = frameWidth;
                height = frameHeight;
            } else if (type == PhotoEditorType.PHOTO_EDITOR) {
                Bitmap current = editBitmap;
                // Editor mode with no edit bitmap, or one whose width and height are both 0, gives
                // a 0 by 0 canvas.
                if (current == null || current.getWidth() == 0 && editBitmap.getHeight() == 0) {
                    width = 0;
                } else {
                    width = editBitmap.getWidth();
                    height = editBitmap.getHeight();
                }
            } else {
                width = ScreenSize.width;
                height = ScreenSize.height;
            }
            Bitmap bitmap = null;
            ListFilter filter = listFilter;
            if (filter != null) {
                Bitmap preview = filter.previewBitmap;
                if (preview != null) {
                    bitmap = preview;
                }
            }
            if (bitmap != null) {
                float scaledWidth = width;
                // Fit to width, then fall back to fit to height. With the 1080 by 1440 example
                // from the comment above, the width fit is 1080 by 1080, which is too short, so
                // the preview scales to 1440 by 1440.
                float scaledHeight = bitmap.getHeight() * scaledWidth / bitmap.getWidth();
                float heightF = height;
                if (scaledHeight < heightF) {
                    scaledWidth = bitmap.getWidth() * heightF / bitmap.getHeight();
                    scaledHeight = heightF;
                }
                Bitmap scaledBitmap = AppHelper.getInstance().scaleBitmap(bitmap, (int) scaledHeight,
                        (int) scaledWidth);
                Bitmap croppedBitmap = Bitmap.createBitmap(scaledBitmap,
                        (int) ((scaledBitmap.getWidth() - width) / 2.0F),
                        (int) ((scaledBitmap.getHeight() - height) / 2.0F), width, height);
                photoFilter.setImageBitmap(croppedBitmap);
            }
        }
    }

    /**
     * Same centre-crop as refreshFilterPreview, for the overlay layer, with a ScreenSize.width
     * square canvas in collage mode.
     */
    public void refreshOverlayPreview() {
        if (listOverlay != null) {
            PhotoEditorType editorMode = PhotoEditorType.PHOTO_EDITOR;
            int width;
            if (this.editorType == editorMode) {
                width = editBitmap.getWidth();
            } else {
                width = ScreenSize.width;
            }
            int height;
            if (this.editorType == editorMode) {
                height = editBitmap.getHeight();
            } else {
                height = ScreenSize.width;
            }
            if (this.editorType == PhotoEditorType.PHOTO_FRAME) {
                width = frameWidth;
                height = frameHeight;
            }
            Bitmap preview = listOverlay.previewBitmap;
            if (preview != null) {
                float scaledWidth = width;
                float scaledHeight = preview.getHeight() * scaledWidth / preview.getWidth();
                float heightF = height;
                if (scaledHeight < heightF) {
                    scaledWidth = preview.getWidth() * heightF / preview.getHeight();
                    scaledHeight = heightF;
                }
                Bitmap scaledBitmap = AppHelper.getInstance().scaleBitmap(preview, (int) scaledHeight,
                        (int) scaledWidth);
                Bitmap croppedBitmap = Bitmap.createBitmap(scaledBitmap,
                        (int) ((scaledBitmap.getWidth() - width) / 2.0F),
                        (int) ((scaledBitmap.getHeight() - height) / 2.0F), width, height);
                photoOverlay.setImageBitmap(croppedBitmap);
            }
        }
    }

    /**
     * Same centre-crop as refreshFilterPreview, for the scratch layer, with a ScreenSize.width
     * square canvas in collage mode.
     */
    public void refreshScratchPreview() {
        if (listScratch != null) {
            PhotoEditorType editorMode = PhotoEditorType.PHOTO_EDITOR;
            int width;
            if (this.editorType == editorMode) {
                width = editBitmap.getWidth();
            } else {
                width = ScreenSize.width;
            }
            int height;
            if (this.editorType == editorMode) {
                height = editBitmap.getHeight();
            } else {
                height = ScreenSize.width;
            }
            if (this.editorType == PhotoEditorType.PHOTO_FRAME) {
                width = frameWidth;
                height = frameHeight;
            }
            Bitmap preview = listScratch.previewBitmap;
            if (preview != null) {
                float scaledWidth = width;
                float scaledHeight = preview.getHeight() * scaledWidth / preview.getWidth();
                float heightF = height;
                if (scaledHeight < heightF) {
                    scaledWidth = preview.getWidth() * heightF / preview.getHeight();
                    scaledHeight = heightF;
                }
                Bitmap scaledBitmap = AppHelper.getInstance().scaleBitmap(preview, (int) scaledHeight,
                        (int) scaledWidth);
                Bitmap croppedBitmap = Bitmap.createBitmap(scaledBitmap,
                        (int) ((scaledBitmap.getWidth() - width) / 2.0F),
                        (int) ((scaledBitmap.getHeight() - height) / 2.0F), width, height);
                photoScratch.setImageBitmap(croppedBitmap);
            }
        }
    }

    public void saveImage() {
        String savePath = AppConstants.saveFolder + "Picture" + System.currentTimeMillis() + ".jpg";
        PhotoEditorType type = this.editorType;
        // Editor mode saves through FilterSaveCallback. The other modes go through
        // ImageSaveCallback with a one-element bitmap array, and collage mode takes its captures
        // first. The file name is "Picture", the current time in milliseconds and ".jpg", inside
        // AppConstants.saveFolder.
        if (type == PhotoEditorType.PHOTO_EDITOR) {
            AppHelper.getInstance().showProgress(this);
            AppHelper.getInstance().runLoadTask(new FilterSaveCallback(this, savePath),
                    new ItemAddListenerImpl(this));
        } else {
            Bitmap[] bitmaps = new Bitmap[1];
            if (type == PhotoEditorType.PHOTO_COLLAGE) {
                // Order matters. The border's X scale is set to 0 so it draws nothing while
                // rootCollage is captured. The scale is then restored and the border is captured
                // on its own, so the root and the border end up as separate bitmaps.
                borderScaleX = managerCollage.getViewBorder().getScaleX();
                borderScaleY = managerCollage.getViewBorder().getScaleY();
                managerCollage.getViewBorder().setScaleX(0.0F);
                collageRootBitmap = AppUtils.captureView(rootCollage);
                managerCollage.getViewBorder().setScaleX(borderScaleX);
                collageBorderBitmap = AppUtils.captureView(managerCollage.getViewBorder());
            }
            AppHelper.getInstance().showProgress(this);
            AppHelper.getInstance().runLoadTask(new ImageSaveCallback(this, bitmaps, savePath),
                    new ItemAddListener(this));
        }
    }

    /**
     * Opens the text dialog. Its result goes to onTextInput with textSticker, which is null when
     * adding new text. The dialog is filled from textInfo only when isEditingText is set and both
     * arguments are non-null; otherwise it is reset to blank white text. Either way the sticker
     * tools switch to TEXT mode.
     */
    public void showInputTextDialog(TextInfo textInfo, TextSticker textSticker) {
        DialogInputText dialog = new DialogInputText(this, info -> onTextInput(info, textSticker));
        dialogInputText = dialog;
        // Stored values are copied back onto the dialog fields before the edit box is refreshed,
        // so the dialog opens in the sticker's current state.
        if (isEditingText && textInfo != null && textSticker != null) {
            dialog.show();
            EditText edtInput = dialog.edtInput;
            if (edtInput != null) {
                edtInput.setCursorVisible(true);
            }
            dialog.viewColor.setBackgroundColor(textInfo.textColor);
            dialog.viewColorBg.setBackgroundColor(textInfo.backgroundColor);
            dialog.textStyle = textInfo.textStyle;
            dialog.textAlign = textInfo.textAlign;
            dialog.text = textInfo.text;
            dialog.backgroundColor = textInfo.backgroundColor;
            int textColor = dialog.textColor = textInfo.textColor;
            dialog.typeface = textInfo.typeface;
            dialog.edtInput.setTextColor(textColor);
            dialog.edtInput.setBackgroundColor(dialog.backgroundColor);
            dialog.edtInput.setText(dialog.text);
            dialog.edtInput.setTypeface(dialog.typeface);
            int textStyle = dialog.textStyle;
            // Style 1 wraps the text in bold markup, 2 in italics and 3 in underline, all through
            // Html.fromHtml. Style 4 keeps the plain text set above and adds paint flag 0x10. Any
            // other style resets to plain text.
            if (textStyle == 1) {
                dialog.edtInput.setText(Html.fromHtml(new StringBuilder("<b>").append(dialog.text)
                        .append("</b>").toString()));
            } else if (textStyle == 2) {
                dialog.edtInput.setText(Html.fromHtml(new StringBuilder("<i>").append(dialog.text)
                        .append("</i>").toString()));
            } else if (textStyle != 3) {
                if (textStyle == 4) {
                    EditText strikeInput = dialog.edtInput;
                    strikeInput.setPaintFlags(strikeInput.getPaintFlags() | 0x10);
                } else {
                    dialog.edtInput.setText(dialog.text);
                }
            } else {
                dialog.edtInput.setText(Html.fromHtml(new StringBuilder("<u>").append(dialog.text)
                        .append("</u>").toString()));
            }
            // Alignment values 1, 0 and 2 each set their own gravity. Other values keep the
            // dialog's current gravity.
            int textAlign = dialog.textAlign;
            if (textAlign == 1) {
                dialog.edtInput.setGravity(19);
            } else if (textAlign == 0) {
                dialog.edtInput.setGravity(17);
            } else if (textAlign == 2) {
                dialog.edtInput.setGravity(21);
            }
        } else {
            // A new text starts with white swatches, an empty box and reset style and alignment.
            dialog.show();
            dialog.viewColor.setBackgroundColor(Color.WHITE);
            dialog.viewColorBg.setBackgroundColor(Color.WHITE);
            dialog.edtInput.setText("");
            dialog.resetStyle();
            EditText edtInput = dialog.edtInput;
            // Clears paint flags 0x10 and 8 that a previous edit may have left on the box, so a
            // new text starts without them.
            edtInput.setPaintFlags(edtInput.getPaintFlags() & ~0x10);
            dialog.resetAlign();
            EditText underlineInput = dialog.edtInput;
            underlineInput.setPaintFlags(underlineInput.getPaintFlags() & ~8);
            EditText cursorInput = dialog.edtInput;
            if (cursorInput != null) {
                cursorInput.setCursorVisible(true);
            }
        }
        // The sticker tool panel enters TEXT mode and its title is changed to match, whether
        // editing or adding.
        ToolsSticker stickerTools = this.toolsSticker;
        stickerTools.mode = ToolsSticker.ToolMode.TEXT;
        stickerTools.tvTitle.setText(R.string.pc_text_tool_text);
    }

    /**
     * Layer show methods share one pattern. With keepCurrent false and the view present, the
     * layer's full bitmap is scaled to the edit bitmap size in editor mode, or to the zoom
     * layout's size otherwise, and shown. With keepCurrent true, the existing image is shown and
     * the work is marked unsaved.
     */
    public void showFilmy(boolean keepCurrent) {
        ImageView photoFilmy = this.photoFilmy;
        // isSaved is cleared only on the keepCurrent path; the re-render path leaves it as it was.
        if (photoFilmy != null && !keepCurrent) {
            Bitmap source;
            int width;
            int height;
            if (editorType == PhotoEditorType.PHOTO_EDITOR) {
                source = listFilmy.fullBitmap;
                width = editBitmap.getWidth();
                height = editBitmap.getHeight();
            } else {
                source = listFilmy.fullBitmap;
                width = layoutZoom.getLayoutParams().width;
                height = layoutZoom.getLayoutParams().height;
            }
            this.photoFilmy.setImageBitmap(Bitmap.createScaledBitmap(source, width, height, true));
            this.photoFilmy.setVisibility(View.VISIBLE);
            return;
        }
        isSaved = false;
        photoFilmy.setVisibility(View.VISIBLE);
    }

    public void showFilter(boolean keepCurrent) {
        ImageView photoFilter = this.photoFilter;
        if (photoFilter != null && !keepCurrent) {
            Bitmap filtered = listFilter.filteredBitmap;
            // With no filtered bitmap yet, the filter layer is only made visible and keeps its
            // current image. updateToolsVisibility reaches this path in editor mode.
            if (filtered != null) {
                int width;
                int height;
                if (editorType == PhotoEditorType.PHOTO_EDITOR) {
                    width = editBitmap.getWidth();
                    height = editBitmap.getHeight();
                } else {
                    width = layoutZoom.getLayoutParams().width;
                    height = layoutZoom.getLayoutParams().height;
                }
                this.photoFilter.setImageBitmap(Bitmap.createScaledBitmap(filtered, width, height, true));
            }
            this.photoFilter.setVisibility(View.VISIBLE);
            return;
        }
        // As in showFilmy, only the keepCurrent path marks the work unsaved.
        isSaved = false;
        photoFilter.setVisibility(View.VISIBLE);
    }

    /**
     * Same pattern as showFilmy, for the overlay layer and listOverlay's full bitmap.
     */
    public void showOverlay(boolean keepCurrent) {
        ImageView photoOverlay = this.photoOverlay;
        if (photoOverlay != null && !keepCurrent) {
            Bitmap source;
            int width;
            int height;
            if (editorType == PhotoEditorType.PHOTO_EDITOR) {
                source = listOverlay.fullBitmap;
                width = editBitmap.getWidth();
                height = editBitmap.getHeight();
            } else {
                source = listOverlay.fullBitmap;
                width = layoutZoom.getLayoutParams().width;
                height = layoutZoom.getLayoutParams().height;
            }
            this.photoOverlay.setImageBitmap(Bitmap.createScaledBitmap(source, width, height, true));
            this.photoOverlay.setVisibility(View.VISIBLE);
            return;
        }
        isSaved = false;
        photoOverlay.setVisibility(View.VISIBLE);
    }

    /**
     * Same pattern as showFilmy, for the scratch layer and listScratch's full bitmap.
     */
    public void showScratch(boolean keepCurrent) {
        ImageView photoScratch = this.photoScratch;
        if (photoScratch != null && !keepCurrent) {
            Bitmap source;
            int width;
            int height;
            if (editorType == PhotoEditorType.PHOTO_EDITOR) {
                source = listScratch.fullBitmap;
                width = editBitmap.getWidth();
                height = editBitmap.getHeight();
            } else {
                source = listScratch.fullBitmap;
                width = layoutZoom.getLayoutParams().width;
                height = layoutZoom.getLayoutParams().height;
            }
            this.photoScratch.setImageBitmap(Bitmap.createScaledBitmap(source, width, height, true));
            this.photoScratch.setVisibility(View.VISIBLE);
            return;
        }
        isSaved = false;
        photoScratch.setVisibility(View.VISIBLE);
    }

    /**
     * Icons and border are switched directly on the sticker view. The sticker tool panel's
     * visibility change goes through a task posted to AppHelper's handler.
     */
    public final void setStickerControls(boolean visible) {
        stickerView.setShowIcons(visible);
        stickerView.setShowBorder(visible);
        stickerView.postInvalidate();
        ToolsSticker stickerTools = this.toolsSticker;
        if (stickerTools != null) {
            AppHelper appHelper = AppHelper.getInstance();
            // Runs only when the sticker tools exist, which is after the start-up load completes.
            StickerToolsVisibilityTask visibilityTask = new StickerToolsVisibilityTask(stickerTools, visible);
            Handler handler = appHelper.handler;
            handler.sendMessage(handler.obtainMessage(0, visibilityTask));
        }
    }

    /**
     * Returns the zoom content to a scale of 1 with no translation, and resets ZoomLayout's last
     * scale and both offset pairs so a later pinch starts from the identity.
     */
    public void resetZoom() {
        ZoomLayout layoutZoom = this.layoutZoom;
        View contentView = layoutZoom.getContentView();
        contentView.setScaleX(1.0F);
        contentView.setScaleY(1.0F);
        contentView.setTranslationX(-0.0F);
        contentView.setTranslationY(-0.0F);
        layoutZoom.setLastScale(1.0F);
        layoutZoom.dx = -0.0F;
        layoutZoom.dy = 0.0F;
        layoutZoom.prevDx = -0.0F;
        layoutZoom.prevDy = 0.0F;
        // The sticker view is told the scale is 1 again so its zoom scale matches the reset
        // content.
        stickerView.setZoomLayoutScale(1.0F);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only successful results are handled; cancelled results reach only the flag reset and the
        // super call below.
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                // The result must carry at least one ImageItem under "ImagePickerImages"; only the
                // first one is used.
                String path = ((ImageItem) intent.getParcelableArrayListExtra("ImagePickerImages").get(0)).path;
                isSaved = false;
                PhotoEditorType type = this.editorType;
                // Editor mode: the picked photo replaces the current one through the resize path,
                // the filter and zoom are reset, and updateToolsVisibility(false) hides the
                // sticker tools and reapplies the filter layer.
                if (type == PhotoEditorType.PHOTO_EDITOR) {
                    editorImagePath = path;
                    isBitmapModified = false;
                    ListFilter filter = listFilter;
                    if (filter != null) {
                        filter.reset();
                    }
                    loadImage(editorImagePath, true);
                    resetZoom();
                    updateToolsVisibility(false);
                } else if (type == PhotoEditorType.PHOTO_FRAME) {
                    framePath = path;
                    ManagerCollage collage = this.managerCollage;
                    if (collage.selectedItem != null) {
                        Bitmap loadBitmap = collage.loadBitmap(path);
                        if (loadBitmap != null) {
                            collage.selectedItem.setImageBitmap(loadBitmap);
                        }
                    }
                } else if (type == PhotoEditorType.PHOTO_COLLAGE) {
                    // Collage mode adds a new photo through a load task when isAddingCollagePhoto
                    // is set; otherwise it replaces the selected item's image.
                    if (isAddingCollagePhoto) {
                        isAddingCollagePhoto = false;
                        AppHelper.getInstance().showProgress(this);
                        AppHelper.getInstance().runLoadTask(new PhotoLoadCallback(this, path),
                                new TaskRegistrar(this));
                    } else {
                        ManagerCollage collage = this.managerCollage;
                        if (collage.selectedItem != null) {
                            Bitmap loadBitmap = collage.loadBitmap(path);
                            if (loadBitmap != null) {
                                collage.selectedItem.setImageBitmap(loadBitmap);
                            }
                        }
                    }
                }
            } else if (requestCode == 103) {
                // Request 103 is the blur screen's result. The returned file is loaded without the
                // resize step, using the EXIF-rotation path.
                isSaved = false;
                isBitmapModified = false;
                ListFilter filter = listFilter;
                if (filter != null) {
                    filter.reset();
                }
                loadImage(editorImagePath = intent.getStringExtra("BUNDLE_KEY_PATH_FILE_BLUR"), false);
                resetZoom();
            } else if (requestCode == 109) {
                // Request 109 is the sticker picker. An undecodable sticker file adds nothing but
                // still marks the work unsaved.
                if (intent != null) {
                    String pathSticker = intent.getStringExtra("BUNDLE_KEY_STICKER_PATH");
                    pathSticker.contains("Tattoo");
                    Bitmap bitmap = BitmapFactory.decodeFile(pathSticker);
                    if (bitmap != null) {
                        ToolsSticker stickerTools = this.toolsSticker;
                        stickerTools.mode = ToolsSticker.ToolMode.STICKER;
                        stickerTools.tvTitle.setText(R.string.pc_text_tool_sticker);
                        // The image sticker is added to relativeStickerContainer, selected through
                        // onTouchUp, and the zoom is reset.
                        MovableStickerView imageSticker = new MovableStickerView(this);
                        imageSticker.setMainImageBitmap(bitmap);
                        imageSticker.listener = this;
                        relativeStickerContainer.addView(imageSticker);
                        onTouchUp(imageSticker);
                        resetZoom();
                    }
                    isSaved = false;
                }
            } else if (requestCode == 111) {
                // Request 111 loads the file returned under "BUNDLE_KEY_PATH_FILE_CROP" and clears
                // the modified flag.
                isSaved = false;
                isBitmapModified = false;
                loadImage(editorImagePath = intent.getStringExtra("BUNDLE_KEY_PATH_FILE_CROP"), false);
                resetZoom();
            } else if (requestCode == 112) {
                isSaved = false;
                // Request 112 is FilterEffectsActivity's result, launched by applyEffect for
                // EFFECT.
                loadImage(editorImagePath = intent.getStringExtra("PHOTO_APPLY_FILTER_PATH"), false);
                isBitmapModified = false;
                resetZoom();
            }
        }
        // Cleared on every result, so a cancelled add-photo pick does not turn the next pick into
        // an add.
        isAddingCollagePhoto = false;
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Each back press closes one thing, in this order: the zoom tutorial, the sticker tools, the
     * background, border, frame, bottom-tools, layout, filter, overlay, scratch and filmy panels.
     * Only when none is open does it finish or ask to save. If the sticker tools do not exist yet,
     * the back key does nothing past the tutorial.
     */
    @Override
    public void onBackPressed() {
        if (photoTutZoom.isShown()) {
            photoTutZoom.hide();
        } else {
            ToolsSticker stickerTools = this.toolsSticker;
            // When the sticker tools are showing, hideTools() runs here; a true result ends the
            // back press.
            if (stickerTools != null && (!stickerTools.isShowing() || !this.toolsSticker.hideTools())) {
                ListBackground background = listBackground;
                if (background != null && background.layoutBackground.isShown()) {
                    background.hide();
                    return;
                }
                BorderLayout border = borderLayout;
                if (border != null && border.layoutBorder.getVisibility() == View.VISIBLE) {
                    border.hideBorder();
                    return;
                }
                ListFrame frame = listFrame;
                if (frame != null && frame.layoutListFrame.getVisibility() == View.VISIBLE) {
                    // Closing the frame list reapplies a frame. With "framechange" set, style 1
                    // reapplies the current frame bitmap; otherwise style 3 restores the original
                    // frame file.
                    if (RemoteConfig.getBoolean("framechange", false)) {
                        frame.activity.applyFrameStyle(1);
                    } else {
                        frame.activity.applyFrameStyle(3);
                    }
                    frame.hide();
                    return;
                }
                ToolsBottom bottomTools = this.toolsBottom;
                if (bottomTools != null && bottomTools.layoutTools.getVisibility() == View.VISIBLE) {
                    bottomTools.hide();
                    return;
                }
                ListLayout layout = listLayout;
                if (layout != null && layout.layoutListLayout.getVisibility() == View.VISIBLE) {
                    layout.hide();
                    return;
                }
                ListFilter filter = listFilter;
                if (filter != null && filter.layoutListFilter.getVisibility() == View.VISIBLE) {
                    filter.hide();
                    return;
                }
                ListOverlay overlay = listOverlay;
                if (overlay != null && overlay.layoutListOverlay.getVisibility() == View.VISIBLE) {
                    overlay.hide();
                    return;
                }
                ListScratch scratch = listScratch;
                if (scratch != null && scratch.layoutListScratch.getVisibility() == View.VISIBLE) {
                    scratch.hide();
                    return;
                }
                ListFilmy filmy = listFilmy;
                if (filmy != null && filmy.layoutListFilmy.getVisibility() == View.VISIBLE) {
                    filmy.hide();
                    return;
                }
                // In editor mode the save dialog appears whether or not the work is saved. Collage
                // and frame modes finish at once when saved and ask otherwise. Constructing
                // SaveConfirmDialog is the only action taken here.
                if (isSaved) {
                    if (editorType == PhotoEditorType.PHOTO_EDITOR) {
                        if (!isFinishing()) {
                            new SaveConfirmDialog(this, R.style.AppCompatAlertDialogStyle);
                        }
                    } else {
                        finish();
                    }
                } else if (!isFinishing()) {
                    new SaveConfirmDialog(this, R.style.AppCompatAlertDialogStyle);
                }
            }
        }
    }

    /**
     * Sets up a full-screen layout, registers for connectivity changes, binds views and preloads
     * ads. The mode itself is set up in a load task fed by the intent extras. Without extras the
     * activity finishes at once.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.pf_activity_photo_editor);
        // Registered before anything can fail, and onDestroy unregisters it unconditionally.
        registerReceiver(connectivityReceiver = new ConnectivityReceiver(this), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        ButterKnife.bind(this, getWindow().getDecorView());
        // Created before the first load task, because tasks add themselves here as they start.
        runningTasks = new ArrayList<>();
        RemoteConfig.putBoolean("isShowFullWhenActivityResult", true);
        // Reset on each open, so closing the frame list restores the original frame (style 3)
        // until "framechange" is set again.
        RemoteConfig.putBoolean("framechange", false);
        editorType = PhotoEditorType.PHOTO_EDITOR;
        final Bundle extras = getIntent().getExtras();
        lockScrollView = findViewById(R.id.lockscroll_view);
        // Touches on the root sticker layout turn lockScrollView scrolling back on, and returning
        // true consumes them.
        layoutRootSticker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PhotoEditorActivity.lockScrollView.setScrollingEnabled(true);
                return true;
            }
        });
        // "ISSHOW" defaults to true and is set false the first time, so the animated hint appears
        // on one launch only.
        if (RemoteConfig.getBoolean("ISSHOW", true)) {
            RemoteConfig.putBoolean("ISSHOW", false);
            hint_ly.setVisibility(View.VISIBLE);
            anim_hint.setAnimation(R.raw.hand_lottie);
            anim_hint.setRepeatCount(LottieDrawable.INFINITE);
            anim_hint.playAnimation();
            hint_ly_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PhotoEditorActivity.this.hint_ly.getVisibility() == View.VISIBLE) {
                        PhotoEditorActivity.this.hint_ly.setVisibility(View.GONE);
                    }
                }
            });
        }
        linearAd = findViewById(R.id.linear_ad);
        shimmerViewContainer = findViewById(R.id.shimmerBanner);
        layoutRootSticker.setOnClickListener(this);
        linearAd.setAnimation(AnimationUtils.loadAnimation(this, R.anim.up_slide));
        // Loads a standard banner into linearAd, with a shimmer placeholder, using the ids and
        // flag from AdConfigLoader.
        AdsManager.loadBannerAd(this, linearAd, shimmerViewContainer, AdConfigLoader.bannerId1,
                AdConfigLoader.bannerId2, AdConfigLoader.bannerId3, AdConfigLoader.showBannerPhotoFrame,
                AdSize.BANNER, null);
        // All mode setup waits on this task. onBackground reads the extras and configures the
        // mode, and onComplete builds the tools, which depend on that mode.
        if (extras != null) {
            AppHelper.getInstance().showProgress(this);
            // The sort-tab flag, first tab and editor type are read first, since everything below
            // branches on editorType.
            AppHelper.getInstance().runLoadTask(new LoadCallback() {
                @Override
                public void onBackground(boolean isCancelled) {
                    PhotoEditorActivity.this.firstTabName =
                            (StickerType) extras.getSerializable("BUNDLE_KEY_FIRST_TAB_NAME");
                    PhotoEditorActivity.this.isSortTab = extras.getBoolean("IS_SORT_TAB", false);
                    PhotoEditorActivity.this.editorType =
                            (PhotoEditorType) extras.getSerializable("BUNDLE_KEY_TYPE_PHOTO_EDITOR");
                    PhotoEditorActivity activity = PhotoEditorActivity.this;
                    PhotoEditorType type = activity.editorType;
                    // Editor mode starts as saved with touch zoom on, grid 1 and index 0. The
                    // photo goes through the resize path and the zoom listener is installed.
                    if (type == PhotoEditorType.PHOTO_EDITOR) {
                        activity.isSaved = true;
                        activity.layoutZoom.setEnableTouch(true);
                        activity.gridStyle = 1;
                        activity.imageIndex = 0;
                        activity.editorImagePath = extras.getString("BUNDLE_KEY_PATH_FILE_EDITOR", "");
                        activity.layoutZoom.setListener(activity.new ZoomChangeListener());
                        activity.loadImage(activity.editorImagePath, true);
                        PhotoEditorActivity.setProgressOnUi(PhotoEditorActivity.this, true);
                    } else if (type == PhotoEditorType.PHOTO_COLLAGE) {
                        activity.isSaved = false;
                        activity.layoutZoom.setEnableTouch(false);
                        activity.gridStyle = extras.getInt("BUNDLE_KEY_GRID_STYLE");
                        activity.imageIndex = extras.getInt("BUNDLE_KEY_IMAGE_INDEX");
                        activity.pickedImagePaths = extras.getStringArrayList("BUNDLE_KEY_LIST_IMG_PICK");
                        activity.listLayout = new ListLayout(activity, activity.mainView, activity.gridStyle);
                        // The collage is set up before the border seek bars below read its corner,
                        // space and maximum values.
                        activity.managerCollage.setupCollage(activity, ScreenSize.width,
                                activity.pickedImagePaths, 0, 1, EditorMode.PHOTO_COLLAGE, activity);
                        activity.borderLayout = new BorderLayout(activity, activity.mainView);
                        int maxProgressSize;
                        // With one photo, the size bar goes up to 200 and the photo becomes the
                        // background, fitted to a half-width square (540 px on a 1080 px screen).
                        // With several photos the size bar stops at 100.
                        if (activity.pickedImagePaths.size() == 1) {
                            maxProgressSize = 200;
                            activity.collageBackgroundBitmap = BitmapFactory.decodeFile(activity.pickedImagePaths.get(0));
                            AppHelper appHelper = AppHelper.getInstance();
                            Bitmap background = activity.collageBackgroundBitmap;
                            int halfWidth = ScreenSize.width / 2;
                            activity.collageBackgroundBitmap = appHelper.scaleBitmap(background, halfWidth, halfWidth);
                            activity.borderLayout.layoutBorderCorner.setVisibility(View.GONE);
                        } else {
                            maxProgressSize = 100;
                        }
                        BorderLayout border = activity.borderLayout;
                        int progressCorner = activity.managerCollage.getCorner();
                        int progressSpace = activity.managerCollage.getSpace();
                        // The seek bars start at the collage's current corner and space values,
                        // and the size bar starts at 100.
                        border.seekBarCornerBorder.setProgress(progressCorner);
                        border.seekBarSpaceBorder.setProgress(progressSpace);
                        border.seekBarSizeBorder.setProgress(100);
                        BorderLayout borderMax = activity.borderLayout;
                        int maxProgressCorner = activity.managerCollage.getMaxProgressCorner();
                        int maxProgressSpace = activity.managerCollage.getMaxProgressSpace();
                        borderMax.seekBarCornerBorder.setMax(maxProgressCorner);
                        borderMax.seekBarSpaceBorder.setMax(maxProgressSpace);
                        borderMax.seekBarSizeBorder.setMax(maxProgressSize);
                        activity.managerCollage.getCorner();
                        activity.managerCollage.getSpace();
                        activity.collageCallback = activity.new CollageBorderCallback();
                        PhotoEditorActivity.setProgressOnUi(PhotoEditorActivity.this, false);
                    } else if (type == PhotoEditorType.PHOTO_FRAME) {
                        activity.isSaved = false;
                        activity.layoutZoom.setEnableTouch(false);
                        activity.framePath = extras.getString("BUNDLE_KEY_PATH_FILE_FRAME", "");
                        activity.originalFramePath = extras.getString("BUNDLE_KEY_PATH_FILE_FRAME", "");
                        activity.frameFolderName = extras.getString("foldername", "");
                        activity.frameNumber = extras.getString("framenumber", "");
                        // Frame mode takes grid style and image index from the FrameCategoryAdapter
                        // statics, so those must be set before this screen opens.
                        activity.gridStyle = FrameCategoryAdapter.selectedGridStyle;
                        activity.imageIndex = FrameCategoryAdapter.selectedImageIndex;
                        activity.runOnUiThread(new FrameListLoader(activity));
                        // The frame file is decoded at full size, without bounds or sampling.
                        Bitmap bitmap = BitmapFactory.decodeFile(activity.framePath);
                        if (bitmap != null) {
                            Handler handler;
                            Message message;
                            if (RemoteConfig.getString("is_masking", "").equals("True")) {
                                String ratio = "3:4";
                                String savedRatio = RemoteConfig.getString("ratio", "3:4");
                                if (!savedRatio.equals("")) {
                                    ratio = savedRatio;
                                }
                                int ratioWidth;
                                int ratioHeight;
                                int areaWidth;
                                if (ratio.equals("9:16")) {
                                    String[] parts = ratio.split(":");
                                    ratioWidth = Integer.parseInt(parts[0]);
                                    ratioHeight = Integer.parseInt(parts[1]);
                                    areaWidth = 810;
                                } else if (ratio.equals("16:7")) {
                                    String[] parts = ratio.split(":");
                                    ratioWidth = Integer.parseInt(parts[0]);
                                    ratioHeight = Integer.parseInt(parts[1]);
                                    areaWidth = 821;
                                } else {
                                    String[] parts = ratio.split(":");
                                    ratioWidth = Integer.parseInt(parts[0]);
                                    ratioHeight = Integer.parseInt(parts[1]);
                                    areaWidth = 1080;
                                }
                                int areaHeight = areaWidth / ratioWidth * ratioHeight;
                                AppHelper appHelper = AppHelper.getInstance();
                                // CollageSaveTask, BitmapSaveTask and CollageApplyTask take the
                                // roles of the inline tasks in applyMaskedBitmap for the three
                                // "is_masking" cases.
                                CollageSaveTask maskTask = new CollageSaveTask(activity, ratio, bitmap, areaHeight);
                                handler = appHelper.handler;
                                message = handler.obtainMessage(0, maskTask);
                            } else {
                                AppHelper appHelper;
                                Object task;
                                if (RemoteConfig.getString("is_masking", "").equals("False")) {
                                    appHelper = AppHelper.getInstance();
                                    task = new BitmapSaveTask(activity, bitmap);
                                } else {
                                    appHelper = AppHelper.getInstance();
                                    task = new CollageApplyTask(activity, bitmap);
                                }
                                handler = appHelper.handler;
                                message = handler.obtainMessage(0, task);
                            }
                            handler.sendMessage(message);
                        }
                        PhotoEditorActivity.setProgressOnUi(PhotoEditorActivity.this, false);
                    }
                    new StringBuilder("typePhotoEditor = ").append(PhotoEditorActivity.this.editorType).toString();
                    PhotoEditorActivity current = PhotoEditorActivity.this;
                    int currentGridStyle = current.gridStyle;
                    int currentImageIndex = current.imageIndex;
                }

                @Override
                public void onComplete() {
                    PhotoEditorActivity activity = PhotoEditorActivity.this;
                    activity.stickerView.operationListener = activity.stickerOperationListener;
                    // Each control icon is scaled to a 50 by 50 bitmap. The close, scale and flip
                    // icons pass 0, 3 and 1 respectively to DrawableSticker and get their own
                    // listeners.
                    DrawableSticker closeIcon = new DrawableSticker(activity.scaleDrawable(
                            ContextCompat.getDrawable(activity, R.drawable.sticker_ic_close), 50, 50), 0);
                    closeIcon.listener = new CloseIconListener();
                    DrawableSticker scaleIcon = new DrawableSticker(activity.scaleDrawable(
                            ContextCompat.getDrawable(activity, R.drawable.sticker_ic_scale), 50, 50), 3);
                    scaleIcon.listener = new StickerGestureHandler();
                    DrawableSticker flipIcon = new DrawableSticker(activity.scaleDrawable(
                            ContextCompat.getDrawable(activity, R.drawable.sticker_ic_flip), 50, 50), 1);
                    flipIcon.listener = new FlipIconListener();
                    activity.stickerView.setIcons(Arrays.asList(new DrawableSticker[]{closeIcon, scaleIcon, flipIcon}));
                    // Stickers cannot be scaled narrower than 1.3 times the close icon's width.
                    activity.stickerView.setMinScaleWidth(closeIcon.getWidth() * 1.3F);
                    activity.stickerView.setBackgroundColor(0);
                    StickerView stickers = activity.stickerView;
                    stickers.locked = false;
                    stickers.invalidate();
                    StickerView constrainedStickers = activity.stickerView;
                    constrainedStickers.constrained = true;
                    constrainedStickers.postInvalidate();
                    // The panels are created only now, after the sticker view is configured,
                    // because ToolsSticker takes that view.
                    activity.toolsSticker = new ToolsSticker(activity, activity.stickerView);
                    activity.toolsMasterBottom = new ToolsMasterBottom(activity);
                    activity.toolsTop = new ToolsTop(activity);
                    activity.toolsBottom = new ToolsBottom(activity);
                    activity.listFilter = new ListFilter(activity, activity.photoFilter);
                    activity.listScratch = new ListScratch(activity, activity.photoScratch);
                    activity.listFilmy = new ListFilmy(activity, activity.photoFilmy);
                    activity.listOverlay = new ListOverlay(activity, activity.photoOverlay);
                    // The master bar icon and title depend on firstTabName's ordinal: 1 to 5 map
                    // to tattoo, anime, ghost, crown and six-pack. Any other ordinal gets the cat
                    // icon and the generic sticker title, so reordering StickerType changes this
                    // mapping.
                    if (activity.isSortTab) {
                        ToolsMasterBottom masterBottom = activity.toolsMasterBottom;
                        StickerType tabName = activity.firstTabName;
                        int ordinal = tabName.ordinal();
                        int iconRes;
                        int titleRes;
                        if (ordinal == 1) {
                            iconRes = R.drawable.icon_tattoo;
                            titleRes = R.string.pc_text_tool_tattoo;
                        } else if (ordinal == 2) {
                            iconRes = R.drawable.icon_anime;
                            titleRes = R.string.pc_text_tool_anime;
                        } else if (ordinal == 3) {
                            iconRes = R.drawable.icon_ghost;
                            titleRes = R.string.pc_text_tool_ghosty;
                        } else if (ordinal == 4) {
                            iconRes = R.drawable.icon_crown;
                            titleRes = R.string.pc_text_tool_crown;
                        } else if (ordinal == 5) {
                            iconRes = R.drawable.icon_six_pack;
                            titleRes = R.string.pc_text_tool_six_pack;
                        } else {
                            iconRes = R.drawable.icon_cat;
                            titleRes = R.string.pc_text_tool_sticker;
                        }
                        masterBottom.iconSticker.setBackgroundResource(iconRes);
                        masterBottom.txtSticker.setText(masterBottom.context.getString(titleRes));
                    }
                    // collageCallback is set only in collage mode. There the frame view is removed
                    // and the canvas is a ScreenSize.width square. The background is the single
                    // picked image, or plain white for several images.
                    if (PhotoEditorActivity.this.collageCallback != null) {
                        PhotoEditorActivity host = PhotoEditorActivity.this;
                        host.rootCollage.removeView(host.frameView);
                        host.frameView = null;
                        host.listBackground = new ListBackground(host);
                        host.pickedImagePaths.toString();
                        int size = ScreenSize.width;
                        host.resizeZoomLayout(size, size);
                        host.resizeBackground(size, size);
                        FrameLayout stickerContainer = host.stickerView;
                        if (stickerContainer != null) {
                            stickerContainer.getLayoutParams().width = size;
                            host.stickerView.getLayoutParams().height = size;
                        }
                        // The one-photo background is applied scaled and the field is set to null,
                        // so the bitmap stays only between the two callbacks.
                        if (host.pickedImagePaths.size() == 1) {
                            host.setCollageBackground(host.collageBackgroundBitmap, true);
                            host.collageBackgroundBitmap = null;
                        } else {
                            host.setCollageBackgroundColor(Color.WHITE);
                        }
                    }
                    AppHelper.getInstance().postDismissPrimary();
                }
            }, new TaskCollector());
            return;
        }
        // Reached only when the intent has no extras.
        finish();
    }

    /**
     * Cancels every background task started here, so their completion callbacks do not reach the
     * destroyed views, and unregisters the connectivity receiver.
     */
    @Override
    public void onDestroy() {
        // Unregistered before the super call, matching the registration made in onCreate.
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
        // Every task reported to runningTasks is cancelled with interruption and the list is
        // cleared.
        Iterator<CallbackTask> iterator = runningTasks.iterator();
        while (iterator.hasNext()) {
            AsyncTask task = iterator.next();
            if (task != null) {
                task.cancel(true);
            }
        }
        runningTasks.clear();
        // Each list's own loader task is cancelled too, and the filter, overlay, scratch and filmy
        // lists set theirs to null afterwards.
        ListFilter filter = listFilter;
        if (filter != null) {
            AsyncTask task = filter.loadTask;
            if (task != null) {
                task.cancel(true);
                filter.loadTask = null;
            }
        }
        ListOverlay overlay = listOverlay;
        if (overlay != null) {
            AsyncTask task = overlay.loadTask;
            if (task != null) {
                task.cancel(true);
                overlay.loadTask = null;
            }
        }
        ListScratch scratch = listScratch;
        if (scratch != null) {
            AsyncTask task = scratch.loadTask;
            if (task != null) {
                task.cancel(true);
                scratch.loadTask = null;
            }
        }
        ListFilmy filmy = listFilmy;
        if (filmy != null) {
            AsyncTask task = filmy.loadTask;
            if (task != null) {
                task.cancel(true);
                filmy.loadTask = null;
            }
        }
        ListLayout layout = listLayout;
        if (layout != null) {
            AsyncTask task = layout.loadTask;
            if (task != null) {
                task.cancel(true);
            }
        }
    }

    /** The text dialog's result: updates the sticker it was opened for, or adds a new text sticker. */
    public void onTextInput(TextInfo info, TextSticker textSticker) {
        // The sticker is reused only when editing; otherwise a new TextSticker is made.
        // isEditingText is cleared here so the next dialog starts fresh.
        TextSticker sticker = isEditingText && textSticker != null ? textSticker : new TextSticker(this);
        isEditingText = false;
        sticker.setTextInfo(info);
        // A sticker with no parent is new: it gets this activity as listener and joins
        // relativeStickerContainer. An edited sticker is already attached.
        if (sticker.getParent() == null) {
            sticker.listener = this;
            relativeStickerContainer.addView(sticker);
        }
        onTouchUp(sticker);
        isSaved = false;
    }

    @Override
    public void onDoubleTap(View view) {
        // Editing targets whichever text sticker currently shows its border, which is the selected
        // one, not necessarily the tapped view.
        if (view instanceof TextSticker) {
            int childCount = relativeStickerContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = relativeStickerContainer.getChildAt(i);
                if (child instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) child;
                    // clearStickerBorders hides every border on the first match, so later stickers
                    // in the loop no longer match and only one dialog opens.
                    if (textSticker.getBorderVisibility()) {
                        isEditingText = true;
                        clearStickerBorders();
                        showInputTextDialog(textSticker.getTextInfo(), textSticker);
                    }
                }
            }
        }
        boolean isImageSticker = view instanceof MovableStickerView;
    }

    @Override
    public void onTouchUp(View view) {
        // Selecting a sticker hides all borders first and then shows this one's, so at most one
        // sticker is bordered at a time.
        if (view instanceof TextSticker) {
            clearStickerBorders();
            ((TextSticker) view).setBorderVisibility(true);
        }
        if (view instanceof MovableStickerView) {
            clearStickerBorders();
            ((MovableStickerView) view).setBorderVisibility(true);
            // The selected sticker (text too) gets the tool panel, its seek bar at the sticker's
            // own opacity.
            seekBarAlphaForStickerView.setProgress(((MovableStickerView) view).getAlphaProg());
            toolsSticker.setToolsVisibility(View.VISIBLE);
        }
    }

    /**
     * Ignored while canLoadPhoto is false. Decodes the photo, keeps it as loadedPhotoBitmap for
     * applyFrameStyle and posts a task chosen by "is_masking". It then syncs gridStyle and
     * imageIndex from FrameCategoryAdapter.
     */
    public void loadPhotoFromPath(String path, int position) {
        // The whole load is skipped while canLoadPhoto is false.
        if (canLoadPhoto) {
            AppHelper appHelper = AppHelper.getInstance();
            // The "Please wait..." loader is posted through AppHelper's handler before the decode
            // starts.
            FontLoadingTask loadingTask = new FontLoadingTask(appHelper, this, "Please wait...");
            Handler loadingHandler = appHelper.handler;
            loadingHandler.sendMessage(loadingHandler.obtainMessage(0, loadingTask));
            this.lastPhotoPath = path;
            canLoadPhoto = true;
            // The photo is decoded at full size, without bounds or sampling.
            Bitmap bitmap = BitmapFactory.decodeFile(new File(path).getPath());
            loadedPhotoBitmap = bitmap;
            Handler handler;
            Message message;
            if (RemoteConfig.getString("is_masking", "").equals("True")) {
                String ratio = "3:4";
                String savedRatio = RemoteConfig.getString("ratio", "3:4");
                if (!savedRatio.equals("")) {
                    ratio = savedRatio;
                }
                int ratioWidth;
                int ratioHeight;
                int areaWidth;
                if (ratio.equals("9:16")) {
                    String[] parts = ratio.split(":");
                    ratioWidth = Integer.parseInt(parts[0]);
                    ratioHeight = Integer.parseInt(parts[1]);
                    areaWidth = 810;
                } else if (ratio.equals("16:7")) {
                    String[] parts = ratio.split(":");
                    ratioWidth = Integer.parseInt(parts[0]);
                    ratioHeight = Integer.parseInt(parts[1]);
                    areaWidth = 821;
                } else {
                    String[] parts = ratio.split(":");
                    ratioWidth = Integer.parseInt(parts[0]);
                    ratioHeight = Integer.parseInt(parts[1]);
                    areaWidth = 1080;
                }
                int areaHeight = areaWidth / ratioWidth * ratioHeight;
                AppHelper taskHelper = AppHelper.getInstance();
                CollageBitmapTask maskTask = new CollageBitmapTask(this, ratio, bitmap, areaHeight);
                handler = taskHelper.handler;
                message = handler.obtainMessage(0, maskTask);
            } else {
                AppHelper taskHelper;
                Object task;
                if (RemoteConfig.getString("is_masking", "").equals("False")) {
                    taskHelper = AppHelper.getInstance();
                    task = new BitmapSaveTask(this, bitmap);
                } else {
                    taskHelper = AppHelper.getInstance();
                    task = new CollageApplyTask(this, bitmap);
                }
                handler = taskHelper.handler;
                message = handler.obtainMessage(0, task);
            }
            handler.sendMessage(message);
            // After posting, the layout is synced with FrameCategoryAdapter's selection. "True"
            // always updates the item count, and "False" always updates the count and reapplies
            // the layout.
            int oldImageIndex = imageIndex;
            int oldGridStyle = this.gridStyle;
            this.gridStyle = FrameCategoryAdapter.selectedGridStyle;
            imageIndex = FrameCategoryAdapter.selectedImageIndex;
            if (RemoteConfig.getString("is_masking", "").equals("True")) {
                this.managerCollage.changeItemCount(this.gridStyle, imageIndex);
            } else if (RemoteConfig.getString("is_masking", "").equals("False")) {
                this.managerCollage.changeItemCount(this.gridStyle, imageIndex);
                this.managerCollage.applyLayout(imageIndex);
            } else {
                // Other "is_masking" values rebuild only what changed: a new grid updates the item
                // count, and a new index reapplies the layout. For example, the same grid with a
                // new index runs applyLayout alone, and no change does nothing.
                if (oldImageIndex == imageIndex && oldGridStyle == this.gridStyle) {
                    return;
                }
                if (oldGridStyle != this.gridStyle) {
                    this.managerCollage.changeItemCount(this.gridStyle, imageIndex);
                }
                if (oldImageIndex == imageIndex) {
                    return;
                }
                this.managerCollage.applyLayout(imageIndex);
            }
        }
    }

    /**
     * Opens the sticker picker for request 109 when a network is available, after clearing sticker
     * borders. Offline it shows the no-internet dialog instead.
     */
    public void openStickerPicker() {
        clearStickerBorders();
        if (AppHelper.getInstance().isNetworkAvailable(this)) {
            // The intent and its fixed extras are built only once. Every key in the DEFAULT_ID map
            // is set to 1, and the sticker list URL is a relative path.
            if (stickerIntent == null) {
                stickerIntent = new Intent(this, StickerActivityLibSticker.class);
                stickerIntent.putExtra("IS_SORT_TAB", isSortTab);
                stickerIntent.putExtra("KEY_RELOAD", "CATFACE_REQUEST_LIST_STICKER");
                Intent intent = stickerIntent;
                HashMap<String, Integer> defaultIds = new HashMap<>();
                Integer defaultId = 1;
                defaultIds.put("CATFACE_REQUEST_LIST_PHOTO_FRAME", defaultId);
                defaultIds.put("CATFACE_REQUEST_LIST_BACKGROUND", defaultId);
                defaultIds.put("CATFACE_REQUEST_LIST_APP_MENU_LEFT", defaultId);
                defaultIds.put("CATFACE_REQUEST_CHECK_UPDATE_APP", defaultId);
                defaultIds.put("CATFACE_REQUEST_MORE_APP_SUGGEST", defaultId);
                defaultIds.put("CATFACE_REQUEST_MORE_APP_FULL", defaultId);
                defaultIds.put("CATFACE_REQUEST_LIST_STICKER", defaultId);
                defaultIds.put("CATFACE_REQUEST_NAVIGATE_AD", defaultId);
                intent.putExtra("DEFAULT_ID", defaultIds);
                stickerIntent.putExtra("BUNDLE_KEY_URL_STICKER", "api/webservice.php?action=get_sticker_list");
                stickerIntent.putExtra("BUNDLE_KEY_COLOR_ITEMS", AppConstants.colorItems);
                if (isSortTab) {
                    stickerIntent.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", firstTabName);
                }
            }
            // Refreshed on every call, so the picker opens at the latest "STICKER_INDEX_PAGE"
            // value (default 0).
            stickerIntent.putExtra("BUNDLE_KEY_STICKER_INDEX_PAGE", RemoteConfig.getInt("STICKER_INDEX_PAGE", 0));
            startActivityForResult(stickerIntent, 109);
        } else {
            AppHelper.showNoInternetDialog(this);
        }
    }

    /**
     * Scales a bitmap keeping its aspect ratio, without filtering. A portrait bitmap (narrower
     * than tall) takes the target height and a landscape or square one takes the target width; the
     * other side is not checked against its target. For example, 600 by 1200 into 810 by 1440
     * gives 720 by 1440, and 2000 by 1000 into 821 by 357 gives 821 by 410. A null bitmap returns
     * null.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        float targetWidth = width;
        float targetHeight = height;
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();
        if (bitmapWidth < bitmapHeight) {
            targetWidth = targetHeight / bitmapHeight * bitmapWidth;
        } else {
            targetHeight = targetWidth / bitmapWidth * bitmapHeight;
        }
        return Bitmap.createScaledBitmap(bitmap, (int) targetWidth, (int) targetHeight, false);
    }

    /**
     * With resize, the source is written as a screen-bounded JPEG at quality 85 to tempFolder +
     * "photo_main.jpg". editorImagePath then points at that file and editBitmap is decoded from it. An
     * OutOfMemoryError there falls back to decoding the original file. Without resize, the file is
     * decoded and rotated from its EXIF data.
     */
    public void loadImage(String path, boolean resize) {
        if (resize) {
            String tempFolder = AppConstants.tempFolder;
            ImageUtils.createFolder(tempFolder);
            // editorImagePath points at the temp file before the resize starts. After an
            // OutOfMemoryError the original file is decoded, but the path stays on the temp file.
            String outPath = editorImagePath = tempFolder + "photo_main.jpg";
            try {
                saveResizedBitmap(path, outPath, 85);
                setEditBitmap(BitmapFactory.decodeFile(outPath));
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        // The non-resize path, and the fallback after an OutOfMemoryError, decode the file at full
        // size and rotate it from its EXIF data.
        Bitmap bitmap = ImageUtils.rotateByExif(BitmapFactory.decodeFile(path), path);
        setEditBitmap(bitmap);
        bitmap.getByteCount();
    }

    /**
     * Hides the borders of the text and image stickers in relativeStickerContainer. The stickers
     * drawn by stickerView are not affected.
     */
    public void clearStickerBorders() {
        int childCount = relativeStickerContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = relativeStickerContainer.getChildAt(i);
            if (child instanceof TextSticker) {
                ((TextSticker) child).setBorderVisibility(false);
            }
            if (child instanceof MovableStickerView) {
                ((MovableStickerView) child).setBorderVisibility(false);
            }
        }
    }

    /**
     * Style 1 reapplies currentFrameBitmap, first filling it from loadedPhotoBitmap. Style 2 only
     * selects the loaded photo, or the re-decoded original frame when none is loaded, without
     * applying it. Style 3 re-decodes the original frame, selects it and applies it. Any other
     * value does nothing.
     */
    public void applyFrameStyle(int style) {
        Bitmap bitmap;
        if (style != 1) {
            if (style == 2) {
                Bitmap loaded = loadedPhotoBitmap;
                currentFrameBitmap = loaded == null ? BitmapFactory.decodeFile(originalFramePath) : loaded;
                return;
            }
            if (style != 3) {
                return;
            }
            // A frame file that cannot be decoded gives null here, and applyMaskedBitmap then
            // posts nothing.
            bitmap = BitmapFactory.decodeFile(originalFramePath);
            currentFrameBitmap = bitmap;
        } else {
            if (currentFrameBitmap == null) {
                currentFrameBitmap = loadedPhotoBitmap;
            }
            bitmap = currentFrameBitmap;
        }
        applyMaskedBitmap(bitmap);
    }

    /**
     * Sets the background view's layout size and makes it visible. No layout pass is requested
     * here; the new size applies at the next layout.
     */
    public final void resizeBackground(int width, int height) {
        viewBackgroundCollage.getLayoutParams().width = width;
        viewBackgroundCollage.getLayoutParams().height = height;
        viewBackgroundCollage.setVisibility(View.VISIBLE);
    }

    /**
     * The drawable must be a BitmapDrawable; any other kind fails the cast. The copy is scaled
     * without filtering.
     */
    public final Drawable scaleDrawable(Drawable drawable, int width, int height) {
        return new BitmapDrawable(getResources(),
                Bitmap.createScaledBitmap(((BitmapDrawable) drawable).getBitmap(), width, height, false));
    }

    /**
     * Unlike resizeBackground, this requests a layout pass so the zoom container adopts the new
     * size.
     */
    public final void resizeZoomLayout(int width, int height) {
        layoutZoom.getLayoutParams().width = width;
        layoutZoom.getLayoutParams().height = height;
        layoutZoom.requestLayout();
    }

    /**
     * Writes the image for an effect into the temp folder in the background, then opens the blur
     * screen (BLUR, request code 103) or the filter screen (EFFECT, request code 112).
     */
    public final void applyEffect(final EffectType effectType, final String fileName) {
        AppHelper.getInstance().showProgress(this);
        AppHelper.getInstance().runLoadTask(new LoadCallback() {
            public String outputPath;
            public boolean isReady = false;

            @Override
            public void onBackground(boolean isCancelled) {
                // The output goes to AppConstants.tempFolder plus fileName, and the folder is
                // created if needed.
                String tempFolder = AppConstants.tempFolder;
                ImageUtils.createFolder(tempFolder);
                String path = tempFolder + fileName;
                outputPath = path;
                boolean saved;
                if (effectType == EffectType.BLUR) {
                    PhotoEditorActivity activity = PhotoEditorActivity.this;
                    ListFilter filter = activity.listFilter;
                    // For BLUR, with no filter list or with the original filter chosen, editBitmap
                    // is written. Otherwise the sticker view capture is written, so the rendered
                    // view content is saved rather than the raw bitmap.
                    if (filter == null || filter.isOriginal) {
                        isReady = ImageUtils.saveBitmap(activity.editBitmap, path);
                        return;
                    }
                    saved = ImageUtils.saveBitmap(activity.getStickerBitmap(), path);
                } else {
                    if (effectType != EffectType.EFFECT) {
                        return;
                    }
                    PhotoEditorActivity activity = PhotoEditorActivity.this;
                    // For EFFECT, an unmodified image passes editorImagePath on without writing a
                    // copy. After a rotate or flip, editBitmap is written to the temp file.
                    if (!activity.isBitmapModified) {
                        isReady = true;
                        outputPath = activity.editorImagePath;
                        return;
                    }
                    saved = ImageUtils.saveBitmap(activity.editBitmap, path);
                }
                isReady = saved;
            }

            @Override
            public void onComplete() {
                // BLUR opens the blur screen (request 103), EFFECT the filter screen. Other effect
                // types return with isReady false and open nothing.
                if (isReady && effectType == EffectType.BLUR) {
                    Intent intent = new Intent(PhotoEditorActivity.this, BlurLayout.class);
                    intent.putExtra("BUNDLE_KEY_PATH_FILE_BLUR", outputPath);
                    startActivityForResult(intent, 103);
                }
                if (isReady && effectType != EffectType.BLUR) {
                    ComponentActivity activity = PhotoEditorActivity.this;
                    String path = outputPath;
                    Intent intent = new Intent(activity, FilterEffectsActivity.class);
                    intent.putExtra("PHOTO_APPLY_FILTER_PATH", path);
                    activity.startActivityForResult(intent, 112);
                }
                AppHelper.getInstance().postDismissPrimary();
            }
        }, new TaskResultCallback() {
            @Override
            public void onTaskCreated(CallbackTask task) {
                PhotoEditorActivity.this.runningTasks.add(task);
            }
        });
    }

    public Bitmap getStickerBitmap() {
        return AppUtils.captureView(stickerView);
    }

    /**
     * Marks the image modified and leaves zoom first if needed. A load task then builds a
     * transformed copy of editBitmap, and setEditBitmap shows it on completion, followed by
     * updateToolsVisibility(false).
     */
    public final void rotateOrFlip(final ImageTransform direction) {
        isBitmapModified = true;
        // Zoom is reset only when zoomed in, and currentScale is then set to 0.
        if (currentScale > 1.0F) {
            resetZoom();
            currentScale = 0.0F;
        }
        AppHelper.getInstance().runLoadTask(new LoadCallback() {
            public Bitmap result;

            @Override
            public void onComplete() {
                PhotoEditorActivity activity = PhotoEditorActivity.this;
                activity.setEditBitmap(result);
                PhotoEditorActivity.this.updateToolsVisibility(false);
            }

            @Override
            public void onBackground(boolean isCancelled) {
                // The copy is mutable and uses the source config, so the original editBitmap is
                // left as it is while the transform runs.
                Bitmap source = PhotoEditorActivity.this.editBitmap;
                Bitmap bitmap = source.copy(source.getConfig(), true);
                Matrix matrix = new Matrix();
                // Ordinal 0 rotates by 90 degrees, 1 flips vertically and 2 flips horizontally;
                // other ordinals copy unchanged. A rotation swaps the size, for example 800 by 600
                // becoming 600 by 800, which ShowEditBitmapTask then fits to the canvas.
                int ordinal = direction.ordinal();
                if (ordinal == 0) {
                    matrix.setRotate(90.0F);
                } else if (ordinal == 1) {
                    matrix.postScale(1.0F, -1.0F);
                } else if (ordinal == 2) {
                    matrix.postScale(-1.0F, 1.0F);
                }
                // If the copy fails, result stays null and that null is what onComplete hands to
                // setEditBitmap.
                if (bitmap != null) {
                    result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
            }
        }, new TaskResultCallback() {
            @Override
            public void onTaskCreated(CallbackTask task) {
                PhotoEditorActivity.this.runningTasks.add(task);
            }
        });
    }

    /**
     * The colour goes both to the on-screen background view and to the collage itself.
     */
    public void setCollageBackgroundColor(int color) {
        viewBackgroundCollage.setBackgroundColor(color);
        managerCollage.setBackgroundColorCollage(color);
    }

    /**
     * With isScaled the bitmap is scaled into a ScreenSize.width square. Otherwise it is tiled
     * over the background view, and the tiling is rendered at the view's current size for the
     * collage. So the view must already be laid out, because Bitmap.createBitmap rejects a zero
     * width or height.
     */
    public void setCollageBackground(Bitmap bitmap, boolean isScaled) {
        isSaved = false;
        // The scaled path fits the bitmap into a ScreenSize.width square, for example 1080 by
        // 1080, and sets it on both the collage and the background view.
        if (isScaled) {
            AppHelper appHelper = AppHelper.getInstance();
            int size = ScreenSize.width;
            Bitmap scaledBitmap = appHelper.scaleBitmap(bitmap, size, size);
            managerCollage.setBackgroundBitmapCollage(scaledBitmap);
            viewBackgroundCollage.setBackground(new BitmapDrawable(getResources(), scaledBitmap));
            return;
        }
        // The repeat tile mode on both axes fills the view with copies of the bitmap.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
        bitmapDrawable.setTileModeX(Shader.TileMode.REPEAT);
        bitmapDrawable.setTileModeY(Shader.TileMode.REPEAT);
        viewBackgroundCollage.setBackground(bitmapDrawable);
        int width = viewBackgroundCollage.getWidth();
        int height = viewBackgroundCollage.getHeight();
        Bitmap tiledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tiledBitmap);
        bitmapDrawable.setBounds(0, 0, width, height);
        bitmapDrawable.draw(canvas);
        managerCollage.setBackgroundBitmapCollage(tiledBitmap);
    }

    /**
     * Toggles the sticker controls. When selecting, it moves the opacity seek bar to the current
     * sticker's alpha and hides the top tools.
     */
    public final void setStickerSelected(boolean selected) {
        setStickerControls(selected);
        if (selected) {
            Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker != null) {
                int sdkInt = Build.VERSION.SDK_INT;
                Drawable drawable = currentSticker.getDrawable();
                // Below API 19 the alpha comes from AppUtils instead of Drawable.getAlpha.
                int alpha = sdkInt >= 19 ? drawable.getAlpha() : AppUtils.getDrawableAlpha(drawable);
                seekBarAlphaForStickerView.setProgress(alpha);
            }
        }
        if (selected) {
            setTopToolsVisible(false);
        }
    }

    /**
     * Posted to the UI thread. It marks the work saved, hides the watermark and starts
     * PhotoShareActivity with the saved path. Window flag 16 is set before the start and cleared
     * right after it.
     */
    public void openShareScreen(final String savedPath) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PhotoEditorActivity.this.getWindow().setFlags(16, 16);
                PhotoEditorActivity activity = PhotoEditorActivity.this;
                activity.isSaved = true;
                activity.watermark.setVisibility(View.GONE);
                Intent intent = new Intent(activity, PhotoShareActivity.class);
                intent.putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", savedPath);
                activity.startActivity(intent);
                PhotoEditorActivity.this.getWindow().clearFlags(16);
            }
        });
    }

    /**
     * Shows or hides the sticker tools when they exist. In editor mode it also runs
     * showFilter(false), which redraws the filter layer at the edit bitmap's size.
     */
    public void updateToolsVisibility(boolean visible) {
        ToolsSticker stickerTools = this.toolsSticker;
        if (stickerTools != null) {
            stickerTools.setToolsVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (editorType == PhotoEditorType.PHOTO_EDITOR) {
            showFilter(false);
        }
    }

    public void setTopToolsVisible(boolean visible) {
        toolsTop.setToolsVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Each call posts zoomRunnable once, 30 ms later. The runnable calls this again on every run,
     * so the zoom loop keeps running at about 33 steps per second.
     */
    public final void scheduleZoomStep() {
        zoomHandler.postDelayed(zoomRunnable, 30L);
    }

    /**
     * Builds and shows a non-cancellable dialog, so only a successful retry closes it. Window flag
     * 8 is set before showing and cleared right after.
     */
    public void noInternetDialog() {
        (dialogNoInternet = new Dialog(this, R.style.ThemeWithCorners)).getWindow().setFlags(8, 8);
        WindowUtils.setSystemUiVisibility(dialogNoInternet, 5894);
        dialogNoInternet.setContentView(R.layout.dialog_no_internet);
        dialogNoInternet.setCancelable(false);
        if (dialogNoInternet.getWindow() != null) {
            dialogNoInternet.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationTransition;
        }
        final TextView txtWaitRetry = dialogNoInternet.findViewById(R.id.btnRetry);
        // NoInternetHelper sets up the retry button before the click listener below is attached.
        NoInternetHelper.setupRetryButton(this, txtWaitRetry);
        txtWaitRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry waits 1.5 s and then checks ConnectivityReceiver.isConnected(). When
                // connected, the dialog closes and the retry button is hidden; otherwise the
                // button stays visible.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int retryVisibility;
                        if (ConnectivityReceiver.isConnected()) {
                            PhotoEditorActivity.this.dialogNoInternet.dismiss();
                            retryVisibility = View.GONE;
                        } else {
                            retryVisibility = View.VISIBLE;
                        }
                        txtWaitRetry.setVisibility(retryVisibility);
                    }
                }, 1500L);
            }
        });
        dialogNoInternet.show();
        dialogNoInternet.getWindow().clearFlags(8);
    }

    /**
     * Clicks on the root sticker layout clear every sticker border.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.root_layout_sticker_view) {
            clearStickerBorders();
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        try {
            // On loss of connection, a dialog is created only if none is already showing, so
            // repeated broadcasts do not stack dialogs.
            if (!isConnected) {
                Dialog dialog = dialogNoInternet;
                if (dialog == null || !dialog.isShowing()) {
                    noInternetDialog();
                }
            } else {
                // When the connection returns, the dialog is dismissed only while it shows and the
                // activity is not finishing. Any exception in either branch is printed and
                // ignored.
                Dialog dialog = dialogNoInternet;
                if (dialog != null && dialog.isShowing() && !isFinishing()) {
                    dialogNoInternet.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The rotate, scale, touch-down and touch-move callbacks need no action; only touch-up and
     * double-tap change state.
     */
    @Override
    public void onRotateDown(View view) {}

    @Override
    public void onRotateMove(View view) {}

    @Override
    public void onRotateUp(View view) {}

    @Override
    public void onScaleDown(View view) {}

    @Override
    public void onScaleMove(View view) {}

    @Override
    public void onScaleUp(View view) {}

    @Override
    public void onTouchDown(View view) {}

    @Override
    public void onTouchMove(View view) {}

    /**
     * Rebuilds the collage layout for layoutIndex in a registered load task and marks the work
     * unsaved. It refreshes the collage items and dismisses the progress display on completion.
     */
    public void setCollageSpace(final int layoutIndex) {
        AppHelper.getInstance().showProgress(this);
        AppHelper.getInstance().runLoadTask(new LoadCallback() {
            @Override
            public void onBackground(boolean isCancelled) {
                PhotoEditorActivity activity = PhotoEditorActivity.this;
                activity.isSaved = false;
                activity.managerCollage.rebuildLayout(layoutIndex);
            }

            @Override
            public void onComplete() {
                AppHelper.getInstance().postDismissPrimary();
                PhotoEditorActivity.this.managerCollage.updateItems();
            }
        }, new TaskResultCallback() {
            @Override
            public void onTaskCreated(CallbackTask task) {
                PhotoEditorActivity.this.runningTasks.add(task);
            }
        });
    }

    /**
     * Synchronized. Marks the work unsaved, and rotates 90 degrees through rotateOrFlip only in
     * editor mode; the step argument is not used.
     */
    public synchronized void onRotateStart(int step) {
        isSaved = false;
        if (editorType == PhotoEditorType.PHOTO_EDITOR) {
            rotateOrFlip(ImageTransform.ROTATE);
        }
    }

    public synchronized void onStickerStateChanged(int visibility) {
        // When the sticker tools hide, any collage selection is cleared and the
        // top tools return unless the sticker tools still show. Any other state hides the top
        // tools.
        if (visibility == View.GONE) {
            ManagerCollage collage = this.managerCollage;
            if (collage != null && editorType == PhotoEditorType.PHOTO_COLLAGE) {
                collage.updateSelection(false);
                this.managerCollage.setCollageItemContainerIsSelected(null);
            }
            if (!toolsSticker.isShowing()) {
                setTopToolsVisible(true);
                return;
            }
        }
        setTopToolsVisible(false);
    }

    /**
     * Once the interstitial closes, it preloads the next interstitial with the AdConfigLoader ids
     * and timer, then saves.
     */
    public class SaveAfterAdListener implements AdsManager.InterstitialCallback {
        @Override
        public void onInterstitialClosed() {
            AdsManager.loadInterstitialAd(PhotoEditorActivity.this, AdConfigLoader.interstitialId1,
                    AdConfigLoader.interstitialId2, AdConfigLoader.interstitialId3, AdConfigLoader.interstitialTimer);
            PhotoEditorActivity.this.saveImage();
        }
    }

    /**
     * Declares no methods, so the sticker view gets the interface's defaults.
     */
    public class NoOpStickerListener implements StickerView.OperationListener {}

    /** The last pinch factor ZoomLayout reported. */
    public float lastZoomScale;

    /**
     * Shows editBitmap in photoMain and sizes the zoom layout and sticker view to the fitted
     * canvas. It also refreshes the filter preview once the filter list exists.
     */
    public class ShowEditBitmapTask implements Task {
        @Override
        public void execute() {
            PhotoEditorActivity activity = PhotoEditorActivity.this;
            activity.photoMain.setImageBitmap(activity.editBitmap);
            // The canvas takes the photo's shape, fitted to the editor area as setFrameBitmap fits
            // a frame.
            int width = ScreenSize.width;
            int height = activity.editBitmap.getHeight() * width / activity.editBitmap.getWidth();
            // The width fit is clamped to mainView's height once that height is known. For
            // example, a 3000 by 4000 photo at width 1080 is 1440 high; with a 1300 px main view
            // it becomes 975 by 1300.
            if (height > activity.mainView.getHeight() && activity.mainView.getHeight() != 0) {
                height = activity.mainView.getHeight();
                width = activity.editBitmap.getWidth() * height / activity.editBitmap.getHeight();
            }
            activity.resizeZoomLayout(width, height);
            activity.stickerView.getLayoutParams().width = width;
            activity.stickerView.getLayoutParams().height = height;
            // Before the start-up load completes, listFilter is still null and the preview is
            // skipped.
            if (activity.listFilter != null) {
                activity.refreshFilterPreview();
            }
        }
    }

    /**
     * The load callback of downloadImage: the layer type it loads for, and the dialog shown when the
     * load fails.
     */
    public class ImageDownloadCallback implements DownloadCallback {
        public final PhotoEditorActivity editor = PhotoEditorActivity.this;
        public final EditorTab overlayType;

        public ImageDownloadCallback(EditorTab overlayType) {
            this.overlayType = overlayType;
        }

        /**
         * Shows a cancellable alert with the not-connected message in the assets font and a single
         * yes button. Nothing is shown once the activity is finishing.
         */
        public class NoNetworkDialogTask implements Task {
            @Override
            public void execute() {
                Activity activity = PhotoEditorActivity.this;
                if (!activity.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    String message = activity.getString(R.string.pc_message_not_connect_network);
                    SpannableString styledMessage = new SpannableString(message);
                    Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/f1.ttf");
                    styledMessage.setSpan(new CustomTypefaceSpan("", typeface), 0, styledMessage.length(), 0);
                    builder.setCancelable(true);
                    builder.setMessage(styledMessage);
                    builder.setPositiveButton(R.string.pc_text_button_yes, null);
                    builder.create().show();
                }
            }
        }
    }

    /**
     * Installed as the zoom layout's listener in editor mode; it holds only the outer activity.
     */
    public class ZoomChangeListener implements ZoomListener {
        public final PhotoEditorActivity activity = PhotoEditorActivity.this;
    }

    /**
     * Marker object. onCreate sets it only in collage mode, and onComplete tests collageCallback
     * for null to detect that mode.
     */
    public class CollageBorderCallback implements CollageCallback {}

    /**
     * Empty interface used as the type of collageCallback.
     */
    public interface CollageCallback {}

    /**
     * Passed to the start-up load task so that task is cancelled in onDestroy like the others.
     */
    public class TaskCollector implements TaskResultCallback {
        @Override
        public void onTaskCreated(CallbackTask task) {
            PhotoEditorActivity.this.runningTasks.add(task);
        }
    }
}
