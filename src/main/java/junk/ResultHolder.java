/*
 * Holds a reference to a TrashHeaderFragment and nothing else.
 */
package junk;

public final class ResultHolder {
    public final TrashHeaderFragment store;

    public ResultHolder(TrashHeaderFragment trashHeaderFragment) {
        this.store = trashHeaderFragment;
    }
}
