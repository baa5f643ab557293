package app.media;

/**
 * Marker interface with no methods; implementers need add nothing.
 */
public interface CaptureCallback {
}
