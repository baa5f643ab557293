package app.editor.callbacks;

import f.c.d.c_2;

import halloween.photo.editor.halloween.photo.frames.frame.DownloadFrameActivity;

public final class DownloadProgressListener implements c_2 {
    public final DownloadFrameActivity activity;

    @Override
    public final void a(long downloadedByte, long totalByte) {
        DownloadFrameActivity activity = this.activity;
        // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives 51200 /
        // 2048 = 25. A totalByte of 0 throws ArithmeticException.
        int progress = (int) ((downloadedByte * 100) / totalByte);
        activity.progressText.setText(progress + "%");
    }

    public DownloadProgressListener(DownloadFrameActivity activity) {
        this.activity = activity;
    }
}
