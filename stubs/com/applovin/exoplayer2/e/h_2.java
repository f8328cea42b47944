// Stand-in for the AppLovin SDK's bundled ExoPlayer Extractor (obfuscated h_2); used only as a type.
package com.applovin.exoplayer2.e;

public interface h_2 {
}
