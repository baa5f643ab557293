/*
 * Builds a fixed six-element int array once in a static initializer and exposes it as attrIds.
 */
package app.animation.drawable;

public final class AttrIds {

	public static final int[] attrIds;

	static {
		int[] ids = new int[6];

		ids[0] = 2130969194;
		ids[1] = 2130969198;
		ids[2] = 2130969471;
		ids[3] = 2130969476;
		ids[4] = 2130969482;
		ids[5] = 2130969486;

		attrIds = ids;
	}
}
