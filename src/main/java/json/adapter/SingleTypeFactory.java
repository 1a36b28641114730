/*
 * Matches requested types against one class: with match kind 0 it returns its shared adapter only
 * when the raw type is that exact class, and with any other kind it returns a new HierarchyAdapter
 * for each subtype requested. For example, matchType String with kind 0 returns null for
 * CharSequence, while matchType InetAddress with kind 1 accepts Inet6Address.
 */
package json.adapter;

import json.AdapterRegistry;
import json.TypeAdapterFactory;
import json.ValueAdapter;

import util.typetoken.TypeToken;

public final class SingleTypeFactory implements TypeAdapterFactory {
    public final int matchKind;
    public final Class matchType;
    public final ValueAdapter typeAdapter;

    public SingleTypeFactory(Class type, ValueAdapter typeAdapter, int type_match_kind) {
        this.matchKind = type_match_kind;
        this.matchType = type;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public final ValueAdapter create(AdapterRegistry gson, TypeToken type) {
        switch (matchKind) {
            case 0:
                return (type.rawType == matchType) ? typeAdapter : null;
            default: {
                Class rawType = type.rawType;
                return matchType.isAssignableFrom(rawType) ? new HierarchyAdapter(this, rawType) : null;
            }
        }
    }

    @Override
    public final String toString() {
        switch (matchKind) {
            case 0:
                return "Factory[type=" + matchType.getName() + ",adapter=" + typeAdapter + "]";
            default:
                return "Factory[typeHierarchy=" + matchType.getName() + ",adapter=" + typeAdapter + "]";
        }
    }
}
