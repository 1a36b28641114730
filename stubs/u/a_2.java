// Stand-in for a browser-session callback of the custom-tabs library (obfuscated u.a_2).
package u;

public class a_2 {
}
