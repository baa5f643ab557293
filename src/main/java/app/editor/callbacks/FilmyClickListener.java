/*
 * Click handler for one film-overlay list item. A click posts a FilmyOverlayTask to AppHelper's
 * handler. When the task runs, it builds the overlay URL from the item's position and asks the
 * editor activity to download it.
 */
package app.editor.callbacks;

import android.view.View;

import halloween.photo.editor.halloween.photo.frames.frame.ListFilmy;
import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;

import java.util.Locale;

public class FilmyClickListener implements View.OnClickListener {
    public final ListFilmy filmy;
    public final int position;

    public FilmyClickListener(ListFilmy filmy, int position) {
        this.filmy = filmy;
        this.position = position;
    }
    @Override
    public void onClick(final View v) {
        AppHelper controller = AppHelper.getInstance();
        // Sending the task as a message with what 0 hands the work to the handler's looper instead
        // of running it inside onClick.
        controller.handler.sendMessage(controller.handler.obtainMessage(0, new FilmyOverlayTask()));

    }

    public class FilmyOverlayTask implements Task {
        @Override
        public void execute() {


            // A null listener on the list makes the task do nothing.
            if (filmy.listener != null) {
                // The list's listener must be a PhotoEditorActivity; a listener of any other type
                // throws ClassCastException here.
                PhotoEditorActivity activity = (PhotoEditorActivity) filmy.listener;
                String overlayUrl = String.format(Locale.US,
                        UrlConstants.domainUrl + UrlConstants.filmOverlayPathFormat, position);
                // When canLoadPhoto is false the click is dropped with no download.
                if (activity.canLoadPhoto) {
                    activity.downloadImage(overlayUrl, EditorTab.FILMY_OVERLAY);
                }
            }

        }
    }
}
