// Stand-in for Firebase's encoders library (renamed), which cannot be had here: the value encoder context over the protobuf writer.
package app.encoding;

import x8.c_2;

public final class AdapterFactory {
    public final ProtobufWriter writer;
    public c_2 field;
    public boolean skipDefault;
    public boolean used;

    public AdapterFactory(ProtobufWriter writer) {
        this.writer = writer;
    }
}
