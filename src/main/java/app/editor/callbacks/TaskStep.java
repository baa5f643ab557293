/*
 * Base step for CallbackTask whose three hooks do nothing until a subclass overrides them.
 */
package app.editor.callbacks;

public class TaskStep {
    public Object data;

    public TaskStep(Object data) {
        this.data = data;
    }

    public void runInBackground() {
    }

    public void onFinished() {
    }

    public void onCancelled() {
    }
}
