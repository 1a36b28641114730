// Stand-in for Google datatransport's internals (renamed): a provider that builds a new part on each get().
package inject;

import provider.Provider;

public interface Factory extends Provider {
}
