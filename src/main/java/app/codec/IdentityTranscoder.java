package app.codec;

import app.transcode.ResourceTranscoder;

/**
 * Hands the resource back unchanged, for a type that is already the one wanted.
 */
public final class IdentityTranscoder implements ResourceTranscoder {
    public static final IdentityTranscoder instance = new IdentityTranscoder();

    private IdentityTranscoder() {
    }

    @Override
    public Object transcode(Object resource) {
        return resource;
    }
}
