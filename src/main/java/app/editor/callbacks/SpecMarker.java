/*
 * Declares an interface with no methods, usable only as a type.
 */
package app.editor.callbacks;

public interface SpecMarker {
}
