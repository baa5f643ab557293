/*
 * Stand-in for PRDownloader's Progress (see PRDownloader): bytes downloaded so far and the total
 * (-1 when the server sends no length).
 */
package com.downloader;

public class Progress {
    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
