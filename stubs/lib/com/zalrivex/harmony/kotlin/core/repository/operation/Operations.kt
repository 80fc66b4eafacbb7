// Stand-in for the harmony-kotlin library's repository operations (com.zalrivex.harmony.kotlin.core.repository.operation).
package com.zalrivex.harmony.kotlin.core.repository.operation

/**
 * Tells a repository which of its data sources to use. Open, so apps can add their own.
 */
abstract class Operation

/** The repository's own default behaviour. */
object DefaultOperation : Operation()

/** The main (remote) data source only. */
object MainOperation : Operation()

/** The main data source, then the result is written to the cache. */
object MainSyncOperation : Operation()

/** The cache data source only. */
object CacheOperation : Operation()

/** The cache, falling back to the main source (written back to the cache) when the cache has no valid value. */
object CacheSyncOperation : Operation()
