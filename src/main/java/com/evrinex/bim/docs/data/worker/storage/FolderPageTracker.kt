package com.evrinex.bim.docs.data.worker.storage

import java.util.HashMap
import java.util.HashSet

/**
 * A simple class that keeps track in memory of the folder pages that were posted for sync.
 * A page counts as recent for 3 minutes after it was recorded.
 */
class FolderPageTracker {

    /**
     * Each folder maps to a set of entries; a page may appear many times since PageEntry has no
     * equals, and nothing is ever evicted except through removeFolder.
     */
    private val pages: MutableMap<String, MutableSet<PageEntry>> = HashMap()

    @Synchronized
    fun recordPage(folderUrn: String, page: Int) {
        val foundPages = pages[folderUrn] ?: HashSet()
        foundPages.add(PageEntry(page, System.currentTimeMillis()))
        pages[folderUrn] = foundPages
    }

    @Synchronized
    fun hasRecentPage(folderUrn: String, page: Int): Boolean {
        val foundPages = pages[folderUrn]
        // Only the first entry for the page is checked, so an older entry can hide a newer one and
        // report the page as not recent.
        return foundPages?.firstOrNull { it.page == page }
                ?.run { timestamp + 180000L > System.currentTimeMillis() }
                ?: false
    }

    @Synchronized
    fun removeFolder(folderUrn: String) {
        pages.remove(folderUrn)
    }

    class PageEntry(val page: Int, val timestamp: Long)

}
