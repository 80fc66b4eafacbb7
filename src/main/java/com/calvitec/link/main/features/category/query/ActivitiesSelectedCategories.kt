/*
 * Category query whose key, built by CategoriesQuery, is "categories_activities".
 */
package com.calvitec.link.main.features.category.query

class ActivitiesSelectedCategories : CategoriesQuery("_activities")
