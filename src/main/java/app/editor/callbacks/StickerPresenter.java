package app.editor.callbacks;

import android.os.Handler;
import android.os.Looper;

public class StickerPresenter extends BasePresenter<StickerView3> {
    public StickerModel model = new StickerModelImpl();
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public MediaImageLoader view;

    public StickerPresenter(MediaImageLoader view) {
        this.view = view;
    }
}
