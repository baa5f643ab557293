/*
 * Holds a single run method whose body does nothing.
 */
package app.editor.callbacks;

public class ActionHolder {

    public void run() {
    }
}
