// Stand-in for the fragment strict-mode policy of the androidx fragment library (newer than the one here).
package strictmode;

public class PolicyConfig {
}
