// Stand-in for the dropped-event reasons of the analytics transport library (obfuscated z4.c_2).
package z4;

public enum c_2 {
    INVALID_PAYLOD
}
