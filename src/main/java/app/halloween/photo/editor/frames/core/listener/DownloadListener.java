package app.halloween.photo.editor.frames.core.listener;

/**
 * Told by FileDownloadTask when its download is complete.
 */
public interface DownloadListener {
    void onDownloadComplete();
}
