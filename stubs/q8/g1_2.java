// Stand-in for the crash-report library's model (obfuscated q8.g1_2): the cause of a crash report exception.
package q8;

public class g1_2 {
}
