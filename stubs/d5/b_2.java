// Stand-in for the critical-section callback of the analytics transport library (obfuscated d5.b_2).
package d5;

public interface b_2 {
    Object b();
}
