package com.calvitec.link.main.helpers.network

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The one setting that points the web service and the SeeMe relay somewhere else, for runs and
 * tests on this machine: the system property "link.server", e.g. http://127.0.0.1:8080/. Unset,
 * the addresses the code names stand. It is read on every call, so a new value takes at once.
 */
private val server get() = System.getProperty("link.server")?.toHttpUrlOrNull()

/** [url] with its scheme, host and port taken from the setting. */
fun serverUrl(url: String): String =
    server?.let { url.toHttpUrl().newBuilder().scheme(it.scheme).host(it.host).port(it.port).build().toString() } ?: url

/** [host], or the setting's host. */
fun serverHost(host: String): String = server?.host ?: host
