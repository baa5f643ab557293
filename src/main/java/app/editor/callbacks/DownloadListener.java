package app.editor.callbacks;

import android.view.View;

import halloween.photo.editor.halloween.photo.frames.frame.DownloadFrameActivity;

/**
 * onDownloadComplete() shows the completion text and view. onError() ignores the info it receives.
 */
public class DownloadListener implements com.downloader.OnDownloadListener {
    public final DownloadFrameActivity activity;

    public DownloadListener(DownloadFrameActivity with) {
        activity = with;
    }

    @Override
    public void onError(com.downloader.Error info) {
    }

    @Override
    public void onDownloadComplete() {
        activity.statusText.setText(" Download Complete");
        activity.completeView.setVisibility(View.VISIBLE);
    }
}
