package app.editor.callbacks;

import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;

/**
 * Holds the download callback given at construction and declares nothing else.
 */
public class ImageCallback implements com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener {
	public final DownloadCallback holder;

	public ImageCallback(PhotoEditorActivity photoEditorActivity, DownloadCallback callback) {
		holder = callback;
	}
}
