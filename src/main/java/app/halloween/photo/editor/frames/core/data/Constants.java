package app.halloween.photo.editor.frames.core.data;

/**
 * Names of the files FileDownloadTask keeps in its cache folder (none are fixed in advance).
 */
public class Constants {
    public static String[] names = {};
}
