package app.editor.callbacks;

/**
 * What MediaImageLoader reports to: the loader casts it back to ForwardingHolder and posts the
 * result to that holder's presenter.
 */
public interface EditorCallback extends MediaLoadCallback {
}
