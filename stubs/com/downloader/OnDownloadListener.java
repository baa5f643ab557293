/*
 * Stand-in for PRDownloader's OnDownloadListener (see PRDownloader): told on the main thread when a
 * download has completed or failed.
 */
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
