package com.calvitec.link.main.extensions

import kotlin.reflect.KProperty

/**
 * A read-only delegate that yields a key unique to the property: the declaring class's name and
 * the property's name, e.g. "com.example.HomeActivity$Companion.LAST_PAGE". T only documents what
 * the key stores.
 */
class Tag<T> {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): String =
        thisRef?.let { "${it.javaClass.name}.${property.name}" } ?: property.name
}

/**
 * A [Tag] for a key whose stored type is not stated.
 */
fun Tag(): Tag<Any?> = Tag<Any?>()
