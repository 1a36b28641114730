/*
 * Serves one adapter for two classes, typically a primitive and its wrapper: create returns the
 * adapter when the requested raw type is identical to either class and null otherwise, so
 * subclasses never match. Both match kinds behave the same in create; matchKind only changes the
 * order of names in toString.
 */
package json.adapter;

import json.AdapterRegistry;
import json.TypeAdapterFactory;
import json.ValueAdapter;

import util.typetoken.TypeToken;

public final class DualTypeFactory implements TypeAdapterFactory {
    public final int matchKind;
    public final Class firstType;
    public final Class secondType;
    public final ValueAdapter typeAdapter;

    public DualTypeFactory(Class firstType, Class secondType, ValueAdapter typeAdapter, int type_match_kind) {
        matchKind = type_match_kind;
        this.firstType = firstType;
        this.secondType = secondType;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public final ValueAdapter create(AdapterRegistry gson, TypeToken type) {
        switch (matchKind) {
            case 0: {
                Class rawType = type.rawType;
                return (rawType == firstType || rawType == secondType) ? typeAdapter : null;
            }
            default: {
                Class rawType = type.rawType;
                return (rawType == firstType || rawType == secondType) ? typeAdapter : null;
            }
        }
    }

    @Override
    public final String toString() {
        switch (matchKind) {
            case 0:
                // Kind 0 prints the second class first: boolean.class with Boolean.class gives
                // Factory[type=java.lang.Boolean+boolean,adapter=...].
                return "Factory[type=" + secondType.getName() + "+" + firstType.getName() + ",adapter=" + typeAdapter + "]";
            default:
                return "Factory[type=" + firstType.getName() + "+" + secondType.getName() + ",adapter=" + typeAdapter + "]";
        }
    }
}
