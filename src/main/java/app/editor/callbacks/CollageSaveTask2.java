package app.editor.callbacks;

import android.os.Handler;

import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;
import halloween.photo.editor.halloween.photo.frames.frame.ToolsBottom;

public class CollageSaveTask2 implements Runnable {

  public final PhotoEditorActivity activity;
  public final boolean saveCollage;

  public CollageSaveTask2(PhotoEditorActivity activity, boolean saveCollage) {
    this.activity = activity;
    this.saveCollage = saveCollage;
  }

  @Override
  public void run() {
    // When saving, the export goes to the controller's handler as message 0 rather than running
    // here. Otherwise only the bottom tools refresh.
    if (saveCollage) {
      ToolsBottom bottomTools = this.activity.toolsBottom;
      ExportTarget target = ExportTarget.FOR_PHOTO_EDITOR;
      AppHelper controller = AppHelper.getInstance();
      ExportRequest request = new ExportRequest(bottomTools, target);
      Handler handler = controller.handler;
      handler.sendMessage(handler.obtainMessage(0, request));
    } else {
      this.activity.toolsBottom.refresh();
    }
  }
}
