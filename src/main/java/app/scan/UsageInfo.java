package app.scan;

import java.util.ArrayList;

/**
 * Disk usage by kind: one Pair(size in bytes as a Float, label) per kind, in ChartColors order.
 */
public final class UsageInfo {
    public final ArrayList entries = new ArrayList();
}
