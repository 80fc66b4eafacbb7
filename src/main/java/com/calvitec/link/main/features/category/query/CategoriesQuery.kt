/*
 * Base for category queries: the key is "categories" plus the suffix, so "_routes" gives
 * "categories_routes".
 */
package com.calvitec.link.main.features.category.query

import com.zalrivex.harmony.kotlin.core.repository.query.KeyQuery

abstract class CategoriesQuery(append: String) : KeyQuery("categories$append")
