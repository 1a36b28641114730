package container;

import android.view.ViewGroup;

/**
 * Holds the view group a fragment's view is placed in.
 */
public final class ContainerHost {
    public final ViewGroup containerView;

    public ContainerHost(ViewGroup containerView) {
        this.containerView = containerView;
    }
}
