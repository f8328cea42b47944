/*
 * Singleton delegating native offers to one NativeDao; unlike the other repositories, a unit id
 * yields a list and deletion takes a single unique id.
 */
package com.alrebex.cache.database.repository

import com.alrebex.cache.database.CacheDatabaseHolder
import com.alrebex.cache.database.dao.NativeDao
import com.alrebex.cache.database.entity.OfferNative

object NativeRepository {
    private val nativeDao: NativeDao = CacheDatabaseHolder.getInstance().nativeDao()

    fun getNativeByUnitId(pUnitId: String): List<OfferNative>? {
        // May return null, or several offers for one unit, as the DAO supplies them.
        return nativeDao.getNativeByUnitId(pUnitId)
    }

    fun getNativeOffer(pOfferId: String, pUnitId: String): OfferNative? {
        return nativeDao.getNativeOffer(pOfferId, pUnitId)
    }

    fun getAllNative(): List<OfferNative> {
        return nativeDao.getAllNative()
    }

    fun saveNative(pOfferNative: OfferNative) {
        nativeDao.updateOrAddNative(pOfferNative)
    }

    /**
     * Deletes by unique id, not by the offer and unit pair that getNativeOffer uses.
     */
    fun deleteNative(pUniqueId: String): Boolean {
        return nativeDao.deleteNative(pUniqueId)
    }
}
