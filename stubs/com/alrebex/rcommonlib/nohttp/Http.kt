// Stand-in for the RX ad SDK's HTTP kit: request methods and the tracker host setup.
package com.alrebex.rcommonlib.nohttp

import android.content.Context

enum class RequestMethod { POST }

object TrackerHost {
    var context: Context? = null
        private set

    @JvmStatic
    fun initialize(context: Context) {
        this.context = context.applicationContext ?: context
    }
}
