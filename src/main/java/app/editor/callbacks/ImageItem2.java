/*
 * A plain holder of four string fields, with no behavior.
 */
package app.editor.callbacks;

public class ImageItem2 {
    public String label;
    public String key;
    public String value;
    public String path;
}
