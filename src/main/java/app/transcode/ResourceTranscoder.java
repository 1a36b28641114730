package app.transcode;

/**
 * Turns a decoded resource into another type.
 */
public interface ResourceTranscoder {
    Object transcode(Object resource);
}
