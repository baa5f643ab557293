package app.editor.callbacks;

/**
 * What a layer download reports to (FilterImageLoadListener, ImageCallback): at run time
 * PhotoEditorActivity.ImageDownloadCallback, so it declares nothing.
 */
public interface DownloadCallback {
}
