/*
 * A CallbackTask step that relays work to the owner's LoadCallback. The background step passes
 * whether task is cancelled at that moment, and the finish step calls onComplete.
 */
package app.editor.callbacks;

public class PageLoadTask extends TaskStep {
    public final PageLoadRunnable owner;
    public final CallbackTask task;

    public PageLoadTask(PageLoadRunnable owner, Object tag, CallbackTask task) {
        super(null);
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onFinished() {
        owner.callback.onComplete();
    }

    @Override
    public void runInBackground() {
        owner.callback.onBackground(task.isCancelled());
    }
}
