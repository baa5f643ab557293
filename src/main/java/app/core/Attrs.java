/*
 * Holds three public constant int arrays of one, five and ten values, which any code can read.
 */
package app.core;

public final class Attrs {
    public static final int[] attrsSingle = {2130969375};
    public static final int[] attrsGroup = {2130968687, 2130968688, 2130968708, 2130969719, 2130969722};
    public static final int[] attrsGrid = {2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426,
            2130969427, 2130969428, 2130969429};
}
