/*
 * Runnable that, when run, creates a ListFrame on the activity's mainView from its frameFolderName
 * and frameNumber and stores it in activity.listFrame.
 */
package app.editor.callbacks;

import android.widget.FrameLayout;

import halloween.photo.editor.halloween.photo.frames.frame.ListFrame;
import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;

public class FrameListLoader implements Runnable {
    public final PhotoEditorActivity activity;

    public FrameListLoader(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FrameLayout mainView = activity.mainView;
        // The activity's fields are read when run() executes, so the values current at that moment
        // are used.
        activity.listFrame = new ListFrame(activity, mainView,
                null, activity.frameFolderName, activity.frameNumber);
    }
}
