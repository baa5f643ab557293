package app.editor.callbacks;

/**
 * A screen a presenter reports to.
 */
public interface BaseView {
}
