/*
 * Adds each CallbackTask reported through onTaskCreated to the activity's runningTasks collection,
 * so the activity keeps a reference to it.
 */
package app.editor.callbacks;

import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;

public class TaskRegistrar 
        implements TaskResultCallback {
    public final PhotoEditorActivity activity;

    @Override
    public void onTaskCreated(final CallbackTask task) {
        this.activity.runningTasks.add(task);
    }
    
    public TaskRegistrar(final PhotoEditorActivity activity) {
        this.activity = activity;
    }
}
