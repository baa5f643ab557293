/*
 * Stand-in for PRDownloader's Priority (see PRDownloader): queued downloads of a higher priority
 * start first.
 */
package com.downloader;

public enum Priority {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
