// Stand-in for Firebase's encoders library (renamed), which cannot be had here: a field descriptor builder.
package app.measurement;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import x8.c_2;

/**
 * Keys each annotation by its annotation type, so a later one of the same type replaces the
 * earlier; an argument that is not an annotation is skipped.
 */
public final class FieldDescriptorBuilder {
    private final String name;
    private final Map<Class<?>, Object> properties = new HashMap<>();

    public FieldDescriptorBuilder(String name) {
        this.name = name;
    }

    public FieldDescriptorBuilder withAnnotation(Object annotation) {
        if (annotation instanceof Annotation) {
            properties.put(((Annotation) annotation).annotationType(), annotation);
        }
        return this;
    }

    public c_2 build() {
        return new c_2(name, Collections.unmodifiableMap(new HashMap<>(properties)));
    }
}
