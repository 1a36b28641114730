// Stand-in for the background-executor qualifier of the Firebase component runtime.
package executors;

/**
 * Qualifies the background executor among the registered executors.
 */
public interface BackgroundExecutorKey {
}
