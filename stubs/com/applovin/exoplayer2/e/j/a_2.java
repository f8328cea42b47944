// Stand-in for one extractor of the AppLovin SDK's bundled ExoPlayer (obfuscated e.j.a_2).
package com.applovin.exoplayer2.e.j;

import com.applovin.exoplayer2.e.Extractor;

public final class a_2 implements Extractor {
    public static Extractor[] Ml() {
        return new Extractor[]{new a_2()};
    }
}
