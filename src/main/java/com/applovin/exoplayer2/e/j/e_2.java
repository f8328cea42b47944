package com.applovin.exoplayer2.e.j;

import android.net.Uri;

import com.applovin.exoplayer2.e.C_2;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l_2;

import java.util.List;
import java.util.Map;

public final class e_2 implements l_2 {
    public static final e_2 INSTANCE = new e_2();

    private e_2() {
    }

    @Override
    public final h_2[] createExtractors() {
        return a_2.Ml();
    }

    @Override
    public h_2[] a(Uri uri, Map<String, List<String>> map) {
        return C_2.a(this, uri, map);
    }
}
