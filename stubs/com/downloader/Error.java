/*
 * Stand-in for PRDownloader's Error (see PRDownloader): why a download failed, either the server
 * answered with a non-2xx code (a server error) or the connection or file failed (a connection error).
 */
package com.downloader;

public class Error {
    private final boolean serverError;

    public Error(boolean serverError) {
        this.serverError = serverError;
    }

    public boolean isServerError() {
        return serverError;
    }

    public boolean isConnectionError() {
        return !serverError;
    }
}
