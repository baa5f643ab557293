package app.editor.callbacks;

import java.util.List;

public class DeferredUpdateTask implements Runnable {
	public final ForwardingHolder owner;
	public final List images;
	public final List folders;

	public DeferredUpdateTask(ForwardingHolder forwardingHolder, List images, List folders) {
		owner = forwardingHolder;
		this.images = images;
		this.folders = folders;
	}

	@Override
	public void run() {

		// Skips the update if the view detached before this ran.
		// An empty list (the folders when grouped) calls onLoadingStarted instead of clearing loading.
		if (owner.source.isViewAttached()) {
			owner.source.view.onDataLoaded(images, folders);

			if ((folders != null ? folders : images).isEmpty()) {
				owner.source.view.onLoadingStarted();
			} else {
				owner.source.view.setLoading(false);
			}
		}
	}
}
