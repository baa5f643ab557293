/*
 * Records each task it is handed in the photo editor activity's runningTasks collection.
 */
package app.editor.callbacks;

import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;

public class ItemAddListenerImpl implements TaskResultCallback {
    public final PhotoEditorActivity activity;

    public ItemAddListenerImpl(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskCreated(CallbackTask item) {
        activity.runningTasks.add(item);
    }
}
