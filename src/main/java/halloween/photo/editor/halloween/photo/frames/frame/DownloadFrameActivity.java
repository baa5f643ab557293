/*
 * Starts a PRDownloader download of one frame image into the file that
 * PhotoFrameActivity.frameFile names, while Glide loads the frame's thumbnail from the same
 * server. Progress and completion go to DownloadProgressListener and DownloadListener, which are
 * each given this activity. completeView shows an interstitial when pressed, and only on its close
 * opens the editor with the downloaded path, then finishes.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.downloader.PRDownloader;

import ads.AdsManager;
import ads2.AdConfigLoader;
import app.config.RemoteConfig;
import app.editor.callbacks.DownloadListener;
import app.editor.callbacks.DownloadProgressListener;
import app.editor.callbacks.UrlConstants;

import halloween.photo.editor.halloween.photo.frames.R;

import java.io.File;
import java.util.Locale;

/**
 * Downloads one frame of a category (extras "folder", "framenumber", "position") from the content
 * server with its progress; once complete, completeView opens it in PhotoEditorActivity.
 */
public class DownloadFrameActivity extends AppCompatActivity {
    public TextView statusText;
    public TextView progressText;
    public View completeView;

    public String folder;
    public String frameNumber;
    /**
     * The editor later opens this path; its parent folder and name are passed to the downloader
     * separately.
     */
    public File frameFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pf_activity_download_frame);
        statusText = findViewById(R.id.text_download_status);
        progressText = findViewById(R.id.text_download_progress);
        completeView = findViewById(R.id.btn_download_open);
        folder = getIntent().getStringExtra("folder");
        frameNumber = getIntent().getStringExtra("framenumber");
        // position is zero-based, but the server paths count from 1, hence position + 1 in both
        // URLs; position 0 fetches frame 1.
        int position = getIntent().getIntExtra("position", 0);
        frameFile = PhotoFrameActivity.frameFile(this, folder, position);

        String thumbUrl = String.format(Locale.US, UrlConstants.domainUrl + UrlConstants.framePathThumbFormat, folder, position + 1);
        Glide.with(this).load(thumbUrl).into((ImageView) findViewById(R.id.image_download_frame));
        completeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdsManager.showInterstitialAd(DownloadFrameActivity.this, AdConfigLoader.showInterstitialDownloadFrame,
                        RemoteConfig.getBoolean("showLoaderInAds", false), R.layout.ad_loader_dialog,
                        RemoteConfig.getInt("adsLoaderTime", 1500), new AdsManager.InterstitialCallback() {
                            @Override
                            public void onInterstitialClosed() {
                                PhotoFrameActivity.openEditor(DownloadFrameActivity.this, frameFile.getPath(), folder, frameNumber);
                                finish();
                            }
                        });
            }
        });

        String url = String.format(Locale.US, UrlConstants.domainUrl + UrlConstants.framePathFormat, folder, position + 1);
        // The download starts only after the open handler is set.
        PRDownloader.download(url, frameFile.getParent(), frameFile.getName()).build()
                .setOnProgressListener(new DownloadProgressListener(this))
                .start(new DownloadListener(this));
    }
}
