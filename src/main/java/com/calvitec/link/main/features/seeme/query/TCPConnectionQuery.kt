/*
 * Query carrying an address and port, compared by both values.
 */
package com.calvitec.link.main.features.seeme.query

import com.zalrivex.harmony.kotlin.core.repository.query.Query

data class TCPConnectionQuery(val address: String, val port: Int) : Query()
