/*
 * A serializable track category whose text form is just its name.
 */
package com.calvitec.link.main.features.track.model

import java.io.Serializable

data class Category(
  val id: String,
  val name: String,
  val active: Boolean?
): Serializable {
  override fun toString(): String {
    return name
  }
}
