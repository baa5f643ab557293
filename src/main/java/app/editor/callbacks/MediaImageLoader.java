/*
 * Queries the device's MediaStore image table on a single background thread and hands the results
 * back through the callback's handler. loadDeviceImages creates the executor when needed and
 * queues a MediaQueryTask. abortLoadImages shuts the executor down and clears it, so the next load
 * starts a new one. The task keeps only rows whose file exists on disk and can also group them
 * into folders by bucket name. The callback must be a ForwardingHolder, because the task casts it
 * to reach the handler it posts results and errors to.
 */
package app.editor.callbacks;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MediaImageLoader {

    /**
     * The order matters: run() reads entries 0 to 3 as id, name, file path and bucket.
     */
    public final String[] projection = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    };

    public ExecutorService executor;
    public Context context;

    public MediaImageLoader(Context context) {
        this.context = context;
    }

    public void loadDeviceImages(boolean grouped, MediaLoadCallback callback) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        // Queued tasks run one at a time, in the order they were submitted, on the same thread.
        executor.execute(new MediaQueryTask(grouped, callback));
    }

    public void abortLoadImages() {
        if (executor != null) {
            // shutdown lets tasks already queued finish but accepts no new ones.
            executor.shutdown();
            executor = null;
        }
    }

    public class MediaQueryTask implements Runnable {

        public boolean grouped;
        public MediaLoadCallback callback;

        public MediaQueryTask(boolean grouped, MediaLoadCallback callback) {
            this.grouped = grouped;
            this.callback = callback;
        }

        @Override
        public void run() {
            ContentResolver contentResolver = context.getContentResolver();
            // With no selection, every external image row is returned, sorted by DATE_ADDED
            // ascending.
            Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_ADDED);

            // A null cursor is reported as an error on the handler's thread, and no result is
            // posted.
            if (cursor == null) {
                ForwardingHolder forwardingHolder = (ForwardingHolder) callback;
                forwardingHolder.source.handler.post(new ErrorReportTask(forwardingHolder, new NullPointerException()));
                return;
            }

            // The row count is only an upper bound, because rows with missing files are skipped.
            final List<ImageItem> imageItems = new ArrayList<>(cursor.getCount());
            final Map<String, PhotoFolder> imageFolders;
            if (grouped) {
                // LinkedHashMap keeps folders in the order their first image was met, so a
                // folder's position follows its newest image.
                imageFolders = new LinkedHashMap<>();
            } else {
                imageFolders = null;
            }
            // Newest first; only entries whose file still exists are kept
            if (cursor.moveToLast()) {
                do {
                    long id = cursor.getLong(cursor.getColumnIndex(projection[0]));
                    String name = cursor.getString(cursor.getColumnIndex(projection[1]));
                    String path = cursor.getString(cursor.getColumnIndex(projection[2]));
                    String bucket = cursor.getString(cursor.getColumnIndex(projection[3]));

                    File file;
                    if (path == null || path.isEmpty()) {
                        file = null;
                    } else {
                        try {
                            // The catch turns any failure to build the File into a skipped row.
                            file = new File(path);
                        } catch (Exception ignore) {
                            file = null;
                        }
                    }
                    if (file == null || !file.exists()) {
                        continue;
                    }

                    ImageItem photo = new ImageItem(id, name, path);
                    imageItems.add(photo);

                    if (imageFolders != null) {
                        // A null bucket is a valid LinkedHashMap key, so all images without a
                        // bucket name share one folder.
                        PhotoFolder imageFolder = imageFolders.get(bucket);
                        if (imageFolder == null) {
                            imageFolder = new PhotoFolder(bucket);
                            imageFolders.put(bucket, imageFolder);
                        }
                        imageFolder.photos.add(photo);
                    }
                } while (cursor.moveToPrevious());
            }
            cursor.close();

            ForwardingHolder forwardingHolder = (ForwardingHolder) callback;
            List<PhotoFolder> folders = null;
            if (imageFolders != null) {
                folders = new ArrayList<>(imageFolders.values());
            }
            // folders stays null when grouping was not asked for; both lists reach the callback on
            // the handler's thread.
            forwardingHolder.source.handler.post(new DeferredUpdateTask(forwardingHolder, imageItems, folders));
        }
    }
}
