package com.evrinex.bim.docs.data.model

/**
 * An item that a list row can show: its texts and figures. An item with no such data keeps the
 * defaults (no text, zero figures).
 */
interface DisplayableItem {
    /**
     * With these defaults an implementer overrides only the figures it has. A row cannot tell an
     * unset figure from a real 0.0.
     */
    val score: Double
        get() = 0.0

    val weight: Double
        get() = 0.0

    val progress: Double
        get() = 0.0

    val label: String?
        get() = null

    val category: String?
        get() = null

    val comment: String?
        get() = null

    val link: String?
        get() = null

    val subtitle: String?
        get() = null

    val author: String?
        get() = null

    val attachmentUrl: String?
        get() = null

    val ownerName: String?
        get() = null
}
