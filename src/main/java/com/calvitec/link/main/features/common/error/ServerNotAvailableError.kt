/*
 * Bare Exception subclass; its class is the only information it carries.
 */
package com.calvitec.link.main.features.common.error

class ServerNotAvailableError : Exception()
