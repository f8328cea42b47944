package com.applovin.exoplayer2.e.j;

import android.net.Uri;

import com.applovin.exoplayer2.e.C_2;
import com.applovin.exoplayer2.e.Extractor;
import com.applovin.exoplayer2.e.ExtractorsFactory;

import java.util.List;
import java.util.Map;

public final class e_2 implements ExtractorsFactory {
    public static final e_2 INSTANCE = new e_2();

    private e_2() {
    }

    @Override
    public final Extractor[] createExtractors() {
        return a_2.Ml();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> map) {
        return C_2.a(this, uri, map);
    }
}
