/*
 * Callback that takes one int and returns nothing.
 */
package app.callback;

public interface IntConsumer {
    void accept(int i);
}
