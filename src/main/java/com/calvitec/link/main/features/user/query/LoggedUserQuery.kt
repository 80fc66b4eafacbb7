/*
 * Singleton KeyQuery whose key is always "logged-user", so every use addresses the same stored
 * entry.
 */
package com.calvitec.link.main.features.user.query

import com.zalrivex.harmony.kotlin.core.repository.query.KeyQuery

object LoggedUserQuery: KeyQuery("logged-user")
