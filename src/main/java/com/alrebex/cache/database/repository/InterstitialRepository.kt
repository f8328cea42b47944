/*
 * Singleton over one InterstitialDao that looks up and caches interstitial offers by unit id and
 * removes them by unit and offer id.
 */
package com.alrebex.cache.database.repository

import com.alrebex.cache.database.CacheDatabaseHolder
import com.alrebex.cache.database.dao.InterstitialDao
import com.alrebex.cache.database.entity.OfferInterstitial
import com.alrebex.cache.database.entity.OfferVideo

object InterstitialRepository {
    private val interstitialDao: InterstitialDao = CacheDatabaseHolder.getInstance().interstitialDao()

    fun getInterstitialByUnitId(unitId: String?): OfferInterstitial? {
        return interstitialDao.getInterstitialByUnitId(unitId)
    }

    fun cacheInterstitial(inter: OfferInterstitial) {
        interstitialDao.cacheInterstitial(inter)
    }

    fun removeCache(video: OfferVideo?): Unit? {
        // A null video returns null without a DAO call; otherwise the OfferVideo's unitId and
        // offerId select the row.
        return video?.let {
            interstitialDao.removeCache(it.unitId, it.offerId)
        }
    }
}
