// Stand-in for the RX ad SDK's offer cache DAOs (interfaces its database implements).
package com.alrebex.cache.database.dao

import com.alrebex.cache.database.entity.*

interface BannerDao {
    fun getBannerByUnitId(unitId: String): OfferBanner?
    fun getBannerOffer(offerId: String, unitId: String): OfferBanner?
    fun getAllBanner(): List<OfferBanner>
    fun updateOrAddBanner(offer: OfferBanner)
    fun deleteBanner(offerId: String, unitId: String): Boolean
}

interface NativeDao {
    fun getNativeByUnitId(unitId: String): List<OfferNative>?
    fun getNativeOffer(offerId: String, unitId: String): OfferNative?
    fun getAllNative(): List<OfferNative>
    fun updateOrAddNative(offer: OfferNative)
    fun deleteNative(uniqueId: String): Boolean
}

interface NativeIconDao {
    fun getNativeIconByUnitId(unitId: String): OfferNativeIcon?
    fun getNativeIconOffer(offerId: String, unitId: String): OfferNativeIcon?
    fun getAllNativeIcon(): List<OfferNativeIcon>
    fun updateOrAddNativeIcon(offer: OfferNativeIcon)
    fun deleteNativeIcon(offerId: String, unitId: String): Boolean
}

interface IcaDao {
    fun addOfferIca(offer: OfferICA)
    fun getOfferIcaByOfferId(offerId: String): OfferICA?
    fun deleteOfferIcaByOfferId(offerId: String)
    fun updateOfferIcaByOfferId(offer: OfferICA)
    fun getInvalidOfferIcaAll(): List<OfferICA>
}

interface InterstitialDao {
    fun getInterstitialByUnitId(unitId: String?): OfferInterstitial?
    fun cacheInterstitial(offer: OfferInterstitial)
    fun removeCache(unitId: String?, offerId: String?)
}
