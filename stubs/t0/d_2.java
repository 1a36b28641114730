// Stand-in for an object pool of the androidx core library (obfuscated t0.d_2).
package t0;

public interface d_2 {
    boolean a(Object instance);

    Object m();
}
