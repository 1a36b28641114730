// Stand-in for an injected provider of the analytics transport library (obfuscated dd.a_2).
package dd;

public interface a_2 {
    Object get();
}
