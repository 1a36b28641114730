// Stand-in for the AppLovin SDK's bundled ExoPlayer internals (obfuscated name), which cannot be had here: a set of event flags.
package com.applovin.exoplayer2.l;

public final class m_2 {
}
