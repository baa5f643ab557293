/*
 * Click handler for one filter list item. Each click queues a FilterOverlayTask on AppHelper's
 * handler. When it runs, the task forms the filter URL for this position and, if the editor
 * activity allows loading, downloads it under the FILTER tab.
 */
package app.editor.callbacks;

import android.view.View;

import halloween.photo.editor.halloween.photo.frames.frame.ListFilter;
import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;

import java.util.Locale;

public class FilterClickListener implements View.OnClickListener {
    public final ListFilter filter;
    public final int position;

    public FilterClickListener(ListFilter filter, int position) {
        this.filter = filter;
        this.position = position;
    }
    @Override
    public void onClick(final View v) {
        AppHelper controller = AppHelper.getInstance();
        // The task is an inner class, so it reads filter and position from this listener when it
        // executes, not when it is queued.
        controller.handler.sendMessage(controller.handler.obtainMessage(0, new FilterOverlayTask()));

    }

    public class FilterOverlayTask implements Task {
        @Override
        public void execute() {
            // The task does nothing when the list has no listener.
            if (filter.listener != null) {
                PhotoEditorActivity activity = (PhotoEditorActivity) filter.listener;
                // The position fills the path format in ASCII digits whatever the device locale,
                // and the domain is prefixed before formatting.
                String filterUrl = String.format(Locale.US,
                        UrlConstants.domainUrl + UrlConstants.filterPathFormat, position);
                if (activity.canLoadPhoto) {
                    activity.downloadImage(filterUrl, EditorTab.FILTER);
                }
            }
        }
    }
}
