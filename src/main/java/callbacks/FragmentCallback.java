/*
 * A Kotlin one-argument function: each value it receives is cast to CharSequence and set as the
 * fragment's cleaning summary text. It returns Unit, as Kotlin functions without a result do.
 */
package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import junk.CleanerViewModel;
import junk.JunkCleaningFragment;

/**
 * Shows the junk clean's progress text ("cleaned/total") under the cleaning animation.
 */
public final class FragmentCallback implements Function1 {
    public final int kind;
    public final JunkCleaningFragment fragment;
    public final CleanerViewModel viewModel;

    public FragmentCallback(int kind, JunkCleaningFragment fragment, CleanerViewModel viewModel) {
        this.kind = kind;
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        // Skips the update when the fragment reports getBadParent or has no view, so a value that
        // arrives after the view is gone changes nothing.
        if (fragment.getBadParent() || fragment.getView() == null) {
            return Unit.INSTANCE;
        }
        fragment.getCleaningSummaryView().setText((CharSequence) value);
        return Unit.INSTANCE;
    }
}
