/*
 * Function that maps one int to another int.
 */
package app.callback;

public interface IntMapper {
    int map(int i);
}
