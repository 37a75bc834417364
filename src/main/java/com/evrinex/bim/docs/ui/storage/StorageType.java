package com.evrinex.bim.docs.ui.storage;

/**
 * Which browser a file was opened from: the project storage, the downloads or another app. The
 * viewer keeps it (as a Serializable extra) to know where to go back to.
 */
public enum StorageType {
    /**
     * Serialization stores the constant's name, so renaming a constant breaks extras that were
     * already saved.
     */
    STORAGE,
    DOWNLOADS,
    EXTERNAL
}
