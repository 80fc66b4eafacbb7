// Stand-in for the harmony-kotlin library's repository errors (com.zalrivex.harmony.kotlin.core.repository.error).
package com.zalrivex.harmony.kotlin.core.repository.error

/** The requested value does not exist in the data source. */
class DataNotFoundException(message: String? = null) : RuntimeException(message)

/** The data source cannot handle this kind of query (or operation). */
class QueryNotSupportedException(message: String? = null) : RuntimeException(message)

/** The value exists but is not valid any more (e.g. an expired cache entry). */
class ObjectNotValidException(message: String? = null) : RuntimeException(message)
