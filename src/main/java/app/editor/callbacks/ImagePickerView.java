package app.editor.callbacks;

import java.util.List;

/**
 * The image picker screen that ImagePickerPresenter reports the loaded images and folders to.
 */
public interface ImagePickerView extends BaseView {
    void onItemsLoaded(List<ImageItem> images);

    void onItemsUpdated(List<ImageItem> images);

    void onError(Throwable error);

    void onLoadingStarted();

    void setLoading(boolean loading);

    void onDataLoaded(List<ImageItem> images, List<PhotoFolder> folders);
}
