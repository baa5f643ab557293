/*
 * Delivers an error to the view of owner.source on whichever thread runs it, and drops the error
 * when no view is attached.
 */
package app.editor.callbacks;

public class ErrorReportTask 
        implements Runnable {
    public final Throwable error;
    public final ForwardingHolder owner;

    @Override
    public void run() {
        if (this.owner.source.isViewAttached()) {
            this.owner.source.view.onError(error);
        }
    }
    
    public ErrorReportTask(final ForwardingHolder owner, final Throwable error) {
        this.owner = owner;
        this.error = error;
    }
}
