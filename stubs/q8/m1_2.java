// Stand-in for the crash-report library's model (obfuscated q8.m1_2): the device part of a crash report event.
package q8;

public class m1_2 {
}
