package app.editor.callbacks;

/**
 * Holds the view a presenter reports to while it is attached.
 */
public class BasePresenter<T extends BaseView> {
    public T view;

    public void attachView(T view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
