/*
 * Pairs a list of directory strings and a page count, passing the expiry time up to the timestamp
 * validation base class.
 */
package com.calvitec.link.main.features.track.entity

import com.zalrivex.harmony.kotlin.core.repository.validator.vastra.strategies.timestamp.TimestampValidationStrategyDataSource

class DirectoryContentEntity(val directories: List<String>, val maxPages: Int, expiryTime: Long) :
    TimestampValidationStrategyDataSource(expiryTime = expiryTime)
