package app.descriptor;

import java.util.Collections;
import java.util.Map;

import app.measurement.p3_2;

/** Describes a field by its name and additional opaque properties. */
public final class FieldDescriptor {
    public final String name;

    /**
     * Properties take part in equals and hashCode. Two descriptors with the same name but
     * different properties are not equal.
     */
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Constructs a field descriptor with the given name and no additional properties.
     *
     * @param name The field name.
     */
    public static FieldDescriptor of(String name) {
        // The result equals any descriptor with the same name and an empty properties map.
        return new FieldDescriptor(name, Collections.emptyMap());
    }


   public static p3_2 builder(String name) {
        return new p3_2(name, 1);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        if (name.equals(fieldDescriptor.name) && properties.equals(fieldDescriptor.properties)) {
            return true;
        }
        return false;
    }


    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, for example 31 * name hash + properties hash.
        return (name.hashCode() * 31) + properties.hashCode();
    }

    @Override
    public final String toString() {
        // Only the property values are printed, not their keys.
        return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
    }

}
