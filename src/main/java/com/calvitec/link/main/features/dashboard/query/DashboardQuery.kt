/*
 * Provides one shared KeyQuery instance whose key is the string dashboard.
 */
package com.calvitec.link.main.features.dashboard.query

import com.zalrivex.harmony.kotlin.core.repository.query.KeyQuery

object DashboardQuery : KeyQuery("dashboard")
