// Stand-in for the RX ad SDK's report sender interfaces (repackaged ACRA ReportSender/ReportSenderFactory).
package com.alrebex.trace.sender

import android.content.Context
import com.alrebex.trace.config.CoreConfiguration
import com.alrebex.trace.data.CrashReportData

interface ReportSender {
    fun send(context: Context, errorContent: CrashReportData) {}
}

interface ReportSenderFactory {
    fun create(context: Context, config: CoreConfiguration): ReportSender

    fun enabled(config: CoreConfiguration): Boolean = true
}
