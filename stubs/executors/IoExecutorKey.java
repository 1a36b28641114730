// Stand-in for the io-executor qualifier of the Firebase component runtime.
package executors;

/**
 * Qualifies the io executor among the registered executors.
 */
public interface IoExecutorKey {
}
