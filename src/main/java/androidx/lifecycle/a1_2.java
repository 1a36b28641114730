package androidx.lifecycle;

import app.search.MappingFunction;

/**
 * Switches a mediator over to the live value that mapping gives for each new input: the mediator
 * then follows only that value.
 */
public final class a1_2 implements Observer {
    public final MappingFunction mapping;
    public final j0_2 mediator;
    private f0_2 current;

    public a1_2(MappingFunction mapping, j0_2 mediator) {
        this.mapping = mapping;
        this.mediator = mediator;
    }

    @Override
    public final void onChanged(Object input) {
        f0_2 next = mapping.map(input);
        if (next == current) {
            return;
        }
        if (current != null) {
            mediator.removeSource(current);
        }
        current = next;
        if (next != null) {
            mediator.l(next, value -> mediator.j(value));
        }
    }
}
