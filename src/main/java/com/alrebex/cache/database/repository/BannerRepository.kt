/*
 * Singleton that forwards banner reads, saves and deletes straight to one BannerDao, keyed by unit
 * id and offer id.
 */
package com.alrebex.cache.database.repository

import com.alrebex.cache.database.CacheDatabaseHolder
import com.alrebex.cache.database.dao.BannerDao
import com.alrebex.cache.database.entity.OfferBanner

object BannerRepository {
    /**
     * Fetched once from CacheDatabaseHolder when the object first initializes, then shared by
     * every call.
     */
    private val bannerDao: BannerDao = CacheDatabaseHolder.getInstance().bannerDao()

    fun getBannerByUnitId(pUnitId: String): OfferBanner? {
        return bannerDao.getBannerByUnitId(pUnitId)
    }

    fun getBannerOffer(pOfferId: String, pUnitId: String): OfferBanner? {
        return bannerDao.getBannerOffer(pOfferId, pUnitId)
    }

    fun getAllBanner(): List<OfferBanner> {
        return bannerDao.getAllBanner()
    }

    fun saveBanner(pOfferBanner: OfferBanner) {
        bannerDao.updateOrAddBanner(pOfferBanner)
    }

    fun deleteBanner(pOfferId: String, pUnitId: String): Boolean {
        // The Boolean result comes unchanged from the DAO.
        return bannerDao.deleteBanner(pOfferId, pUnitId)
    }
}
