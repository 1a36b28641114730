// Stand-in for Play billing's purchase-acknowledged listener; never called, as billing is unavailable.
package listeners;

public class AcknowledgeListener {
    public final Object owner;

    public AcknowledgeListener(Object owner) {
        this.owner = owner;
    }
}
