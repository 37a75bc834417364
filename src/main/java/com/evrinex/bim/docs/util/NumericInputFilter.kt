package com.evrinex.bim.docs.util

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

/**
 * Input filter for signed decimal numbers
 *
 * @param maxLength the max length of string
 * @param decimals the max length of decimals
 */
class NumericInputFilter(private val maxLength: Int, decimals: Int) : InputFilter {

    /**
     * With maxLength 5 and decimals 2, this gives "-{0,1}+[0-9]{0,4}+(\.[0-9]{0,1}){0,1}".
     */
    private val pattern: java.util.regex.Pattern = Pattern.compile(
            "-{0,1}+[0-9]{0," + (maxLength - 1) + "}+(\\.[0-9]{0," + (decimals - 1) + "}){0,1}"
    )

    override fun filter(
        source: CharSequence,
        start: Int, end: Int,
        dest: Spanned,
        destStart: Int,
        destEnd: Int
    ): CharSequence? {
        // Check input correctness
        val matcher = pattern.matcher(dest)
        // The checks run on the text before the edit; the "+ 1" counts the character being added.
        if (matcher.matches() &&
            (!dest.contains(".") || dest.length <= maxLength) &&
            (dest.contains(".") || dest.length + 1 <= maxLength) &&
            (dest.length + 1 != maxLength || source != ".")
        ) return null  // allow editing

        // Returning an empty string drops the typed input, while null keeps it.
        return ""
    }
}
