package types;

/**
 * Marks a type that only stands for a qualifier.
 */
public interface TypeMarker {
}
