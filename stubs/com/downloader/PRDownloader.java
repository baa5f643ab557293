/*
 * Stand-in for PRDownloader (com.downloader, by MindOrks), which no registry here serves: a small
 * working replacement for the members the app calls. download(url, dirPath, fileName).build() makes a
 * request; start(listener) really downloads it over HTTP (HttpURLConnection) on a background thread
 * into dirPath/fileName (through dirPath/fileName.temp), reports progress to the OnProgressListener
 * and the result to the OnDownloadListener on the main thread. No pause/resume or resume database.
 */
package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequestBuilder;

public final class PRDownloader {
    private PRDownloader() {
    }

    /** The stand-in keeps no state across requests (no resume database), so there is nothing to set up. */
    public static void initialize(Context context) {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
