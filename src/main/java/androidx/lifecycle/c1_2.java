/*
 * Builds a view model lazily. On the first getValue it invokes the store and factory producers,
 * asks a ViewModelProvider for the Java class of viewModelClass, caches the result and returns it
 * on every later call.
 */
package androidx.lifecycle;

import kotlin.Lazy;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * A view model got from the store and factory the producers give, on first use, then kept.
 */
public final class c1_2 implements Lazy {
    public final KClass viewModelClass;
    public final Function0 storeProducer;
    public final Function0 factoryProducer;
    private ViewModel cached;

    public c1_2(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer) {
        this.viewModelClass = viewModelClass;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
    }

    public final Object a() {
        return getValue();
    }

    @Override
    public final Object getValue() {
        if (cached == null) {
            ViewModelStore store = (ViewModelStore) storeProducer.invoke();
            ViewModelProvider.Factory factory = (ViewModelProvider.Factory) factoryProducer.invoke();
            // The provider reuses any instance the store already holds for that class, so other
            // lazies on the same store get the same object.
            cached = new ViewModelProvider(store, factory).get(JvmClassMappingKt.getJavaClass(viewModelClass));
        }
        return cached;
    }

    @Override
    public final boolean isInitialized() {
        // Becomes true only after the first call to getValue or a.
        return cached != null;
    }
}
