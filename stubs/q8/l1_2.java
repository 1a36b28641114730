// Stand-in for the crash-report library's model (obfuscated q8.l1_2): the app part of a crash report event.
package q8;

public class l1_2 {
}
