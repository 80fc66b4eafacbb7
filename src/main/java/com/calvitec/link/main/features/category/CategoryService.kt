/*
 * Retrofit interface that fetches the full category list with a GET on "categories".
 */
package com.calvitec.link.main.features.category

import com.calvitec.link.main.features.track.entity.CategoryEntity
import retrofit2.http.GET

interface CategoryService {

    @GET("categories")
    suspend fun getCategories(): List<CategoryEntity>

}
