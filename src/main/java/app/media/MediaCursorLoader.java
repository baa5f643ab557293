package app.media;

import android.content.Context;
import android.database.Cursor;

/**
 * Stores the context and capture callback it was constructed with.
 */
public class MediaCursorLoader implements d.q.a.a.a_2<Cursor> {
    public Context context;
    public CaptureCallback callback;

    public MediaCursorLoader(Context context, CaptureCallback callback) {
        this.context = context;
        this.callback = callback;
    }
}
