// Stand-in for the RX ad SDK's cached offer entities.
package com.alrebex.cache.database.entity

import org.json.JSONObject

open class OfferBase {
    var offerId: String = ""
    var image: String = ""
    var clickUrl: String = ""
    var cacheTime: Long = 0L

    open fun parseJson(json: JSONObject) {}
}

open class OfferVideo : OfferBase() {
    var unitId: String? = null
}

class OfferNative : OfferBase()

class OfferNativeIcon : OfferBase()

class OfferICA : OfferBase()

class OfferInterstitial : OfferVideo()
