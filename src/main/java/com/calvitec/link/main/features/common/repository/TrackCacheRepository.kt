package com.calvitec.link.main.features.common.repository

import com.zalrivex.harmony.kotlin.core.repository.CacheRepository
import com.zalrivex.harmony.kotlin.core.repository.datasource.DeleteDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.PutDataSource

/**
 * The cache repository of one track type (activities or routes): list pages are cached under their
 * query's key (filter, directory and page) and single tracks under their slug, with the rules of
 * [CacheRepository].
 */
class TrackCacheRepository<V>(
    getCache: GetDataSource<V>,
    putCache: PutDataSource<V>,
    deleteCache: DeleteDataSource,
    getMain: GetDataSource<V>,
    putMain: PutDataSource<V>,
    deleteMain: DeleteDataSource
) : CacheRepository<V>(getCache, putCache, deleteCache, getMain, putMain, deleteMain)
