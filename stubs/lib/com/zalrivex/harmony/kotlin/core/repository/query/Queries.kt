// Stand-in for the harmony-kotlin library's queries (com.zalrivex.harmony.kotlin.core.repository.query).
package com.zalrivex.harmony.kotlin.core.repository.query

/**
 * Describes what a data source or repository should read, write or delete. Data sources match
 * queries by type.
 */
abstract class Query

/**
 * A query that names one stored value by [key]. The library's key-value stores key on [key],
 * never on the query object itself.
 */
open class KeyQuery(val key: String) : Query()

/**
 * A key query whose key is the string form of [identifier].
 */
open class IdQuery<T>(identifier: T) : KeyQuery(identifier.toString())

open class StringIdQuery(identifier: String) : IdQuery<String>(identifier)

/**
 * Several values named by their identifiers.
 */
open class IdsQuery<T>(val identifiers: Collection<T>) : Query()

/**
 * Every value a data source holds.
 */
open class AllObjectsQuery : Query()

/**
 * No query at all, for sources that need none.
 */
object VoidQuery : Query()
