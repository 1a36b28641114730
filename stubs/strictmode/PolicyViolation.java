// Stand-in for the fragment strict-mode violation of the androidx fragment library (newer than the one here).
package strictmode;

public class PolicyViolation extends RuntimeException {
    public PolicyViolation(String message) {
        super(message);
    }
}
