package com.evrinex.bim.docs.util

/**
 * A class to convert a version string like 28.0.150 to a string that
 * can be compared alphabetically
 */
class VersionString(private val original: String) : Comparable<VersionString> {
    /**
     * Assigned in the init block, so it is always set before compareTo reads it.
     */
    private lateinit var converted: String

    init {
        normalize()
    }

    private fun stripLeadingZeros(s: String): String {
        var str = s
        while (str.isNotEmpty() && str[0] == '0') {
            str = str.removePrefix("0")
        }
        return str
    }

    /**
     * Emits three letters: two base-26 letters for the digit's place from the right, then one for
     * the digit itself.
     */
    private fun encodePosition(position: Int, digit: Int): String {
        // Two letters for the radix is enough to handle 676 letters
        if (position > 26*26) {
            return "zz" + (digit + 'a'.toInt()).toChar()
        }
        return "" +
                // Base 26 string for the position and the number
                (position / 26 + 'a'.toInt()).toChar() +
                ((position % 26 + 'a'.toInt()).toChar()) +
                ((digit + 'a'.toInt()).toChar())
    }

    /**
     * For "28", the '2' at place 1 gives "abc" and the '8' at place 0 gives "aai", so the result
     * is "abcaai".
     */
    private fun encodeNumber(s: String): String {
        if (s == "0") {
            return "a"
        }

        val encodingBuilder = StringBuilder()
        for (i in s.indices) {
            val digit = s[i].toString().toInt()
            encodingBuilder.append(encodePosition(s.length - i - 1, digit))
        }

        return encodingBuilder.toString()
    }

    private fun normalize() {
        converted = original.toLowerCase()
        if (original.isEmpty()) {
            return
        }
        var output = String(converted.toByteArray(), charset = Charsets.UTF_8)

        // Longer numbers start with a higher place letter, so "9" ("aaj") sorts before "10"
        // ("abbaaa").
        digitRegex.findAll(converted).forEach { entry ->
            // Surround the encoded version string with zeros
            val radixString = encodeNumber(stripLeadingZeros(entry.value))
            val encodedString = "0" + radixString + 0
            output = output.replace(entry.value, encodedString)
        }
        converted = output
    }

    /**
     * Plain string order of the encoded forms.
     */
    override infix fun compareTo(other: VersionString): Int {
        return converted.compareTo(other.converted)
    }

    companion object {
        private val digitRegex = "\\d+".toRegex()
    }
}
