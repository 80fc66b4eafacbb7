/*
 * Exception subclass with no message or cause, identified only by type.
 */
package com.calvitec.link.main.features.common.error

class NoInternetError : Exception()
