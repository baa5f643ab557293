/*
 * A click on overlay cell index posts an OverlayApplyTask to the shared handler instead of
 * downloading directly. When it runs, the task builds the overlay URL for index and starts an
 * OVERLAY download through the holder activity, but only when a holder exists and canLoadPhoto is
 * true.
 */
package app.editor.callbacks;

import android.os.Handler;
import android.view.View;

import halloween.photo.editor.halloween.photo.frames.frame.ListOverlay;
import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;

import java.util.Locale;

public class OverlayClickListener implements View.OnClickListener {
    public final ListOverlay overlay;
    public final int index;

    public OverlayClickListener(ListOverlay overlay, int index) {
        this.overlay = overlay;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        Handler handler = AppHelper.getInstance().handler;
        handler.sendMessage(handler.obtainMessage(0, new OverlayApplyTask()));
    }

    public class OverlayApplyTask implements Task {

        @Override
        public void execute() {
            ActivityHolder callback = overlay.holder;
            if (callback != null) {
                PhotoEditorActivity activity = (PhotoEditorActivity) callback;
                // Locale.US makes the index format as ASCII digits whatever the device locale is.
                final String path = String.format(Locale.US, UrlConstants.domainUrl + UrlConstants.overlayPathFormat, index);
                // A click that arrives while canLoadPhoto is false is dropped, not queued.
                // FilterImageLoadListener sets the flag back when a download ends.
                if (activity.canLoadPhoto) {
                    activity.downloadImage(path, EditorTab.OVERLAY);
                }
            }
        }
    }
}
