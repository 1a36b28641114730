/*
 * Supplies the ViewModelProvider.Factory for the lazy view models of the statistics fragments.
 * ownerProducer is invoked on every call and is not cached. If the owner implements
 * HasDefaultViewModelProviderFactory, its default factory is used. If not, or if it returns null,
 * the fragment's default factory is used instead. All three index cases run the same code, so
 * index only records which call site built the lambda: 0 for the history fragment, 1 for the
 * overview fragment.
 */
package app.notification.stats;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.m1_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import app.util3.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerLambda extends Lambda implements Function0 {
    public final int index;
    public final Function0 ownerProducer;
    public final Fragment fragment;

    /**
     * Assigning to the Function0 field compiles only because m1_2 implements Function0.
     */
    public ViewModelOwnerLambda(m1_2 ownerProducer, Fragment fragment, int index) {
        super(0);
        this.index = index;
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    public final ViewModelProvider.Factory createViewModelFactory() {
        int mode = this.index;
        Fragment fragment = this.fragment;
        ViewModelProvider.Factory defaultFactory = null;

        switch (mode) {
            case 0:
                Object ownerObj = ownerProducer.invoke();
                // The conditional cast yields null instead of throwing for owners without a
                // default factory.
                HasDefaultViewModelProviderFactory owner = (HasDefaultViewModelProviderFactory) (ownerObj instanceof HasDefaultViewModelProviderFactory ? ownerObj : null);

                if (owner != null) {
                    defaultFactory = owner.getDefaultViewModelProviderFactory();
                }

                // Also reached when the owner exists but returns a null factory.
                if (defaultFactory == null) {
                    defaultFactory = fragment.getDefaultViewModelProviderFactory();
                }

                // Throws if neither source gives a factory.
                Intrinsics.checkNotNullExpressionValue(defaultFactory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");

                return defaultFactory;

            case 1:
                Object ownerObj1 = ownerProducer.invoke();
                HasDefaultViewModelProviderFactory owner1 = (HasDefaultViewModelProviderFactory) (ownerObj1 instanceof HasDefaultViewModelProviderFactory ? ownerObj1 : null);

                if (owner1 != null) {
                    defaultFactory = owner1.getDefaultViewModelProviderFactory();
                }

                if (defaultFactory == null) {
                    defaultFactory = fragment.getDefaultViewModelProviderFactory();
                }

                Intrinsics.checkNotNullExpressionValue(defaultFactory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
                return defaultFactory;

            default:
                Object ownerObj_2 = ownerProducer.invoke();
                HasDefaultViewModelProviderFactory owner_2 = (HasDefaultViewModelProviderFactory) (ownerObj_2 instanceof HasDefaultViewModelProviderFactory ? ownerObj_2 : null);

                if (owner_2 != null) {
                    defaultFactory = owner_2.getDefaultViewModelProviderFactory();
                }

                if (defaultFactory == null) {
                    defaultFactory = fragment.getDefaultViewModelProviderFactory();
                }

                Intrinsics.checkNotNullExpressionValue(defaultFactory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
                return defaultFactory;
        }
    }

    @Override
    public final Object invoke() {
        // Every branch calls the same method, so the result does not depend on index.
        switch (index) {
            case 0:
                return createViewModelFactory();
            case 1:
                return createViewModelFactory();
            default:
                return createViewModelFactory();
        }
    }
}
