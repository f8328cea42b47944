// Stand-in for one extractor of the AppLovin SDK's bundled ExoPlayer (obfuscated e.j.a_2).
package com.applovin.exoplayer2.e.j;

import com.applovin.exoplayer2.e.h_2;

public final class a_2 implements h_2 {
    public static h_2[] Ml() {
        return new h_2[]{new a_2()};
    }
}
