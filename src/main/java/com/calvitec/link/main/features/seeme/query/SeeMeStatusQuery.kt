/*
 * Single keyed query used to look up the SeeMe status.
 */
package com.calvitec.link.main.features.seeme.query

import com.zalrivex.harmony.kotlin.core.repository.query.KeyQuery

object SeeMeStatusQuery : KeyQuery("seeme-status")
