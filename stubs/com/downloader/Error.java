/*
 * Stand-in for PRDownloader's Error (see PRDownloader): why a download failed, either the server
 * answered with a non-2xx code (a server error) or the connection or file failed (a connection error).
 */
package com.downloader;

public class Error {
    private final boolean serverError;
    private final int responseCode;
    private final Exception connectionException;

    public Error(int responseCode) {
        this.serverError = true;
        this.responseCode = responseCode;
        this.connectionException = null;
    }

    public Error(Exception connectionException) {
        this.serverError = false;
        this.responseCode = 0;
        this.connectionException = connectionException;
    }

    public boolean isServerError() {
        return serverError;
    }

    public boolean isConnectionError() {
        return !serverError;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public Exception getConnectionException() {
        return connectionException;
    }
}
