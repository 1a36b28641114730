// Stand-in for the AppLovin SDK's bundled ExoPlayer internals (obfuscated name), which cannot be had here: the analytics collector's listener calls, which do nothing here.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.m_2;

public final class a_2 {
    private a_2() {
    }

    public static void A(b_2.a_2 eventTime, boolean value, b_2 listener) {
    }

    public static void M(a_2 collector, an player, b_2 listener, m_2 flags) {
    }

    public static void O(b_2.a_2 eventTime, boolean value, b_2 listener) {
    }

    public static void V(b_2.a_2 eventTime, ac_2 value, b_2 listener) {
    }

    public static void Y(b_2.a_2 eventTime, boolean value, b_2 listener) {
    }

    public static void b0(a_2 collector) {
    }

    public static void d0(b_2.a_2 eventTime, com.applovin.exoplayer2.g.a_2 metadata, b_2 listener) {
    }

    public static void e0(b_2.a_2 eventTime, ab_2 value, int reason, b_2 listener) {
    }

    public static void f0(b_2.a_2 eventTime, int reason, an.e_2 oldPosition, an.e_2 newPosition, b_2 listener) {
    }

    public static void g0(b_2.a_2 eventTime, ak value, b_2 listener) {
    }

    public static void h0(b_2.a_2 eventTime, com.applovin.exoplayer2.h.m_2 loadData, b_2 listener) {
    }

    public static void i(b_2.a_2 eventTime, boolean value, b_2 listener) {
    }

    public static void i0(b_2 listener, m_2 flags) {
    }

    public static void j(b_2.a_2 eventTime, long value, b_2 listener) {
    }

    public static void k(b_2.a_2 eventTime, am value, b_2 listener) {
    }

    public static void u(b_2.a_2 eventTime, an.a_2 commands, b_2 listener) {
    }

    public static void v(b_2.a_2 eventTime, com.applovin.exoplayer2.m.o_2 videoSize, b_2 listener) {
    }
}
