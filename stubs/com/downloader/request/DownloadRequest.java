/*
 * Stand-in for PRDownloader's DownloadRequest (see com.downloader.PRDownloader). start queues the
 * download on a small pool of background threads (higher Priority first, then in order); the task
 * GETs the url with HttpURLConnection, writes the body to dirPath/fileName.temp (making dirPath if
 * missing), reports Progress after each read, then renames the file to dirPath/fileName. A non-2xx
 * answer is a server error, an I/O failure a connection error; either drops the temp file. Listeners
 * are called on the main thread.
 */
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.Priority;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Unlike the library's request, this one has no start, pause or cancel listeners and cannot be
 * cancelled by its id. The id that start returns is only the String hashCode of the url, folder
 * and name joined together, and nothing in this stub looks it up.
 */
public class DownloadRequest {
    private static final int TIMEOUT_MS = 20000;
    private static final int BUFFER_SIZE = 4096;
    private static final AtomicLong SEQUENCE = new AtomicLong();
    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>(), runnable -> {
                Thread thread = new Thread(runnable, "PRDownloader");
                thread.setDaemon(true);
                return thread;
            });

    static {
        EXECUTOR.allowCoreThreadTimeOut(true);
    }

    private final String url;
    private final String dirPath;
    private final String fileName;
    private Priority priority = Priority.MEDIUM;
    private OnProgressListener onProgressListener;

    DownloadRequest(DownloadRequestBuilder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        return this;
    }

    /** Queues the download and returns its id (the same for the same url, folder and name). */
    public int start(OnDownloadListener listener) {
        EXECUTOR.execute(new Task(listener, SEQUENCE.getAndIncrement()));
        return (url + File.separator + dirPath + File.separator + fileName).hashCode();
    }

    private final class Task implements Runnable, Comparable<Task> {
        private final OnDownloadListener listener;
        private final long sequence;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        Task(OnDownloadListener listener, long sequence) {
            this.listener = listener;
            this.sequence = sequence;
        }

        @Override
        public int compareTo(Task other) {
            int byPriority = other.priority().compareTo(priority());
            return byPriority != 0 ? byPriority : Long.compare(sequence, other.sequence);
        }

        private Priority priority() {
            return priority == null ? Priority.MEDIUM : priority;
        }

        @Override
        public void run() {
            File temp = new File(dirPath, fileName + ".temp");
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                int code = connection.getResponseCode();
                if (code < 200 || code > 299) {
                    fail(new Error(true));
                    return;
                }
                long total = connection.getContentLengthLong();
                File dir = new File(dirPath);
                if (!dir.exists() && !dir.mkdirs()) {
                    throw new IOException("Cannot make " + dirPath);
                }
                long done = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[BUFFER_SIZE];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        progress(done, total);
                    }
                }
                File target = new File(dirPath, fileName);
                if (target.exists() && !target.delete() || !temp.renameTo(target)) {
                    throw new IOException("Cannot rename " + temp + " to " + target);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) listener.onDownloadComplete();
                    }
                });
            } catch (IOException | RuntimeException e) {
                temp.delete();
                fail(new Error(false));
            } finally {
                if (connection != null) connection.disconnect();
            }
        }

        private void progress(final long done, final long total) {
            final OnProgressListener progressListener = onProgressListener;
            if (progressListener == null) return;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    progressListener.onProgress(new Progress(done, total));
                }
            });
        }

        private void fail(final Error error) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onError(error);
                }
            });
        }
    }
}
