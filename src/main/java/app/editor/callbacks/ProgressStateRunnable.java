package app.editor.callbacks;

import android.os.Handler;

import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;

/**
 * Run on the UI thread once PhotoEditorActivity's start-up load has read its mode: queues
 * BottomToolsTask on the AppHelper handler once the load's completion has set up the bottom tools
 * (true: editor mode, shown for the photo editor; false: collage and frame modes, refreshed). The
 * load thread posts this before it finishes, so until then it posts itself again (not once the
 * activity is gone).
 */
public class ProgressStateRunnable implements Runnable {
    public final PhotoEditorActivity activity;
    public final boolean editorMode;

    public ProgressStateRunnable(PhotoEditorActivity activity, boolean editorMode) {
        this.activity = activity;
        this.editorMode = editorMode;
    }

    @Override
    public void run() {
        Handler handler = AppHelper.getInstance().handler;
        if (activity.toolsBottom == null) {
            if (!activity.isDestroyed()) {
                handler.post(this);
            }
            return;
        }
        handler.sendMessage(handler.obtainMessage(0, new Task() {
            @Override
            public void execute() {
                new BottomToolsTask(activity, editorMode).run();
            }
        }));
    }
}
