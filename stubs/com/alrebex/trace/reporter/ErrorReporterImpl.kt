// Stand-in for the RX ad SDK's crash reporter (repackaged ACRA ErrorReporterImpl); keeps the custom data.
package com.alrebex.trace.reporter

import android.app.Application
import com.alrebex.trace.ErrorReporter
import com.alrebex.trace.config.CoreConfiguration

class ErrorReporterImpl(
    application: Application,
    config: CoreConfiguration,
    checkReportsOnApplicationStart: Boolean
) : ErrorReporter {
    private val customData = HashMap<String, String>()

    override fun putCustomData(key: String, value: String): String? = customData.put(key, value)
}
