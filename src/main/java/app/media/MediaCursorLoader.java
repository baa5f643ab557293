/*
 * Acts as the loader callbacks for a MediaStore image query. onCreateLoader builds the mime-type
 * filter and the sort order. onLoadFinished walks the cursor once, adds each photo both to its
 * bucket's folder and to the combined folder, and passes the list to the callback.
 */
package app.media;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import app.editor.models.Photo;
import app.editor.models.PhotoFolder;

import halloween.photo.editor.halloween.photo.frames.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the device's photos (jpeg, png, webp, and gif when the loader's "SHOW_GIF" is set), newest
 * first, and hands the callback one folder per bucket after an "all photos" folder at index 0; each
 * folder's cover is its newest photo.
 */
public class MediaCursorLoader implements LoaderManager.LoaderCallbacks<Cursor> {
    public Context context;
    /**
     * May be null. The results are then built but delivered to no one.
     */
    public FolderLoadCallback callback;

    public MediaCursorLoader(Context context, FolderLoadCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Missing args count as no GIFs.
        boolean showGif = args != null && args.getBoolean("SHOW_GIF");
        // The "=?" placeholders, three or four, must match the length of selectionArgs below, or
        // the query fails.
        String selection = MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or "
                + MediaStore.Images.Media.MIME_TYPE + "=?" + (showGif ? " or " + MediaStore.Images.Media.MIME_TYPE + "=?" : "");
        String[] selectionArgs = showGif ? new String[]{"image/jpeg", "image/png", "image/webp", "image/gif"}
                : new String[]{"image/jpeg", "image/png", "image/webp"};
        return new CursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED},
                selection, selectionArgs, MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // A null cursor ends the load without calling the callback.
        if (data == null) {
            return;
        }
        PhotoFolder all = new PhotoFolder("ALL", context.getString(R.string.picker_all_photos));
        Map<String, PhotoFolder> folders = new LinkedHashMap<>();
        while (data.moveToNext()) {
            int imageId = data.getInt(data.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
            String path = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            String bucketId = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID));
            String name = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
            // LinkedHashMap keeps insertion order. Because rows come newest first, the folders end
            // up ordered by their newest photo.
            PhotoFolder folder = folders.get(bucketId);
            if (folder == null) {
                folder = new PhotoFolder(bucketId, name);
                folder.cover = path;
                folders.put(bucketId, folder);
            }
            folder.photos.add(new Photo(imageId, path));
            // Each photo gets two separate Photo objects, one in its bucket and one in the
            // combined folder.
            all.photos.add(new Photo(imageId, path));
        }
        // With no rows, the combined folder has no cover but is still delivered. So the list
        // always holds at least that one entry.
        if (!all.photos.isEmpty()) {
            all.cover = all.photos.get(0).path;
        }
        List<PhotoFolder> result = new ArrayList<>();
        result.add(all);
        result.addAll(folders.values());
        if (callback != null) {
            callback.onResult(result);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    }
}
