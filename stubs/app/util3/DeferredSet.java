// Stand-in for the lazy provider set of the Firebase component runtime.
package app.util3;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DeferredSet {
    /** The resolved values, once the set is resolved. */
    public volatile Set values;
    public final List pendingProviders = new ArrayList();
}
