/*
 * One static bitmap shared process-wide between screens; null until some code assigns it.
 */
package g.a.a.a.a.a.media;

import android.graphics.Bitmap;

public class ImageHolder {
    public static Bitmap bitmap;
}
