/*
 * Declares an empty marker interface with no methods to implement.
 */
package listeners;

public interface UndoableMarker {}
