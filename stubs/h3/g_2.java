// Stand-in for Play billing's purchases listener (obfuscated h3.g_2): billing is unavailable, it is never called.
package h3;

public interface g_2 {
}
