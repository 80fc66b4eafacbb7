/*
 * Category query whose key, built by CategoriesQuery, is "categories_routes".
 */
package com.calvitec.link.main.features.category.query

class RoutesSelectedCategories : CategoriesQuery("_routes")
