package com.calvitec.link.screens

import androidx.lifecycle.MutableLiveData
import logger.Logger

/**
 * Replaces the current value with what [block] makes of it, given both as receiver and as `it`,
 * and logs the new value when a [logger] is given. Nothing happens while there is no value.
 */
inline fun <T : Any> MutableLiveData<T>.update(logger: Logger? = null, block: T.(T) -> T) {
    val current = value ?: return
    val next = current.block(current)
    logger?.d(next.javaClass.simpleName, next.toString())
    value = next
}

/** As [update], with the new value always logged through [logger]. */
inline fun <T : Any> MutableLiveData<T>.debugValue(logger: Logger, block: (T) -> T) = update(logger) { block(it) }
