package com.calvitec.link.main.features.files

import com.zalrivex.harmony.kotlin.core.repository.error.QueryNotSupportedException

/**
 * Rejects a query the data source cannot handle.
 */
fun notSupportedQuery(): Nothing = throw QueryNotSupportedException()
