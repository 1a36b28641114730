/*
 * Identifies a preference by its name alone, so two keys with the same name are equal and hash
 * alike whatever their type parameter, and they reach the same map entry.
 */
package datastore;

public final class PreferenceKey<T> {
    public final String name;
    public PreferenceKey(String name) { this.name = name; }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PreferenceKey) return i8.f_2.b(name, ((PreferenceKey<?>) obj).name);
        return false;
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

    @Override
    public final String toString() {
        return name;
    }
}
