/*
 * Singleton passing ICA offer records to one IcaDao, keyed by offer id, for adding, lookup,
 * update, delete and listing invalid rows.
 */
package com.alrebex.cache.database.repository

import com.alrebex.cache.database.CacheDatabaseHolder
import com.alrebex.cache.database.dao.IcaDao
import com.alrebex.cache.database.entity.OfferICA

object IcaRepository {
    /**
     * Obtained once from CacheDatabaseHolder on first access to the object.
     */
    private val icaDao: IcaDao = CacheDatabaseHolder.getInstance().icaDao()

    /**
     * 保存ICA数据
     */
    fun addOfferIca(offerICA: OfferICA) {
        icaDao.addOfferIca(offerICA)
    }

    fun getOfferIcaByOfferId(offerId: String): OfferICA? {
        return icaDao.getOfferIcaByOfferId(offerId)
    }

    fun deleteOfferIcaByOfferId(offerId: String) {
        return icaDao.deleteOfferIcaByOfferId(offerId)
    }

    fun updateOfferIcaByOfferId(offerICA: OfferICA) {
        return icaDao.updateOfferIcaByOfferId(offerICA)
    }

    /**
     * The DAO query alone decides which rows count as invalid.
     */
    fun getInvalidOfferIcaAll(): List<OfferICA> {
        return icaDao.getInvalidOfferIcaAll()
    }

}
