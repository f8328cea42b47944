// Stand-in for the Adjust OAID plugin: turns OAID reading on; the stand-in SDK has no OAID source.
package com.adjust.sdk.oaid;

import android.content.Context;

public class AdjustOaid {
    static boolean readOaid;

    public static void readOaid(Context context) {
        readOaid = true;
    }
}
