package com.evrinex.bim.docs.appstate

/**
 * Wrapper for a Markup ID which might be currently selected.
 */
data class MarkupSelectionMode(

    /**
     * The Markup ID which might be currently selected.
     */
    val selectedMarkupId: String,

    /**
     * The source of the selection.
     */
    val markupSelectionSource: SelectionSource
) {
    /**
     * Determines if the selection has the internal source.
     */
    fun isInternal(): Boolean = markupSelectionSource == SelectionSource.INTERNAL

    /**
     * Where the selection came from; isInternal is true only for INTERNAL.
     */
    enum class SelectionSource {
        INTERNAL,

        EXTERNAL
    }
}
