// Stand-in for Google datatransport's internals (obfuscated name), a service that cannot be had here: a record of dropped events.
package com.applovin.exoplayer2.a;

import z4.c_2;

public final class v_2 {
    public final long count;
    public final String transportName;
    public final c_2 reason;

    public v_2(long count, String transportName, c_2 reason) {
        this.count = count;
        this.transportName = transportName;
        this.reason = reason;
    }
}
