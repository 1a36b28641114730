// Stand-in for the backend registry of the analytics transport library (obfuscated x4.d_2).
package x4;

public class d_2 {
}
