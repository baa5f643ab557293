package app.editor.callbacks;

import android.os.Handler;
import android.os.Looper;

public class ImagePickerPresenter extends BasePresenter<ImagePickerView> {
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public MediaImageLoader imageLoader;

    public ImagePickerPresenter(MediaImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * Shows the loading state and queries MediaStore on the loader's worker thread; the images (and
     * their folders when grouped) reach the view on the main thread.
     */
    public void loadImages(boolean grouped) {
        if (!isViewAttached()) {
            return;
        }
        view.setLoading(true);
        imageLoader.loadDeviceImages(grouped, new ForwardingHolder(this));
    }
}
