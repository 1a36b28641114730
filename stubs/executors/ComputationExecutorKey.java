// Stand-in for the computation-executor qualifier of the Firebase component runtime.
package executors;

/**
 * Qualifies the computation executor among the registered executors.
 */
public interface ComputationExecutorKey {
}
