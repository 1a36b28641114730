package app.util3;

// A marker type, known by its name.
public final class Marker implements types.TypeMarker {
    public final String name;

    public Marker(String name) {
        this.name = name;
    }
}
