// Stand-in for a factory interface of the analytics transport library (obfuscated y4.b_2).
package y4;

public interface b_2 {
    Object get();
}
