/*
 * Builds adapters for classes that carry a CustomAdapter annotation. create returns null for a
 * class without the annotation, so the registry moves on to its next factory. getTypeAdapter is
 * public and static and can also be called directly. It instantiates the named class through the
 * instance source and turns the instance into an adapter.
 */
package json.adapter;

import app.ui.ClassInstanceSource;

import json.AdapterRegistry;
import json.TypeAdapterFactory;
import json.ValueAdapter;
import json.annotations.CustomAdapter;

import util.typetoken.TypeToken;

/**
 * Makes the adapter a CustomAdapter annotation names.
 */
public final class CustomAdapterFactory implements TypeAdapterFactory {
    public final ClassInstanceSource constructorConstructor;

    public CustomAdapterFactory(ClassInstanceSource constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public final ValueAdapter create(AdapterRegistry gson, TypeToken type) {
        CustomAdapter annotation = (CustomAdapter) type.rawType.getAnnotation(CustomAdapter.class);
        if (annotation == null) {
            return null;
        }
        return getTypeAdapter(constructorConstructor, gson, type, annotation);
    }

    public static ValueAdapter getTypeAdapter(ClassInstanceSource constructorConstructor, AdapterRegistry gson,
                                              TypeToken type, CustomAdapter annotation) {
        // A new instance of the class the annotation names is made on every call.
        Object instance = constructorConstructor.get(new TypeToken(annotation.value())).create();
        ValueAdapter adapter;
        if (instance instanceof ValueAdapter) {
            adapter = (ValueAdapter) instance;
        } else if (instance instanceof TypeAdapterFactory) {
            // A factory instance may itself return null, and that null is passed through as the
            // result.
            adapter = ((TypeAdapterFactory) instance).create(gson, type);
        } else {
            throw new IllegalArgumentException("Invalid attempt to bind an instance of " + instance.getClass().getName()
                    + " as a @CustomAdapter for " + type + ". It must be a ValueAdapter or TypeAdapterFactory.");
        }
        // The adapter is wrapped only when nullSafe is true, which is the default. The wrapper
        // answers a JSON null with null itself, so such a value never reaches the custom adapter.
        if (adapter != null && annotation.nullSafe()) {
            adapter = adapter.nullSafe();
        }
        return adapter;
    }
}
