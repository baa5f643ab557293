package app.editor.callbacks;

/**
 * Editor callback that holds a reference to the image picker presenter.
 */
public class ForwardingHolder implements EditorCallback {

    /**
     * Set once by the constructor and never reassigned.
     */
    public final ImagePickerPresenter source;

    public ForwardingHolder(ImagePickerPresenter source) {
        this.source = source;
    }


}
