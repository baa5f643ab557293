/*
 * Width and height pair; getRatio divides width by height, so 16 by 9 gives about 1.78.
 */
package app.layout.ratio;

public class AspectRatio {
    public final int width;
    public final int height;

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public float getRatio() {
        return (float) width / height;
    }
}
