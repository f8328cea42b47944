// Stand-in for the Adjust OAID plugin: turns OAID reading on; the stand-in SDK has no OAID source, so there is nothing to turn on.
package com.adjust.sdk.oaid;

import android.content.Context;

public class AdjustOaid {
    public static void readOaid(Context context) {
    }
}
