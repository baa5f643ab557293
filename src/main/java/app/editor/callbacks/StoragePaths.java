/*
 * Builds the app's folders under the public DCIM directory: a base folder, a dot-named frame
 * folder inside it, and a Stickers folder inside that.
 */
package app.editor.callbacks;

import android.os.Environment;

public class StoragePaths {

    public static String baseDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) +
            "/HalloWeenPhotoFrame/";

    /**
     * These paths are computed once from baseDirectory when the class loads, so reassigning
     * baseDirectory later does not change them.
     */
    public static final String frameDirectory = StoragePaths.baseDirectory + ".IMG/";

    public static final String stickersDirectory = StoragePaths.frameDirectory + "Stickers";
}
