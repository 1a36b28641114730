// Stand-in for the remote config library's fetch handler: fetching is disabled, nothing is fetched.
package app.remoteconfig;

import java.util.concurrent.Executor;

public class ConfigFetchHandler {
    public final Executor executor = Runnable::run;
    public final Object clock = new Object();
    public final MetadataClient metadataClient = new MetadataClient();
    public Object taskSource;

    public boolean isFetchEnabled() {
        return false;
    }

    public void onBackoff() {
    }

    public static class MetadataClient {
        public FetchSettings getFetchSettings() {
            return new FetchSettings();
        }
    }
}
