package com.evrinex.bim.docs.data.worker.storage

import java.util.HashMap
import java.util.HashSet

/**
 * A simple class that keeps track in memory of the folder pages that were posted for sync.
 * A page counts as recent for 3 minutes after it was recorded.
 */
class FolderPageTracker {

    /**
     * Each folder maps to a set of entries; a page appears at most once since recording it again
     * replaces its earlier entry, and folders are only evicted through removeFolder.
     */
    private val pages: MutableMap<String, MutableSet<PageEntry>> = HashMap()

    @Synchronized
    fun recordPage(folderUrn: String, page: Int) {
        val foundPages = pages[folderUrn] ?: HashSet()
        foundPages.removeAll { it.page == page }
        foundPages.add(PageEntry(page, System.currentTimeMillis()))
        pages[folderUrn] = foundPages
    }

    @Synchronized
    fun hasRecentPage(folderUrn: String, page: Int): Boolean {
        val foundPages = pages[folderUrn]
        // The page has at most one entry, the one recorded last.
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
