/*
 * A producer of objects that takes no input.
 */
package instantiator;

public interface Factory {
    Object create();
}
