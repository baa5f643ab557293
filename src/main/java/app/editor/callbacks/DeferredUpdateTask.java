package app.editor.callbacks;

import java.util.List;

public class DeferredUpdateTask implements Runnable {
	public final ForwardingHolder owner;
	public final List first;
	public final List second;

	public DeferredUpdateTask(ForwardingHolder forwardingHolder, List stickerCategories, List listStickers) {
		owner = forwardingHolder;
		first = stickerCategories;
		second = listStickers;
	}

	@Override
	public void run() {

		// Skips the update if the view detached before this ran. The view must be a StickerView3.
		// An empty list (the folders when grouped) calls onLoadingStarted instead of clearing loading.
		if (owner.source.isViewAttached()) {
			((StickerView3) owner.source.view).onDataLoaded(first, second);

			if ((second != null ? second : first).isEmpty()) {
				owner.source.view.onLoadingStarted();
			} else {
				owner.source.view.setLoading(false);
			}
		}
	}
}
