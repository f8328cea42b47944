// Stand-in for the RX ad SDK's log helper.
package com.alrebex.rcommonlib.utils

import android.util.Log

object RXLogUtil {
    @JvmStatic
    fun e(msg: String) {
        Log.e("RXSDK", msg)
    }
}
