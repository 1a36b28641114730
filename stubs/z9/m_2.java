// Stand-in for the ad network's full-screen ad listener (obfuscated z9.m_2).
package z9;

public interface m_2 {
}
