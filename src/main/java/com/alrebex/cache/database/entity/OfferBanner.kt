/*
 * Banner offer row for table rx_offer_banner, adding adm to the inherited offer fields and
 * checking its completeness and cache age.
 */
package com.alrebex.cache.database.entity

import com.alrebex.rcommonlib.freeza.annotation.ColumnInfo
import com.alrebex.rcommonlib.freeza.annotation.Entity
import org.json.JSONException
import org.json.JSONObject

@Entity(tableName = "rx_offer_banner")
data class OfferBanner(
    @ColumnInfo(name = "adm")
    var adm: String = "") : OfferBase() {

    fun isParamsValid(): Boolean {
        // Valid with a non-empty adm alone, or else with the inherited offerId, image and clickUrl
        // all non-empty.
        return adm.isNotEmpty() || (offerId.isNotEmpty() && image.isNotEmpty() && clickUrl.isNotEmpty())
    }

    override fun parseJson(json: JSONObject) {
        try {
            // getString throws when adm is absent, so the previous value is kept.
            adm = json.getString("adm")
        } catch (ignored: JSONException) {

        }
    }

    fun isCacheValid(pCacheDuration: Long): Boolean {
        // The duration is in seconds; 60 keeps the entry valid while under 60000 ms have passed
        // since cacheTime.
        return System.currentTimeMillis() - this.cacheTime < pCacheDuration * 1000
    }
}
