/*
 * Shows a web page, given in the launching intent's "URL" extra, in a fullscreen WebView, with a
 * progress bar while pages load. onCreate sets up a page client that keeps link navigation inside
 * the WebView and hides the progress bar once a page is visible. It also sets up a chrome client
 * that lays a page's fullscreen custom view, such as a video, over the window in landscape, then
 * restores the saved system UI state and portrait orientation when it is hidden. The back key
 * walks the WebView history before leaving the activity.
 */
package halloween.photo.editor.halloween.photo.frames.activities;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import halloween.photo.editor.halloween.photo.frames.R;

public class WebViewActivity extends AppCompatActivity {
    public WebView webView;
    public String url;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle bundle) {
        // The fullscreen flag is set before the content view is attached, so the window starts
        // without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
        setContentView(R.layout.activity_webview);
        this.webView = findViewById(R.id.webview);
        this.progressBar = findViewById(R.id.pbLoading);
        this.webView.setWebViewClient(new PageClient());
        this.webView.setWebChromeClient(new FullscreenChromeClient());
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setAllowFileAccess(true);
        this.webView.getSettings().setAppCacheEnabled(true);
        // A page loads only when the intent carries extras; without them the WebView stays empty
        // and the progress bar keeps its layout visibility.
        if (getIntent().getExtras() != null) {
            this.url = getIntent().getExtras().getString("URL");
            this.progressBar.setVisibility(View.VISIBLE);
            this.webView.loadUrl(this.url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // BACK steps back through the WebView history and only reaches the
        // activity once there is no earlier page.
        if (keyCode != KeyEvent.KEYCODE_BACK || !this.webView.canGoBack()) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        this.webView.goBack();
        return true;
    }

    public class PageClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // The bar is shown for every in-page navigation and hidden again by
            // onPageCommitVisible.
            WebViewActivity.this.progressBar.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
            // Returning true tells the WebView the host handled the URL; because it was just
            // loaded here, links stay in this WebView instead of opening elsewhere.
            return true;
        }

        @Override
        public void onPageCommitVisible(WebView webView, String url) {
            super.onPageCommitVisible(webView, url);
            WebViewActivity.this.progressBar.setVisibility(View.GONE);
        }

    }

    /**
     * The fields carry state from onShowCustomView to onHideCustomView: the overlay view, the
     * system UI flags it replaced, and the callback to notify.
     */
    public class FullscreenChromeClient extends WebChromeClient {
        public View customView;
        public int originalSystemUiVisibility;
        public CustomViewCallback customViewCallback;

        @Override
        public Bitmap getDefaultVideoPoster() {
            // A poster bitmap is returned only while a custom view is being shown.
            if (this.customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(WebViewActivity.this.getApplicationContext().getResources(), 2130837573);
        }

        @Override
        public void onHideCustomView() {
            ((FrameLayout) WebViewActivity.this.getWindow().getDecorView()).removeView(this.customView);
            // The order matters: detach the overlay, put back the saved UI flags, return to
            // portrait, then tell the WebView the view is gone so it can resume inline.
            this.customView = null;
            WebViewActivity.this.getWindow().getDecorView().setSystemUiVisibility(this.originalSystemUiVisibility);
            WebViewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
            // A second show request while one is active hides the current view rather than adding
            // another.
            if (this.customView != null) {
                onHideCustomView();
            } else {
                this.customView = view;
                // The current flags are saved before anything changes, so onHideCustomView can
                // restore them exactly.
                this.originalSystemUiVisibility = WebViewActivity.this.getWindow().getDecorView().getSystemUiVisibility();
                WebViewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                this.customViewCallback = customViewCallback;
                ((FrameLayout) WebViewActivity.this.getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                // Immersive fullscreen while the custom view is shown
                WebViewActivity.this.getWindow().getDecorView().setSystemUiVisibility(3846);
            }
        }
    }
}
