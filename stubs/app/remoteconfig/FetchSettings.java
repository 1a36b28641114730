// Stand-in for the fetch backoff settings of the remote config library.
package app.remoteconfig;

import java.util.Date;

public class FetchSettings {
    /** No backoff. */
    public Date backoffEndTime = new Date(-1L);
}
