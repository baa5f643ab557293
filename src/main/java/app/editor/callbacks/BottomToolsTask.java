package app.editor.callbacks;

import android.os.Handler;

import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;

public class BottomToolsTask implements Runnable {

  public final PhotoEditorActivity activity;
  public final boolean editorMode;

  public BottomToolsTask(PhotoEditorActivity activity, boolean editorMode) {
    this.activity = activity;
    this.editorMode = editorMode;
  }

  @Override
  public void run() {
    // In editor mode, showing the photo editor tools goes to the AppHelper handler as message 0
    // rather than running here. Otherwise only the bottom tools refresh.
    if (editorMode) {
      Handler handler = AppHelper.getInstance().handler;
      handler.sendMessage(handler.obtainMessage(0, new ShowBottomToolsTask(this.activity.toolsBottom, ToolsTarget.FOR_PHOTO_EDITOR)));
    } else {
      this.activity.toolsBottom.refresh();
    }
  }
}
