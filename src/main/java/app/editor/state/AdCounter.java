package app.editor.state;

/**
 * Count of ad-bearing actions, read by the editor tools before an interstitial.
 */
public class AdCounter {
    public static int count;
}
