package app.editor.callbacks;

/**
 * Screen size in pixels, written by FullScreenActivity on every create. The collage and frame
 * canvases are sized from width.
 */
public class ScreenSize {
    public static int width;
    public static int height;
}
