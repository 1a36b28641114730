// Stand-in for the AppLovin SDK's bundled ExoPlayer internals (obfuscated name), which cannot be had here: the listener set and its event callbacks.
package com.applovin.exoplayer2.l;

public final class p_2 {
    private p_2() {
    }

    /** An event for one listener. */
    public interface a_2 {
        void invoke(Object listener);
    }

    /** An event for one listener, with the flags of the events that happened together. */
    public interface b_2 {
        void invoke(Object listener, m_2 flags);
    }
}
