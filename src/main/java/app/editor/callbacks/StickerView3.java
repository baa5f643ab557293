package app.editor.callbacks;

import java.util.List;

/**
 * ListResultHandler casts presenter.callback to this type before calling it.
 */
public interface StickerView3 extends BaseView {
    void onItemsLoaded(List<ImageItem> list);

    void onItemsUpdated(List<ImageItem> list);

    void onError(Throwable th);

    void onLoadingStarted();

    void setLoading(boolean z);

    void onDataLoaded(List<ImageItem> list, List<PhotoFolder> list2);
}
