// Stand-in for Firebase's encoders library (renamed), which cannot be had here: a protobuf field annotation value.
package app.encoding;

import java.lang.annotation.Annotation;

public class ProtobufAttribute implements Protobuf {
    /** How an int is written. */
    public enum IntEncoding {
        DEFAULT,
        SIGNED,
        FIXED
    }

    public int tag;
    public IntEncoding intEncoding = IntEncoding.DEFAULT;

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Protobuf.class;
    }
}
