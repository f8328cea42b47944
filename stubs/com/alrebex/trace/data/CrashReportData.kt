// Stand-in for the RX ad SDK's crash report (repackaged ACRA CrashReportData): fields to JSON.
package com.alrebex.trace.data

import org.json.JSONObject

class CrashReportData : HashMap<String, Any?>() {
    fun toJSON(): String = JSONObject(this as Map<*, *>).toString()
}
