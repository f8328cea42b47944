// Stand-in for the RX ad SDK's crash-report logger (repackaged ACRA log), writing to android.util.Log.
package com.alrebex.trace.log

import android.util.Log

class TraceLog {
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
