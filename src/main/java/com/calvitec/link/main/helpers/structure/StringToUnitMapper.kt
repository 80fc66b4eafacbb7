/*
 * Finds the Unit whose shorthand matches the string, ignoring case, so "KM" gives kilometers. Any
 * unmatched string falls back to Unit.other.
 */
package com.calvitec.link.main.helpers.structure

import com.zalrivex.harmony.kotlin.core.repository.mapper.Mapper
import javax.inject.Inject

class StringToUnitMapper @Inject constructor() : Mapper<String, Unit> {
    override fun map(from: String): Unit {
        for(item in Unit.values()) {
            if (item.shorthand.equals(from, true)) {
                return item
            }
        }
        return Unit.other
    }
}
