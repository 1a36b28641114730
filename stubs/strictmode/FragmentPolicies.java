// Stand-in for the fragment strict-mode settings of the androidx fragment library (newer than the one here).
package strictmode;

public final class FragmentPolicies {
    public static final PolicyConfig defaultPolicy = new PolicyConfig();

    private FragmentPolicies() {
    }
}
