/*
 * Holds one static instance slot, which this class never assigns.
 */
package app.editor.callbacks;

public class SharedInstance {
    public static SharedInstance instance;
}
