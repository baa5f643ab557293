/*
 * Turns each download progress callback into a whole percentage and writes it into the activity's
 * progress text.
 */
package app.editor.callbacks;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

import halloween.photo.editor.halloween.photo.frames.frame.DownloadFrameActivity;

public final class DownloadProgressListener implements OnProgressListener {
    public final DownloadFrameActivity activity;

    @Override
    public final void onProgress(Progress p) { long downloadedByte = p.currentBytes, totalByte = p.totalBytes;
        DownloadFrameActivity activity = this.activity;
        // The multiply happens in long before the divide, so large byte counts don't overflow. For
        // example, 512 of 2048 bytes gives 51200 / 2048 = 25, shown as "25%".
        int progress = (int) ((downloadedByte * 100) / totalByte);
        activity.progressText.setText(progress + "%");
    }

    public DownloadProgressListener(DownloadFrameActivity activity) {
        this.activity = activity;
    }
}
