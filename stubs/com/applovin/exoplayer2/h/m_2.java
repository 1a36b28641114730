// Stand-in for the AppLovin SDK's bundled ExoPlayer internals (obfuscated name), which cannot be had here: media load data.
package com.applovin.exoplayer2.h;

public final class m_2 {
}
