// Stand-in for the priority mapping of the analytics transport library.
package mapping;

public final class PriorityCodes {
    private PriorityCodes() {
    }

    /** The priority's number: its ordinal for an enum, 0 otherwise. */
    public static int toInt(Object priority) {
        return priority instanceof Enum ? ((Enum) priority).ordinal() : 0;
    }
}
