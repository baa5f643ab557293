package app.editor.callbacks;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import halloween.photo.editor.halloween.photo.frames.frame.ListFilter;
import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;

/**
 * Applies a downloaded bitmap to the editor layer chosen by the callback's overlay type.
 */
public class FilterImageLoadListener extends ImageViewLoadingListener {

	public final DownloadCallback holder;
	public final PhotoEditorActivity activity;
	public final OverlayType target;

	public FilterImageLoadListener(PhotoEditorActivity activity, ImageView imageView, DownloadCallback callback, OverlayType type) {
		super(imageView);
		this.activity = activity;
		holder = callback;
		target = type;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		// Starting a load forwards the address and this listener's target type to the editor's
		// download.
		activity.downloadImage(imageUri, target);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

		// holder must be a PhotoEditorActivity.ImageDownloadCallback, or this cast throws
		// ClassCastException.
		PhotoEditorActivity.ImageDownloadCallback callback = (PhotoEditorActivity.ImageDownloadCallback) holder;
		// The layer is chosen from the callback's type, not from the target field set in the
		// constructor.
		OverlayType loadedType = callback.overlayType;

		if (loadedType == OverlayType.FILTER) {
			PhotoEditorActivity editor = callback.editor;
			ListFilter filter = editor.listFilter;
			// When listFilter is null the thumbnail is not stored, but the bitmap is still applied
			// and the filter enabled.
			if (filter != null) {
				filter.thumbnail = loadedImage;
			}
			editor.photoFilter.setImageBitmap(loadedImage);
			editor.refreshFilter();
			editor.setFilterEnabled(true);
		} else if (loadedType == OverlayType.BACKGROUND) {
			callback.editor.setCollageBackground(loadedImage, false);
		} else if (loadedType == OverlayType.FILMY_OVERLAY) {
			PhotoEditorActivity editor = callback.editor;
			editor.listFilmy.thumbnail = loadedImage;
			editor.photoFilmy.setImageBitmap(loadedImage);
			editor.refreshFilmy();
			editor.setFilmyEnabled(true);
		} else if (loadedType == OverlayType.SCRATCHES) {
			PhotoEditorActivity editor = callback.editor;
			editor.listScratch.thumbnail = loadedImage;
			editor.photoScratch.setImageBitmap(loadedImage);
			editor.refreshScratch();
			editor.setScratchEnabled(true);
		} else if (loadedType == OverlayType.OVERLAY) {
			PhotoEditorActivity editor = callback.editor;
			editor.listOverlay.thumbnail = loadedImage;
			editor.photoOverlay.setImageBitmap(loadedImage);
			editor.refreshOverlay();
			editor.setOverlayEnabled(true);
		}

		// This runs for every type, including one matching no branch. Resetting canLoad lets
		// OverlayApplyTask start its next download.
		AppHelper helper = AppHelper.getInstance();
		AppHelperTask helperTask = new AppHelperTask(helper);
		Handler handler = helper.handler;
		handler.sendMessage(handler.obtainMessage(0, helperTask));
		callback.editor.canLoad = true;
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
		PhotoEditorActivity.ImageDownloadCallback callback = (PhotoEditorActivity.ImageDownloadCallback) holder;

		AppHelper helper = AppHelper.getInstance();
		AppHelperTask helperTask = new AppHelperTask(helper);
		Handler handler = helper.handler;
		handler.sendMessage(handler.obtainMessage(0, helperTask));
		callback.editor.canLoad = true;

		// The failure task is posted after the helper task and after canLoad is reset.
		AppHelper failureHelper = AppHelper.getInstance();
		PhotoEditorActivity.ImageDownloadCallback.FailureTask failureTask = callback.new FailureTask();
		Handler failureHandler = failureHelper.handler;
		failureHandler.sendMessage(failureHandler.obtainMessage(0, failureTask));
	}
}
