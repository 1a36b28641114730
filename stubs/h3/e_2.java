// Stand-in for Play billing's result (obfuscated h3.e_2): the response code.
package h3;

public class e_2 {
    /** 3 is "billing unavailable". */
    public int b = 3;
}
