/*
 * Single shared exception that Measurement throws when two units have no conversion rule.
 */
package com.calvitec.link.main.helpers.structure

object CannotConvertError : RuntimeException()
