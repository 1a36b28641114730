// Stand-in for an object pool of the androidx core library (obfuscated s0.j_2).
package s0;

public interface j_2 {
    Object h();
}
