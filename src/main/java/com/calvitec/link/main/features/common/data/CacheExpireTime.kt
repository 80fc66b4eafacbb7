package com.calvitec.link.main.features.common.data

import java.util.concurrent.TimeUnit

/**
 * Both values are in milliseconds: DEFAULT is 30000 and SEEME_CACHE is 10000.
 */
object CacheExpireTime {

    /**
     * Default value time in milliseconds to cache a query result
     */
    val DEFAULT: Long = TimeUnit.SECONDS.toMillis(30)

    /**
     * Value time in milliseconds for seeme cache entities.
     */
    val SEEME_CACHE = TimeUnit.SECONDS.toMillis(10)
}
