// Stand-in for the RX ad SDK's crash-report configuration (repackaged ACRA CoreConfiguration).
package com.alrebex.trace.config

class CoreConfiguration(private val enabled: Boolean = true) {
    fun isEnabled(): Boolean = enabled
}
