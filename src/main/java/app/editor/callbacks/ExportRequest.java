package app.editor.callbacks;

import halloween.photo.editor.halloween.photo.frames.frame.ToolsBottom;

/**
 * Shows the bottom photo tools for the given target (BottomToolsTask, editor mode).
 */
public class ExportRequest implements Task {
    public final ToolsBottom tools;
    public final ExportTarget target;

    public ExportRequest(ToolsBottom tools, ExportTarget target) {
        this.tools = tools;
        this.target = target;
    }

    @Override
    public void execute() {
        tools.show(target);
    }
}
