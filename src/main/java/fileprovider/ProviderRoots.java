package fileprovider;

import java.io.File;
import java.util.HashMap;

/** A file provider's authority and its named root directories. */
public final class ProviderRoots {
    public final String authority;
    public final HashMap<String, File> roots = new HashMap<>();

    public ProviderRoots(String authority) {
        this.authority = authority;
    }
}
