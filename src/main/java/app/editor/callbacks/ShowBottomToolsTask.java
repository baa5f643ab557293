package app.editor.callbacks;

import halloween.photo.editor.halloween.photo.frames.frame.ToolsBottom;

/**
 * Shows the bottom photo tools for the given target (BottomToolsTask, editor mode).
 */
public class ShowBottomToolsTask implements Task {
    public final ToolsBottom tools;
    public final ToolsTarget target;

    public ShowBottomToolsTask(ToolsBottom tools, ToolsTarget target) {
        this.tools = tools;
        this.target = target;
    }

    @Override
    public void execute() {
        tools.show(target);
    }
}
