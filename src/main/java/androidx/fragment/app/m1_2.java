package androidx.fragment.app;

import kotlin.jvm.functions.Function0;

/**
 * View model producers of a fragment, by kind: the activity's store, the activity's default
 * factory, or the fragment itself as the owner.
 */
public final class m1_2 implements Function0 {
    public final Fragment fragment;
    public final int kind;

    public m1_2(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1:
            case 3:
            case 5:
            case 9:
            case 11:
            case 15:
            case 20:
                return fragment.requireActivity().getViewModelStore();
            case 2:
            case 4:
            case 6:
            case 10:
            case 12:
            case 16:
            case 21:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return fragment;
        }
    }
}
