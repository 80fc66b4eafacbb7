/*
 * Tracks a zero-based page counter for incremental loading: pageWillLoad returns the page to
 * fetch, pageDidLoad advances it, and pageError leaves it unchanged for a retry.
 */
package com.calvitec.link.main.helpers

class PaginationHelper {

    private var currentPage = 0

    var isFinished = false

    var isLoadingCurrentPage = false

    fun reset() {
        // isLoadingCurrentPage is not cleared here.
        currentPage = 0
        isFinished = false
    }

    fun pageWillLoad(): Int {
        isLoadingCurrentPage = true
        return currentPage
    }

    fun pageDidLoad(isFinished: Boolean) {
        isLoadingCurrentPage = false
        this.isFinished = isFinished
        currentPage += 1
    }

    fun pageError() {
        isLoadingCurrentPage = false
    }
}
