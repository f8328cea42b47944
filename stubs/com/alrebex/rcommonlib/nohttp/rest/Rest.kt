// Stand-in for the RX ad SDK's stat request and its queue; requests are only queued, never sent.
package com.alrebex.rcommonlib.nohttp.rest

import com.alrebex.rcommonlib.nohttp.RequestMethod

class StatRequest(val url: String, val method: RequestMethod) {
    var payload: Any? = null
        private set

    fun setPayload(payload: Any) {
        this.payload = payload
    }
}

object RequestQueue {
    val pending = ArrayList<StatRequest>()

    @JvmStatic
    fun add(request: StatRequest) {
        pending.add(request)
    }
}
