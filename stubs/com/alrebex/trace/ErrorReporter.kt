// Stand-in for the RX ad SDK's crash reporter interface (repackaged ACRA ErrorReporter).
package com.alrebex.trace

interface ErrorReporter {
    fun putCustomData(key: String, value: String): String?
}
