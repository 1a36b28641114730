// Stand-in for Firebase's encoders library (renamed), which cannot be had here: a field descriptor, its name and its annotations by type.
package x8;

import java.util.Map;

import app.measurement.FieldDescriptorBuilder;

public final class c_2 {
    public final String a;
    public final Map<Class<?>, Object> b;

    public c_2(String name, Map<Class<?>, Object> properties) {
        this.a = name;
        this.b = properties;
    }

    public static FieldDescriptorBuilder a(String name) {
        return new FieldDescriptorBuilder(name);
    }
}
