/*
 * Shows a loading view and posts the category request in onCreate, handing the reply to a
 * StickerLoadCallback built on this activity. The pager's StickerPagerAdapter reads its pages from
 * stickerList. Page changes go through setSelectedTab, and taps arrive through onStickerSelected,
 * which reuses a cached file or downloads it before returnSticker ends the activity with the
 * file's path.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;

import app.config.RemoteConfig;
import app.editor.callbacks.NetworkHelper;
import app.editor.callbacks.StickerLibFragment;
import app.editor.callbacks.StickerLoadCallback;
import app.editor.callbacks.StickerSelectListener;
import app.editor.callbacks.StickerType;
import app.editor.callbacks.UrlConstants;

import halloween.photo.editor.halloween.photo.frames.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The sticker library (request 109 of PhotoEditorActivity): loads the sticker categories from
 * the web service path in "BUNDLE_KEY_URL_STICKER", shows one grid page per category under an icon
 * tab strip (the "BUNDLE_KEY_FIRST_TAB_NAME" category first when "IS_SORT_TAB"), and returns the
 * tapped sticker, downloaded to the cache, as "BUNDLE_KEY_STICKER_PATH". The page shown last is
 * kept in pref "STICKER_INDEX_PAGE", which PhotoEditorActivity hands back as
 * "BUNDLE_KEY_STICKER_INDEX_PAGE".
 */
public class StickerActivityLibSticker extends AppCompatActivity implements StickerSelectListener {
    public View loadingView;
    /**
     * The categories, one pager page each in list order; getCount and getItem read it.
     */
    public ArrayList<ListSticker> stickerList = new ArrayList<>();
    /**
     * Taken from "IS_SORT_TAB"; false when the extra is absent.
     */
    public boolean hasSelectedFolder;
    /**
     * The label of the requested first category, or the empty string when none was passed.
     */
    public String selectedFolder;
    public ViewPager viewPager;
    public TabIconIndicatorLibSticker tabIndicator;
    /**
     * The page index passed in so the library reopens at the last-shown category; 0 when absent.
     */
    public int currentItem;
    public int selectedTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pf_activity_lib_sticker);
        loadingView = findViewById(R.id.loading_lib_sticker);
        viewPager = findViewById(R.id.pager_lib_sticker);
        tabIndicator = findViewById(R.id.tab_indicator_lib_sticker);
        findViewById(R.id.btn_back_lib_sticker).setOnClickListener(v -> finish());
        // Every page change, whether from a swipe or a tab tap, is stored so the library reopens
        // on that page.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelectedTab(position);
            }
        });
        Intent intent = getIntent();
        hasSelectedFolder = intent.getBooleanExtra("IS_SORT_TAB", false);
        StickerType firstTab = (StickerType) intent.getSerializableExtra("BUNDLE_KEY_FIRST_TAB_NAME");
        selectedFolder = firstTab == null ? "" : firstTab.label;
        currentItem = intent.getIntExtra("BUNDLE_KEY_STICKER_INDEX_PAGE", 0);
        String url = intent.getStringExtra("BUNDLE_KEY_URL_STICKER");
        loadingView.setVisibility(View.VISIBLE);
        // The request path is the passed service path with a leading slash, sent against
        // UrlConstants.domainUrl.
        new NetworkHelper().postRequest(this, 1, UrlConstants.domainUrl, "/" + url, null, new StickerLoadCallback(this));
    }

    /** The page now shown; remembered for the next opening. */
    public void setSelectedTab(int position) {
        selectedTab = position;
        RemoteConfig.putInt("STICKER_INDEX_PAGE", position);
    }

    /** A tapped sticker: downloaded into the cache (once), then returned to the editor. */
    @Override
    public void onStickerSelected(Object item, int position) {
        // item is the category of the tapped page, and position indexes its stickers array of
        // URLs.
        ListSticker category = (ListSticker) item;
        String url = category.stickers[position];
        // Each category gets its own cache folder, so same-named files from different categories
        // do not collide.
        final File dir = new File(getCacheDir(), "Sticker/" + category.getFolder());
        // The file name is the URL's last path segment, so a URL ending in "star.png" gives
        // "star.png"; two URLs in one category that end in the same segment share one cached file.
        final String name = Uri.parse(url).getLastPathSegment();
        final File file = new File(dir, name);
        // A file that is already cached is returned at once, with no loading view and no network
        // use.
        if (file.isFile()) {
            returnSticker(file);
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        // Downloads into dir under that name while the loading view covers the screen.
        PRDownloader.download(url, dir.getPath(), name).build().start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                loadingView.setVisibility(View.GONE);
                returnSticker(file);
            }

            @Override
            public void onError(Error error) {
                // On failure the activity stays open so another sticker can be tried; no result is
                // set.
                loadingView.setVisibility(View.GONE);
                Toast.makeText(StickerActivityLibSticker.this, R.string.pc_message_download_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Hands the cached path back to the caller with RESULT_OK, then closes.
     */
    public void returnSticker(File file) {
        setResult(RESULT_OK, new Intent().putExtra("BUNDLE_KEY_STICKER_PATH", file.getPath()));
        finish();
    }

    /** One StickerLibFragment per category of stickerList. */
    public class StickerPagerAdapter extends FragmentPagerAdapter {
        public StickerPagerAdapter(FragmentManager fm) {
            // With this behavior only the fragment of the shown page is resumed; the neighbouring
            // fragments the pager keeps are held at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is built for each page, with the category and its sticker URLs set
            // directly on its fields.
            StickerLibFragment fragment = new StickerLibFragment();
            fragment.stickers = stickerList.get(position);
            fragment.stickerNames = fragment.stickers.stickers;
            return fragment;
        }

        @Override
        public int getCount() {
            return stickerList.size();
        }
    }
}
