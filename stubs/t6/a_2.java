// Stand-in for the sign-in options of the play-services library (obfuscated t6.a_2): b is the default.
package t6;

public class a_2 {
    public static final a_2 b = new a_2();
}
