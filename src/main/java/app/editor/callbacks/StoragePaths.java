package app.editor.callbacks;

import android.os.Environment;

import common.text.util.outline.StringConcat;

public class StoragePaths {

    /**
     * Computed once at class load. frameDirectory and stickersDirectory are built from it then, so
     * later assignments here do not reach them.
     */
    public static String baseDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) +
            "/HalloWeenPhotoFrame/";

    public static final String frameDirectory = StringConcat.appendPair(new StringBuilder(), StoragePaths.baseDirectory, ".IMG/");

    public static final String stickersDirectory = StringConcat.concat(StoragePaths.frameDirectory, "Stickers");
}
