// Stand-in for the crash-report library's model (obfuscated q8.t1_2): the stack frames of a crash report exception.
package q8;

public class t1_2 {
}
