/*
 * Category query with no suffix, so its key is exactly "categories".
 */
package com.calvitec.link.main.features.category.query

class AllCategories : CategoriesQuery("")
