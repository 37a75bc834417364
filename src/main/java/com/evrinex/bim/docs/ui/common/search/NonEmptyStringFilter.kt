package com.evrinex.bim.docs.ui.common.search

import rx.functions.Func1

/**
 * This object is used to alter subscription data by filtering based on a [String] query being null or empty.
 */
internal object NonEmptyStringFilter : Func1<String?, Boolean> {

    /**
     * Returns true only for non-null, non-empty text; a single space passes.
     */
    override fun call(query: String?): Boolean {
        return !query.isNullOrEmpty()
    }
}
