/*
 * Opens one photo, from the path extra or from a picker round trip, shows it in photoEditorView,
 * and sends each tool button to a dialog fragment. Each fragment receives the current bitmap and
 * this activity as its callback. currentMode records which tool is open, and updateLayout resets
 * it to NONE when the screen returns to the tool bar. The brush panel draws through brushManager
 * on the same view, and applying it replaces the photo with the baked result. openPhoto must run
 * before the other instance members, because it sets up every view and the brushManager they read.
 */
package halloween.photo.editor.halloween.photo.frames.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdsManager;
import ads2.AdConfigLoader;
import app.config.RemoteConfig;
import app.core.editing.BrushDrawingView;
import app.editor.callbacks.AppConstants;
import app.editor.callbacks.ImageUtils;
import app.editor.fragments.ColoredFragment;
import app.editor.fragments.CropFragment;
import app.editor.fragments.FrameEditorFragment;
import app.editor.fragments.MirrorFragment;
import app.editor.fragments.MosaicFragment;
import app.editor.fragments.RatioFragment;
import app.editor.fragments.SketchBackgroundFragment;
import app.editor.fragments.SplashFragment;
import app.editor.fragments.SketchSquareFragment;
import app.editor.fragments.SplashSquareFragment;
import app.editor.fragments.listener.EditorListener;
import app.editor.mode.EditMode;
import app.ui.listeners.BrushSizeListener;
import app.ui.listeners.GlTouchListener;
import app.ui.listeners.MagicOpacityListener;
import app.ui.listeners.PaintOpacityListener;
import app.ui.listeners.SoftnessSeekListener;
import app.ui.listeners.StrokeSizeListener;
import brush.BrushManager;
import brush.NoOpBitmapCallback;
import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.editor.CustomView;
import listeners.UndoableMarker;

import java.io.File;
import java.util.ArrayList;

/**
 * Free editing of one photo (extra EXTRA_PATH: the file to open; without it, as Home opens it, the
 * photo is picked in PhotoPickerActivity first). The tool bar opens each tool
 * dialog with the photo as it is now; a tool writes its result back into photoEditorView, sets
 * currentMode to NONE and calls updateLayout. The brush panel draws on the photo and bakes the
 * strokes in on apply; holding the compare button shows the original photo. Save writes the photo
 * as Picture<millis>.jpg in the save folder after the editor's interstitial.
 */
public class EditorActivity extends AppCompatActivity implements SplashSquareFragment.EditorHost,
        SplashFragment.SplashEditorListener, SketchSquareFragment.EditorHost, SketchBackgroundFragment.EditorHost,
        EditorListener, RatioFragment.RatioEditorListener, CropFragment.CropCallback, FrameEditorFragment.EditorHost,
        MosaicFragment.MosaicHost, ColoredFragment.SaveListener, UndoableMarker {

    /**
     * Besides being read in onCreate, this key is written back by onActivityResult, so a recreated
     * activity finds the picked path and reopens the photo instead of asking again.
     */
    public static final String EXTRA_PATH = "BUNDLE_KEY_PATH_FILE_EDITOR";
    /** Longer side of the photo as it is edited. */
    public static final int MAX_SIZE = 1280;
    /**
     * Request code matched in onActivityResult; results with any other code are ignored there.
     */
    public static final int REQUEST_PICK = 101;

    /**
     * Assigned only in openPhoto; every tool method and currentBitmap read it, so they assume a
     * photo has been opened.
     */
    public CustomView photoEditorView;
    /**
     * Each open method sets the tool being shown before the dialog appears; it stays so until
     * updateLayout runs.
     */
    public EditMode currentMode = EditMode.NONE;
    public BrushDrawingView brushView;
    /**
     * Created anew in each openPhoto call, bound to this activity and photoEditorView.
     */
    public BrushManager brushManager;
    /**
     * openBrush and updateLayout switch these in opposite directions, so only one of the two is
     * shown after either call.
     */
    public View toolBar, brushPanel;
    public TextView brushSizeValue, strokeSizeValue, softnessValue, magicOpacityValue, paintOpacityValue;
    /**
     * Set only after a successful write; it stays null while nothing has been saved.
     */
    public String savedPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        // Without a path, only a fresh start opens the picker; after recreation the earlier
        // picker's result is still pending and will reach onActivityResult, so starting it again
        // would stack a second picker.
        if (path == null) {
            if (savedInstanceState == null) pickPhoto();
            // Returning here leaves all view fields null until a picked photo reaches openPhoto.
            return;
        }
        openPhoto(path);
    }

    /** One photo from the gallery; it comes back to onActivityResult. */
    public void pickPhoto() {
        startActivityForResult(new Intent(this, PhotoPickerActivity.class), REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's result is handled here; other request codes fall through after super.
        if (requestCode != REQUEST_PICK) return;
        // A null intent, such as when the picker is left with Back, counts as no selection.
        ArrayList<String> images = data == null ? null : data.getStringArrayListExtra(PhotoPickerActivity.EXTRA_SELECTED);
        // A cancel, a missing list or an empty list ends the editor, since there is no photo to
        // work on.
        if (resultCode != RESULT_OK || images == null || images.isEmpty()) {
            finish();
            return;
        }
        // Stored in the launching intent so that onCreate, after recreation, takes the path
        // branch.
        getIntent().putExtra(EXTRA_PATH, images.get(0));
        // Only the first returned path is opened, even if the list holds more.
        openPhoto(images.get(0));
    }

    public void openPhoto(String path) {
        // An unreadable file ends the activity before any view is touched.
        Bitmap photo = loadPhoto(path);
        if (photo == null) {
            finish();
            return;
        }
        // Views are looked up here rather than in onCreate, so they stay null while the picker is
        // open.
        photoEditorView = findViewById(R.id.photoEditorView);
        photoEditorView.setImageSource(photo);
        brushView = photoEditorView.getBrushDrawingView();
        // The manager gets this activity and the view through its config, and a no-op bitmap
        // callback.
        brushManager = new BrushManager(new BrushManager.BrushManagerConfig(this, photoEditorView), new NoOpBitmapCallback());
        brushManager.listener = this;
        toolBar = findViewById(R.id.toolBar);
        brushPanel = findViewById(R.id.brushPanel);
        brushSizeValue = findViewById(R.id.brushSizeValue);
        strokeSizeValue = findViewById(R.id.strokeSizeValue);
        softnessValue = findViewById(R.id.softnessValue);
        magicOpacityValue = findViewById(R.id.magicOpacityValue);
        paintOpacityValue = findViewById(R.id.paintOpacityValue);
        ((SeekBar) findViewById(R.id.seekbarBrushSize)).setOnSeekBarChangeListener(new BrushSizeListener(this));
        ((SeekBar) findViewById(R.id.seekbarStrokeSize)).setOnSeekBarChangeListener(new StrokeSizeListener(this));
        ((SeekBar) findViewById(R.id.seekbarSoftness)).setOnSeekBarChangeListener(new SoftnessSeekListener(this));
        ((SeekBar) findViewById(R.id.seekbarMagicOpacity)).setOnSeekBarChangeListener(new MagicOpacityListener(this));
        ((SeekBar) findViewById(R.id.seekbarPaintOpacity)).setOnSeekBarChangeListener(new PaintOpacityListener(this));
        findViewById(R.id.imageViewCompare).setOnTouchListener(new GlTouchListener(this));

        // Each tap builds a new fragment; no fragment instance is reused between openings.
        findViewById(R.id.buttonSplashSquare).setOnClickListener(v -> openSplashSquare());
        findViewById(R.id.buttonSplashBackground).setOnClickListener(v -> openSplashBackground());
        findViewById(R.id.buttonSketchSquare).setOnClickListener(v -> openSketchSquare());
        findViewById(R.id.buttonSketchBackground).setOnClickListener(v -> openSketchBackground());
        findViewById(R.id.buttonMirror).setOnClickListener(v -> openMirror());
        findViewById(R.id.buttonRatio).setOnClickListener(v -> openRatio());
        findViewById(R.id.buttonCrop).setOnClickListener(v -> openCrop());
        findViewById(R.id.buttonFrame).setOnClickListener(v -> openFrame());
        findViewById(R.id.buttonMosaic).setOnClickListener(v -> openMosaic());
        findViewById(R.id.buttonColored).setOnClickListener(v -> openColored());
        findViewById(R.id.buttonBrush).setOnClickListener(v -> openBrush());
        // Paint and magic modes are set on brushView directly, while the eraser goes through
        // brushManager.
        findViewById(R.id.buttonBrushPaint).setOnClickListener(v -> brushView.setDrawMode(BrushDrawingView.MODE_PAINT));
        findViewById(R.id.buttonBrushMagic).setOnClickListener(v -> brushView.setDrawMode(BrushDrawingView.MODE_MAGIC));
        findViewById(R.id.buttonBrushEraser).setOnClickListener(v -> brushManager.enableEraser());
        // Apply keeps the strokes by baking them into the photo; close discards them.
        findViewById(R.id.buttonBrushApply).setOnClickListener(v -> applyBrush());
        findViewById(R.id.buttonBrushClose).setOnClickListener(v -> closeBrush());
        // The arguments are the editor's ad flag, whether to show a loader (remote setting,
        // default false), the loader layout, and the loader time (remote setting, default 1500).
        findViewById(R.id.buttonSave).setOnClickListener(v -> AdsManager.showInterstitialAd(this, AdConfigLoader.showInterstitialEditor,
                RemoteConfig.getBoolean("showLoaderInAds", false), R.layout.ad_loader_dialog, RemoteConfig.getInt("adsLoaderTime", 1500), () -> {
                    // Inside the completion callback, the next interstitial is requested first,
                    // then the photo is written.
                    AdsManager.loadInterstitialAd(this, AdConfigLoader.interstitialId1, AdConfigLoader.interstitialId2, AdConfigLoader.interstitialId3, AdConfigLoader.interstitialTimer);
                    savePhoto();
                }));
    }

    /** Writes the photo as it is now to the save folder and tells the gallery. */
    public void savePhoto() {
        // saveFolder is joined without a separator, so it must end with one; at a millisecond
        // value of 12345 the file is saveFolder + "Picture12345.jpg".
        String path = AppConstants.saveFolder + "Picture" + System.currentTimeMillis() + ".jpg";
        // If saveBitmap reports failure, nothing else happens: no savedPath, no scan and no toast.
        if (ImageUtils.saveBitmap(currentBitmap(), path)) {
            savedPath = path;
            // The media scanner broadcast makes the new file show up in gallery apps.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
            Toast.makeText(this, R.string.editor_photo_saved, Toast.LENGTH_SHORT).show();
        }
    }

    /** The photo at path, scaled down so its longer side is at most MAX_SIZE; null if unreadable. */
    public static Bitmap loadPhoto(String path) {
        // A null path returns null without decoding.
        if (path == null) return null;
        // Decodes at full size; decodeFile returns null for a missing or non-image file, which the
        // next line passes on.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return null;
        // Example: a 4000×3000 photo gives s = 1280/4000 = 0.32, while an 800×600 photo gives 1.6,
        // which min caps at 1.
        float s = Math.min(1f, MAX_SIZE / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
        // A scale of 1 or more keeps the decoded bitmap itself, which includes a longer side of
        // exactly 1280.
        if (s >= 1f) return bitmap;
        // The 4000×3000 example becomes round(1280.0)×round(960.0) = 1280×960, with filtering on
        // for smoother downscaling.
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * s), Math.round(bitmap.getHeight() * s), true);
    }

    /** The photo as it is now; tools that recycle their input get a copy. */
    public Bitmap currentBitmap() {
        // Returns the view's own bitmap, so tools handed it share the object being displayed.
        return photoEditorView.source;
    }

    public Bitmap copyOfCurrent() {
        // A mutable ARGB_8888 copy; Mosaic and Colored are given this instead of the displayed
        // bitmap.
        return currentBitmap().copy(Bitmap.Config.ARGB_8888, true);
    }

    /** Back to the tool bar after a tool has written its result. */
    public void updateLayout() {
        currentMode = EditMode.NONE;
        // The brush panel is hidden even when it was not open, so every tool ends on the same
        // layout.
        brushPanel.setVisibility(View.GONE);
        toolBar.setVisibility(View.VISIBLE);
    }

    public void openSplashSquare() {
        SplashSquareFragment fragment = new SplashSquareFragment();
        // Square splash: the background is a grayscale version and the splash image is the current
        // color photo.
        fragment.backgroundImage = ImageUtils.grayscale(currentBitmap());
        fragment.splashImage = currentBitmap();
        fragment.isRestoring = true;
        fragment.host = this;
        // The mode stays SPLASH until the fragment's result path leads to updateLayout.
        currentMode = EditMode.SPLASH;
        fragment.show(getSupportFragmentManager(), "SplashSquareFragment");
    }

    public void openSplashBackground() {
        SplashFragment fragment = new SplashFragment();
        fragment.backgroundBitmap = currentBitmap();
        // The reverse of openSplashSquare: here the color photo is the background and the
        // grayscale version is the splash layer.
        fragment.splashBitmap = ImageUtils.grayscale(currentBitmap());
        fragment.splashMode = true;
        fragment.editorListener = this;
        currentMode = EditMode.SPLASH;
        fragment.show(getSupportFragmentManager(), "SplashFragment");
    }

    public void openSketchSquare() {
        SketchSquareFragment fragment = new SketchSquareFragment();
        // Square sketch: the background is the sketch version and the preview is the current
        // photo.
        fragment.backgroundBitmap = ImageUtils.sketch(currentBitmap());
        fragment.previewBitmap = currentBitmap();
        fragment.splashMode = true;
        fragment.host = this;
        currentMode = EditMode.SKETCH;
        fragment.show(getSupportFragmentManager(), "SketchSquareFragment");
    }

    public void openSketchBackground() {
        SketchBackgroundFragment fragment = new SketchBackgroundFragment();
        fragment.backgroundImage = currentBitmap();
        // As with splash, the background variant swaps the roles, so the sketch version becomes
        // the splash layer.
        fragment.splashImage = ImageUtils.sketch(currentBitmap());
        fragment.isRestoring = true;
        fragment.host = this;
        currentMode = EditMode.SKETCH;
        fragment.show(getSupportFragmentManager(), "SketchBackgroundFragment");
    }

    public void openMirror() {
        MirrorFragment fragment = new MirrorFragment();
        fragment.sourceBitmap = currentBitmap();
        fragment.host = this;
        currentMode = EditMode.MIRROR;
        fragment.show(getSupportFragmentManager(), "MirrorFragment");
    }

    public void openRatio() {
        RatioFragment fragment = new RatioFragment();
        fragment.originalBitmap = currentBitmap();
        // Ratio gets both the photo and a blurred version of it.
        fragment.blurBitmap = ImageUtils.blur(currentBitmap());
        fragment.editorListener = this;
        currentMode = EditMode.RATIO;
        fragment.show(getSupportFragmentManager(), "RatioFragment");
    }

    public void openCrop() {
        CropFragment fragment = new CropFragment();
        fragment.sourceBitmap = currentBitmap();
        // The result comes back through onCropped below.
        fragment.callback = this;
        currentMode = EditMode.CROP;
        fragment.show(getSupportFragmentManager(), "CropFragment");
    }

    @Override
    public void onCropped(Bitmap bitmap) {
        // The cropped bitmap becomes the photo, then the screen returns to the tool bar.
        photoEditorView.setImageSource(bitmap);
        updateLayout();
    }

    public void openFrame() {
        FrameEditorFragment fragment = new FrameEditorFragment();
        fragment.frameBitmap = currentBitmap();
        fragment.editorHost = this;
        currentMode = EditMode.FRAME;
        fragment.show(getSupportFragmentManager(), "FrameEditorFragment");
    }

    public void openMosaic() {
        MosaicFragment fragment = new MosaicFragment();
        // The mosaic tool works on a copy rather than on the displayed bitmap.
        fragment.sourceBitmap = copyOfCurrent();
        fragment.host = this;
        currentMode = EditMode.MOSAIC;
        fragment.show(getSupportFragmentManager(), "MosaicFragment");
    }

    public void openColored() {
        ColoredFragment fragment = new ColoredFragment();
        fragment.originalBitmap = copyOfCurrent();
        fragment.listener = this;
        currentMode = EditMode.COLORED;
        fragment.show(getSupportFragmentManager(), "ColoredFragment");
    }

    public void openBrush() {
        currentMode = EditMode.BRUSH;
        toolBar.setVisibility(View.GONE);
        brushPanel.setVisibility(View.VISIBLE);
        // Drawing is enabled last, after the panel is shown; closeBrush turns it off again.
        brushManager.setDrawingMode(true);
    }

    /** Bakes the strokes into the photo: the canvas cropped to the photo becomes the new photo. */
    public void applyBrush() {
        // The cast gives the lambda CropBitmapCallback as its target type; the bitmap it receives
        // replaces the photo.
        brushManager.saveBitmap((app.callbacks.CropBitmapCallback) bitmap -> {
            photoEditorView.setImageSource(bitmap);
            // Closing after the swap clears the strokes, which now live in the new photo, so they
            // do not stay on the canvas over it.
            closeBrush();
        });
    }

    public void closeBrush() {
        // On close without apply, this is where unapplied strokes are thrown away.
        brushManager.clearCanvas();
        // With drawing off, touches on the photo no longer add strokes.
        brushManager.setDrawingMode(false);
        updateLayout();
    }
}
