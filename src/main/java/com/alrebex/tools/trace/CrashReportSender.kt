/*
 * Turns a captured crash report into one tagged JSON entry and posts it as an analytics request.
 * send wraps the report data under the crash key through buildReportArray and wrapMessage. It then
 * passes the serialized array to ReportPayloadBuilder and enqueues the POST on RequestQueue. The
 * nested factory builds a new sender on each create call.
 */
package com.alrebex.tools.trace

import android.content.Context
import com.alrebex.rcommonlib.nohttp.RequestMethod
import com.alrebex.rcommonlib.nohttp.TrackerHost
import com.alrebex.rcommonlib.nohttp.rest.RequestQueue
import com.alrebex.rcommonlib.nohttp.rest.StatRequest
import com.alrebex.rcommonlib.utils.RXLogUtil
import com.alrebex.trace.config.CoreConfiguration
import com.alrebex.trace.data.CrashReportData
import com.alrebex.trace.sender.ReportSender
import com.alrebex.trace.sender.ReportSenderFactory
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class CrashReportSender(
    private val appContext: Context,
    private val config: CoreConfiguration
) : ReportSender {

    companion object {
        /**
         * Put in every entry's "key" field so the receiver can tell crash entries apart.
         */
        private const val CRASH_KEY = "RX_CRASH" // 崩溃汇报 Key
    }

    override fun send(context: Context, errorContent: CrashReportData) {
        super.send(context, errorContent)
        TrackerHost.initialize(context)
        val url = "https://analytics.example/sdk_analytics"
        val request = StatRequest(url, RequestMethod.POST)
        // The payload gets the array as text, e.g. [{"key":"RX_CRASH","value":"{...}"}].
        val reportArray = buildReportArray(errorContent)
        val params = ReportPayloadBuilder.build(context, errorContent, reportArray.toString())
        request.setPayload(params)
        RequestQueue.add(request)
    }

    private fun buildReportArray(data:  CrashReportData) :JSONArray {
        val reportArray = JSONArray()
        try {
            reportArray.put(wrapMessage(JSONObject(data.toJSON())))
        } catch (e: JSONException) {
            RXLogUtil.e("RXTrace create buried report message error cause by $e")
        }
        return reportArray
    }

    private fun wrapMessage(message: JSONObject?): JSONObject {
        val entry = JSONObject()
        entry.put("key", CRASH_KEY)
        if (message != null) {
            // The value is stored as a JSON string rather than a nested object; with a null
            // message the entry has no "value" field.
            entry.put("value", JSONObject(message.toString()).toString())
        }
        return entry
    }

    internal class CrashReportSenderFactory : ReportSenderFactory {
        override fun create(
            context: Context,
            config: CoreConfiguration
        ): ReportSender {
            return CrashReportSender(context, config)
        }

        override fun enabled(configuration: CoreConfiguration): Boolean {
            return super.enabled(configuration)
        }
    }
}
