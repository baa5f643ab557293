/*
 * Receives a whole list of ImageItem results in a single call.
 */
package app.editor.callbacks;

import java.util.List;

public interface ImageListCallback {
    void onImagesLoaded(List<ImageItem> images);
}
