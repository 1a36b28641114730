// Stand-in for a bound browser service of the custom-tabs library (obfuscated g.e_2).
package g;

public class e_2 {
}
