/*
 * Shape Gson parses error bodies into; message may be absent.
 */
package com.calvitec.link.main.helpers.network.error.model

data class ErrorResponse(
    val code: Int,
    val message: String?
)
