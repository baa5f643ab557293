/*
 * Stand-in for PRDownloader's OnProgressListener (see PRDownloader): told on the main thread how many
 * bytes of a download have arrived.
 */
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
