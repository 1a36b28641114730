// Stand-in for Firebase's encoders library (renamed), which cannot be had here: a field descriptor builder by name.
package app.measurement;

public final class p3_2 {
    public final String name;

    public p3_2(String name, int kind) {
        this.name = name;
    }
}
