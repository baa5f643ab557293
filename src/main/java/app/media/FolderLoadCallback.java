package app.media;

import java.util.List;

/**
 * Receives the photo folders MediaCursorLoader built, "all photos" first.
 */
public interface FolderLoadCallback {
    void onResult(List list);
}
