package app.editor.callbacks;

import java.util.List;

/**
 * Routes loaded images to the presenter's view.
 */
public class ListResultHandler implements ImageListCallback {
    public final ImagePickerPresenter presenter;
    public final FrameSettings history;

    public ListResultHandler(ImagePickerPresenter presenter, FrameSettings mode) {
        this.presenter = presenter;
        this.history = mode;
    }

    @Override
    public void onImagesLoaded(List<ImageItem> images) {
        // Non-free settings get a fresh load, and free settings get an update.
        if (!history.isFree) {
            presenter.view.onItemsLoaded(images);
        } else {
            presenter.view.onItemsUpdated(images);
        }
    }
}
