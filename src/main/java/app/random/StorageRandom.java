/*
 * Feeds RandomBase with a Random kept in an IndexedProvider created with 12, fetched again through
 * storage.get() for each draw.
 */
package app.random;

import app.support.IndexedProvider;

import app.util3.f_2;

import java.util.Random;

public final class StorageRandom extends RandomBase {
    public final IndexedProvider storage = new IndexedProvider(12);

    @Override
    public final Random getRandom() {
        Object obj = storage.get();
        f_2.h(obj, "implStorage.get()");
        return (Random) obj;
    }
}
