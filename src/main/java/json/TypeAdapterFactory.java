package json;

import util.typetoken.TypeToken;

/**
 * Makes an adapter for the types it knows; returns null for any other type.
 */
public interface TypeAdapterFactory {
    ValueAdapter create(AdapterRegistry gson, TypeToken type);
}
