// Stand-in for the crash-report library's model (obfuscated q8.n1_2): the log part of a crash report event.
package q8;

public class n1_2 {
}
