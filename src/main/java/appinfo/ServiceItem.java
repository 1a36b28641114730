/*
 * Reads a service's flag bits into four booleans once, at construction, so rows can use them
 * without bit tests; sorting ignores case.
 */
package appinfo;

import android.content.pm.ServiceInfo;

/** One declared service with its flags read out; rows sort by class name. */
public final class ServiceItem implements Comparable {
    public final ServiceInfo info;
    public final boolean stopWithTask;
    public final boolean isolatedProcess;
    public final boolean singleUser;
    public final boolean external;
    public boolean expanded = false;

    public ServiceItem(ServiceInfo info) {
        this.info = info;
        // Each boolean tests one bit of info.flags, so flags holding only FLAG_STOP_WITH_TASK give
        // stopWithTask true and the other three false.
        this.stopWithTask = (info.flags & ServiceInfo.FLAG_STOP_WITH_TASK) != 0;
        this.isolatedProcess = (info.flags & ServiceInfo.FLAG_ISOLATED_PROCESS) != 0;
        this.singleUser = (info.flags & ServiceInfo.FLAG_SINGLE_USER) != 0;
        this.external = (info.flags & ServiceInfo.FLAG_EXTERNAL_SERVICE) != 0;
    }

    @Override
    public final int compareTo(Object o) {
        // Comparable is raw, so any other argument type throws ClassCastException.
        ServiceItem other = (ServiceItem) o;
        return info.name.compareToIgnoreCase(other.info.name);
    }
}
