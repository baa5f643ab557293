package app.editor.callbacks;

import java.util.List;

/**
 * Routes loaded images to the presenter's view.
 */
public class ListResultHandler implements ImageListCallback {
    public final ImagePickerPresenter presenter;
    public final ImagePickerConfig config;

    public ListResultHandler(ImagePickerPresenter presenter, ImagePickerConfig config) {
        this.presenter = presenter;
        this.config = config;
    }

    @Override
    public void onImagesLoaded(List<ImageItem> images) {
        // Single mode gets a fresh load, and multiple mode gets an update.
        if (!config.multipleMode) {
            presenter.view.onItemsLoaded(images);
        } else {
            presenter.view.onItemsUpdated(images);
        }
    }
}
