/*
 * Screen for one frame category. onCreate reads the category object, folder and frame-count string
 * from the intent, sets the title, and shows a one-page pager holding a PhotoFrameListFragment
 * that reports taps back through onFrameItemClick. A tap first goes through an AdsManager
 * interstitial; once that closes, openFrame copies the collage choices into FrameCategoryAdapter's
 * statics. It then opens the editor on the frame file if it is on disk, or starts
 * DownloadFrameActivity otherwise. frameFile and openEditor are static and take the context or
 * activity as an argument.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.ButterKnife;

import ads.AdsManager;
import ads2.AdConfigLoader;
import app.config.RemoteConfig;
import app.editor.callbacks.ClickType;
import app.editor.callbacks.FrameClickListener;
import app.editor.callbacks.FrameItem;
import app.editor.callbacks.FrameCategoryAdapter;
import app.editor.callbacks.PhotoEditorType;
import app.editor.callbacks.PhotoFrameListFragment;

import halloween.photo.editor.halloween.photo.frames.R;

import java.io.File;

/**
 * The frames of one category (extras "frame", "folder", "framenumber" from
 * AdsManager.openFrameCategory). A picked frame opens PhotoEditorActivity in frame mode; a frame
 * not yet on disk is fetched by DownloadFrameActivity first.
 */
public class PhotoFrameActivity extends AppCompatActivity implements FrameClickListener {
    public LinearLayout btnBack;
    public ImageView btnHome;
    public NonSwipeableViewPager mViewPager;
    public TextView textTitle;

    public FrameCategory frameCategory;
    public String folder;
    /**
     * The frame count as the string it arrived in; it is passed on unchanged to the fragment, the
     * editor and the downloader.
     */
    public String frameNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pf_activity_photo_frame);
        ButterKnife.bind(this);
        // The "frame" extra has to be present: the title line below dereferences it.
        frameCategory = (FrameCategory) getIntent().getSerializableExtra("frame");
        folder = getIntent().getStringExtra("folder");
        frameNumber = getIntent().getStringExtra("framenumber");
        textTitle.setText(frameCategory.getTitle());
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Home closes this screen and, through result 106, the category screen under it.
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RESULT_OK is the signal the caller reads to close itself as well.
                setResult(RESULT_OK);
                finish();
            }
        });
        mViewPager.setAdapter(new FramePagerAdapter());
    }

    @Override
    public void onFrameItemClick(ClickType type, FrameItem item, final int position, final String frameCategory) {
        // The frame opens only from onInterstitialClosed. Whether a loader dialog is shown comes
        // from RemoteConfig "showLoaderInAds" (default false), and its duration from
        // "adsLoaderTime" (default 1500).
        AdsManager.showInterstitialAd(this, AdConfigLoader.showInterstitialPhotoFrame,
                RemoteConfig.getBoolean("showLoaderInAds", false), R.layout.ad_loader_dialog,
                RemoteConfig.getInt("adsLoaderTime", 1500), new AdsManager.InterstitialCallback() {
                    @Override
                    public void onInterstitialClosed() {
                        openFrame(frameCategory, position);
                    }
                });
    }

    public void openFrame(String folder, int position) {
        // The static selections are set before the branch, so the editor path and the download
        // path start from the same values.
        FrameCategoryAdapter.selectedGridStyle = FrameCategoryAdapter.collageNum;
        FrameCategoryAdapter.selectedImageIndex = FrameCategoryAdapter.collageType;
        File file = frameFile(this, folder, position);
        // The file on disk decides the path: for folder "x" and position 0 it checks
        // files/x/.image_1.png, and only a missing file goes through DownloadFrameActivity.
        if (file.exists()) {
            openEditor(this, file.getPath(), folder, frameNumber);
        } else {
            Intent intent = new Intent(this, DownloadFrameActivity.class);
            intent.putExtra("folder", folder);
            intent.putExtra("framenumber", frameNumber);
            // The position stays 0-based here, the same as frameFile takes it.
            intent.putExtra("position", position);
            startActivity(intent);
        }
    }

    /** Where frame position (0-based) of a folder is kept, the name ListFrame's downloads use too. */
    public static File frameFile(Context context, String folder, int position) {
        // Position 0 maps to ".image_1.png"; the leading dot makes the files hidden-style names
        // under the app's private files directory.
        return new File(context.getFilesDir().getAbsolutePath() + "/" + folder + "/.image_" + (position + 1) + ".png");
    }

    /** Opens the frame on disk in PhotoEditorActivity's frame mode, with the extras it reads. */
    public static void openEditor(Activity activity, String framePath, String folder, String frameNumber) {
        Intent intent = new Intent(activity, PhotoEditorActivity.class);
        intent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", PhotoEditorType.PHOTO_FRAME);
        intent.putExtra("BUNDLE_KEY_PATH_FILE_FRAME", framePath);
        intent.putExtra("foldername", folder);
        intent.putExtra("framenumber", frameNumber);
        activity.startActivity(intent);
    }

    /** One page: the category's PhotoFrameListFragment. */
    public class FramePagerAdapter extends FragmentPagerAdapter {
        public FramePagerAdapter() {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches the
            // resumed state.
            super(getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            // Exactly one page, since the screen shows a single category.
            return 1;
        }

        @Override
        public Fragment getItem(int position) {
            // The fragment is configured through public fields: category takes the folder,
            // subcategory the frame-count string, and listener this activity for tap callbacks.
            PhotoFrameListFragment fragment = new PhotoFrameListFragment();
            fragment.activity = PhotoFrameActivity.this;
            fragment.category = folder;
            fragment.subcategory = frameNumber;
            fragment.listener = PhotoFrameActivity.this;
            return fragment;
        }
    }
}
