// Stand-in for the RX ad SDK's report payload builder: the app package and the report text.
package com.alrebex.tools.trace

import android.content.Context
import com.alrebex.trace.data.CrashReportData
import org.json.JSONObject

internal object ReportPayloadBuilder {
    fun build(context: Context, data: CrashReportData, message: String): JSONObject =
        JSONObject().put("package", context.packageName).put("message", message)
}
