package app.download;

/**
 * Receives one byte range of a download (CallbackTask runs it): start and end of the range, the
 * total length, and whether to handle it even when nothing changed.
 */
public interface RangeHandler {
    void handle(long start, long end, long total, boolean force);
}
