// Stand-in for the main-executor qualifier of the Firebase component runtime.
package executors;

/**
 * Qualifies the main executor among the registered executors.
 */
public interface MainExecutorKey {
}
