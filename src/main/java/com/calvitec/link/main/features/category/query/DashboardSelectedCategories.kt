/*
 * Category query whose key, built by CategoriesQuery, is "categories_dashboard".
 */
package com.calvitec.link.main.features.category.query

class DashboardSelectedCategories : CategoriesQuery("_dashboard")
