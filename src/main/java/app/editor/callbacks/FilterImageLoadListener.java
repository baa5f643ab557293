/*
 * Routes a downloaded image into the photo editor according to the tab that asked for it. On
 * success, the bitmap becomes the preview for the filter, filmy, scratch or overlay layer, with a
 * refresh and a show call, or it becomes the collage background. Whether the load succeeds or
 * fails, a SecondaryProgressDismisser is posted to the shared handler and canLoadPhoto is set back
 * to true. A failure also posts the callback's no-network dialog task.
 */
package app.editor.callbacks;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import halloween.photo.editor.halloween.photo.frames.frame.ListFilter;
import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;

public class FilterImageLoadListener extends RoundedImageTarget {

	public final DownloadCallback holder;
	public final PhotoEditorActivity activity;
	public final EditorTab target;

	public FilterImageLoadListener(PhotoEditorActivity activity, ImageView imageView, DownloadCallback callback, EditorTab type) {
		super(imageView);
		this.activity = activity;
		holder = callback;
		target = type;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

		// The holder must be an ImageDownloadCallback or this cast throws. The layer is chosen
		// from the callback's overlayType, not from the target field.
		PhotoEditorActivity.ImageDownloadCallback callback = (PhotoEditorActivity.ImageDownloadCallback) holder;
		EditorTab loadedType = callback.overlayType;

		if (loadedType == EditorTab.FILTER) {
			PhotoEditorActivity editor = callback.editor;
			ListFilter filter = editor.listFilter;
			// Only the filter branch allows the list to be absent; the preview bitmap is stored
			// just when listFilter exists, and the image view is still updated.
			if (filter != null) {
				filter.previewBitmap = loadedImage;
			}
			editor.photoFilter.setImageBitmap(loadedImage);
			editor.refreshFilterPreview();
			editor.showFilter(true);
		} else if (loadedType == EditorTab.BACKGROUND) {
			callback.editor.setCollageBackground(loadedImage, false);
		} else if (loadedType == EditorTab.FILMY_OVERLAY) {
			PhotoEditorActivity editor = callback.editor;
			editor.listFilmy.previewBitmap = loadedImage;
			editor.photoFilmy.setImageBitmap(loadedImage);
			editor.refreshFilmyPreview();
			editor.showFilmy(true);
		} else if (loadedType == EditorTab.SCRATCHES) {
			PhotoEditorActivity editor = callback.editor;
			editor.listScratch.previewBitmap = loadedImage;
			editor.photoScratch.setImageBitmap(loadedImage);
			editor.refreshScratchPreview();
			editor.showScratch(true);
		} else if (loadedType == EditorTab.OVERLAY) {
			PhotoEditorActivity editor = callback.editor;
			editor.listOverlay.previewBitmap = loadedImage;
			editor.photoOverlay.setImageBitmap(loadedImage);
			editor.refreshOverlayPreview();
			editor.showOverlay(true);
		}

		AppHelper helper = AppHelper.getInstance();
		Handler handler = helper.handler;
		handler.sendMessage(handler.obtainMessage(0, new SecondaryProgressDismisser(helper)));
		// Setting this back to true lets OverlayApplyTask start another download, because it
		// checks canLoadPhoto before calling downloadImage.
		callback.editor.canLoadPhoto = true;
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
		PhotoEditorActivity.ImageDownloadCallback callback = (PhotoEditorActivity.ImageDownloadCallback) holder;

		AppHelper helper = AppHelper.getInstance();
		Handler handler = helper.handler;
		handler.sendMessage(handler.obtainMessage(0, new SecondaryProgressDismisser(helper)));
		callback.editor.canLoadPhoto = true;

		Handler failureHandler = AppHelper.getInstance().handler;
		// The task is an inner instance bound to this callback, so it runs against the callback's
		// own editor state when the handler delivers it.
		failureHandler.sendMessage(failureHandler.obtainMessage(0, callback.new NoNetworkDialogTask()));
	}
}
