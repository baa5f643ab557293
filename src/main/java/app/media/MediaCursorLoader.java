package app.media;

import android.content.Context;
import android.database.Cursor;

import androidx.loader.app.LoaderManager;

/**
 * Stores the context and capture callback it was constructed with.
 */
public class MediaCursorLoader implements LoaderManager.LoaderCallbacks<Cursor> {
    public Context context;
    public CaptureCallback callback;

    public MediaCursorLoader(Context context, CaptureCallback callback) {
        this.context = context;
        this.callback = callback;
    }
}
