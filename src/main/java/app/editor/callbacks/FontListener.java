/*
 * Declares an empty interface with no methods to implement.
 */
package app.editor.callbacks;

public interface FontListener {}
