// Stand-in for Firebase's encoders library (renamed), which cannot be had here: the protobuf field annotation.
package app.encoding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Protobuf {
    int tag();
}
