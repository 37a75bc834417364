package com.evrinex.bim.docs.data.model.oss

/**
 * State of a file download kept in [OssFileDownloadRecord]; stored by name.
 */
enum class DownloadStatus {
    /**
     * Stored by name, so renaming a constant breaks records already saved.
     */
    IDLE, PENDING, DOWNLOADING, DOWNLOADED, FAILED, DELETING
}
