package floating;

/**
 * Told when an analyzer card is to be taken off the result list.
 */
public interface DismissListener {
    void onDismiss();
}
