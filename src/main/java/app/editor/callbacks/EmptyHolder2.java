/*
 * Declares an empty class with no fields or methods.
 */
package app.editor.callbacks;

public class EmptyHolder2 {
}
