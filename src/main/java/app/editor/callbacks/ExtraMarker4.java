package app.editor.callbacks;

public interface ExtraMarker4 {
}
