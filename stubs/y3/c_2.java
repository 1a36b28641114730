// Stand-in for a registry entry of the Glide library (obfuscated y3.c_2): data class to resource class.
package y3;

public class c_2 {
    public final Class a;
    public final Class b;

    public c_2(Class dataClass, Class resourceClass) {
        this.a = dataClass;
        this.b = resourceClass;
    }
}
