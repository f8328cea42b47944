/*
 * Singleton delegating native icon lookups by unit id or by offer and unit id, plus listing,
 * saving and deleting, to one NativeIconDao.
 */
package com.alrebex.cache.database.repository

import com.alrebex.cache.database.CacheDatabaseHolder
import com.alrebex.cache.database.dao.NativeIconDao
import com.alrebex.cache.database.entity.OfferNativeIcon

object NativeIconRepository {
    /**
     * Fetched once from CacheDatabaseHolder when the object first initializes.
     */
    private val nativeIconDao: NativeIconDao = CacheDatabaseHolder.getInstance().nativeIconDao()

    fun getNativeIconByUnitId(pUnitId: String): OfferNativeIcon? {
        return nativeIconDao.getNativeIconByUnitId(pUnitId)
    }

    fun getNativeIconOffer(pOfferId: String, pUnitId: String): OfferNativeIcon? {
        return nativeIconDao.getNativeIconOffer(pOfferId, pUnitId)
    }

    fun getAllNativeIcon(): List<OfferNativeIcon> {
        return nativeIconDao.getAllNativeIcon()
    }

    fun saveNativeIcon(pOfferNativeIcon: OfferNativeIcon) {
        // updateOrAddNativeIcon is the only write path here, for both new and existing icons.
        nativeIconDao.updateOrAddNativeIcon(pOfferNativeIcon)
    }

    fun deleteNativeIcon(pOfferId: String, pUnitId: String): Boolean {
        // Returns the DAO's Boolean unchanged.
        return nativeIconDao.deleteNativeIcon(pOfferId, pUnitId)
    }
}
