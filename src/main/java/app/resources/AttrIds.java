/*
 * Exposes one public static array of twelve consecutive hexadecimal integer constants, shared by
 * every reader.
 */
package app.resources;

public final class AttrIds {
    public static final int[] ids = { 0x7f0403aa, 0x7f0403ab, 0x7f0403ac,
        0x7f0403ad, 0x7f0403ae, 0x7f0403af, 0x7f0403b0, 0x7f0403b1,
        0x7f0403b2, 0x7f0403b3, 0x7f0403b4, 0x7f0403b5 };
}
