package app.editor.callbacks;

public interface SelectionMarker {
    // no methods
}
