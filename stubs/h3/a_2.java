// Stand-in for Play billing's acknowledge-purchase parameters (obfuscated h3.a_2): the purchase token to acknowledge.
package h3;

public class a_2 {
    public String a;
}
