package state;

/**
 * A state value carried through a fold.
 */
public interface FoldState {
}
