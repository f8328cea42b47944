// Stand-in for the AppLovin SDK's bundled ExoPlayer Extractor; used only as a type.
package com.applovin.exoplayer2.e;

public interface Extractor {
}
