// Stand-in for the AppLovin SDK's bundled ExoPlayer ExtractorsFactory (obfuscated l_2).
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface l_2 {
    h_2[] createExtractors();

    h_2[] a(Uri uri, Map<String, List<String>> responseHeaders);
}
