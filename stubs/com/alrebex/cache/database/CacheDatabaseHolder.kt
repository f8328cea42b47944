// Stand-in for the RX ad SDK's offer cache database; the SDK runtime opens it and sets the instance.
package com.alrebex.cache.database

import com.alrebex.cache.database.dao.*

abstract class CacheDatabaseHolder {
    abstract fun bannerDao(): BannerDao
    abstract fun nativeDao(): NativeDao
    abstract fun nativeIconDao(): NativeIconDao
    abstract fun icaDao(): IcaDao
    abstract fun interstitialDao(): InterstitialDao

    companion object {
        @Volatile
        lateinit var database: CacheDatabaseHolder

        @JvmStatic
        fun getInstance(): CacheDatabaseHolder = database
    }
}
