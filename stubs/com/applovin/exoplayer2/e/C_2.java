// Stand-in for the AppLovin SDK's bundled ExoPlayer ExtractorsFactory default method (obfuscated C_2): ignores the URI.
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public final class C_2 {
    private C_2() {
    }

    public static Extractor[] a(ExtractorsFactory factory, Uri uri, Map<String, List<String>> responseHeaders) {
        return factory.createExtractors();
    }
}
