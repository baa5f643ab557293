/*
 * Class with no fields and only a no-argument constructor, so its instances carry no state.
 */
package app.editor.callbacks;

public class EmptyHolder {

    public EmptyHolder() {
    }

}
