/*
 * Holds directory names together with maxPages, both fixed at construction.
 */
package com.calvitec.link.main.features.track.model

class DirectoryContent(val directories: List<String>, val maxPages: Int) {
}
