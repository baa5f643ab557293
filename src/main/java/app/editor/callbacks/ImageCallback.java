/*
 * Turns image-loader progress into ProgressUpdater messages posted on the shared AppHelper
 * handler. The dialog update therefore runs on that handler's thread rather than on the loader's.
 */
package app.editor.callbacks;

import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;

public class ImageCallback implements com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener {
	public final DownloadCallback holder;

	public ImageCallback(PhotoEditorActivity photoEditorActivity, DownloadCallback callback) {
		holder = callback;
	}

	/** Shows the download's percentage on the download dialog. */
	@Override
	public void onProgressUpdate(String imageUri, android.view.View view, int current, int total) {
		AppHelper helper = AppHelper.getInstance();
		// The percentage uses integer math and is truncated, so 512 of 2048 gives 25. A total of
		// zero or less gives 0 instead of dividing by zero.
		ProgressUpdater updater = new ProgressUpdater(helper, total > 0 ? current * 100 / total : 0);
		helper.handler.sendMessage(helper.handler.obtainMessage(0, updater));
	}
}
