// Stand-in for a provider interface of the analytics transport library (obfuscated r5.b_2).
package r5;

public interface b_2 {
    Object get();
}
