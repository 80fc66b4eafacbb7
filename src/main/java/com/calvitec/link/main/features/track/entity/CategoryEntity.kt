/*
 * Holds a category's id, name and a nullable active flag, and is Java-serializable.
 */
package com.calvitec.link.main.features.track.entity

import java.io.Serializable

data class CategoryEntity(
    val id: String,
    val name: String,
    val active: Boolean?
) : Serializable
