/*
 * Marker interface with no members.
 */
package g.a.a.a.a.a.touch;

public interface StickerFlag {
}
