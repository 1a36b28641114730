package app.clean;

/**
 * Progress listener of a junk group: called with the number of checked children being cleaned
 * and the group's total.
 */
public interface CleanCallback extends nd.p_2 {
}
