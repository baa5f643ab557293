/*
 * Single-method unit of work; the click listeners post Task objects to AppHelper's handler to run
 * later.
 */
package app.editor.callbacks;

public interface Task {
    void execute();
}
