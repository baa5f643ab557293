package app.editor.callbacks;

import java.util.List;

/**
 * Routes loaded images to the presenter's view; presenter.callback must be a StickerView3.
 */
public class ListResultHandler implements ImageListCallback {
    public final StickerPresenter presenter;
    public final FrameSettings history;

    public ListResultHandler(StickerPresenter presenter, FrameSettings mode) {
        this.presenter = presenter;
        this.history = mode;
    }

    @Override
    public void onImagesLoaded(List<ImageItem> images) {
        // Non-free settings get a fresh load, and free settings get an update.
        if (!history.isFree) {
            ((StickerView3)presenter.view).onItemsLoaded(images);
        } else {
            ((StickerView3)presenter.view).onItemsUpdated(images);
        }
    }
}
