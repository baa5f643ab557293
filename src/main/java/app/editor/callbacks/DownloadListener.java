package app.editor.callbacks;

import android.view.View;

import halloween.photo.editor.halloween.photo.frames.frame.DownloadFrameActivity;

/**
 * b() shows the completion text and view. a() ignores the info it receives.
 */
public class DownloadListener implements f.c.d.b {
    public final DownloadFrameActivity activity;

    public DownloadListener(DownloadFrameActivity with) {
        activity = with;
    }

    @Override
    public void a(f.c.c.a info) {
    }

    @Override
    public void b() {
        activity.statusText.setText(" Download Complete");
        activity.completeView.setVisibility(View.VISIBLE);
    }
}
