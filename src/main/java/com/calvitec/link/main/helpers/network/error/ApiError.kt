/*
 * Unchecked exception holding its text in msg; the inherited exception message stays null.
 */
package com.calvitec.link.main.helpers.network.error

class ApiError(val msg: String) : RuntimeException()
