/*
 * Declares an empty Token class with no members or behaviour.
 */
package com.calvitec.link.main.features.token

class Token
