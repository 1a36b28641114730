/*
 * Supplies the ViewModelProvider.Factory or the ViewModelStore of one ComponentActivity, as a
 * Function0 that can be passed where a no-argument provider is expected. invoke picks by kind: 0,
 * 2, 4, 6 and 8 give the factory, while 1, 3, 5, 7 and every other value give the store. For
 * example, kind 9 or -1 returns the store. An even and an odd instance over the same activity
 * together give both of the parts a ViewModelProvider is built from.
 */
package batteryinfo;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import checks.NullChecks;
import kotlin.jvm.functions.Function0;
import lambdas.LambdaBase;

public final class ViewModelSource extends LambdaBase implements Function0 {

    public final ComponentActivity owner;
    /**
     * Only invoke reads this field. getFactory and getStore return the same value for every kind.
     */
    public final int kind;

    public ViewModelSource(ComponentActivity owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Every branch returns the activity's default factory after checking it is not null, so the
     * kind does not change the result.
     */
    public final ViewModelProvider.Factory getFactory() {
        ComponentActivity owner = this.owner;
        switch (this.kind) {
            case 0: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = owner.getDefaultViewModelProviderFactory();
                NullChecks.checkExpressionNotNull(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
            case 2: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = owner.getDefaultViewModelProviderFactory();
                NullChecks.checkExpressionNotNull(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
            case 4: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = owner.getDefaultViewModelProviderFactory();
                NullChecks.checkExpressionNotNull(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
            case 6: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = owner.getDefaultViewModelProviderFactory();
                NullChecks.checkExpressionNotNull(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
            default: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = owner.getDefaultViewModelProviderFactory();
                NullChecks.checkExpressionNotNull(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        }
    }

    /**
     * As in getFactory, every branch returns the same thing: the activity's ViewModelStore after
     * checking it is not null.
     */
    public final ViewModelStore getStore() {
        ComponentActivity owner = this.owner;
        switch (this.kind) {
            case 1: {
                ViewModelStore viewModelStore = owner.getViewModelStore();
                NullChecks.checkExpressionNotNull(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 3: {
                ViewModelStore viewModelStore = owner.getViewModelStore();
                NullChecks.checkExpressionNotNull(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 5: {
                ViewModelStore viewModelStore = owner.getViewModelStore();
                NullChecks.checkExpressionNotNull(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            case 7: {
                ViewModelStore viewModelStore = owner.getViewModelStore();
                NullChecks.checkExpressionNotNull(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            default: {
                ViewModelStore viewModelStore = owner.getViewModelStore();
                NullChecks.checkExpressionNotNull(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
        }
    }

    /**
     * The return type is Object, so the caller must cast according to the kind it chose. Casting
     * the result of an odd kind to a factory fails at runtime.
     */
    @Override
    public final Object invoke() {
        // Example: kind 8 reaches its own case and gets the factory, whereas kind 10 falls to
        // default and gets the store.
        switch (this.kind) {
            case 0:
                return this.getFactory();
            case 1:
                return this.getStore();
            case 2:
                return this.getFactory();
            case 3:
                return this.getStore();
            case 4:
                return this.getFactory();
            case 5:
                return this.getStore();
            case 6:
                return this.getFactory();
            case 7:
                return this.getStore();
            case 8:
                return this.getFactory();
            default:
                return this.getStore();
        }
    }
}
