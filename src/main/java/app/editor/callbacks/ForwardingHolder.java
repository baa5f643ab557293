package app.editor.callbacks;

/**
 * Editor callback that holds a reference to the sticker presenter.
 */
public class ForwardingHolder implements EditorCallback {

    /**
     * Set once by the constructor and never reassigned.
     */
    public final StickerPresenter source;

    public ForwardingHolder(StickerPresenter source) {
        this.source = source;
    }


}
