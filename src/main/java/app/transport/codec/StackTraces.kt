/*
 * Renders an exception's stack trace as a string by printing it into a StringWriter.
 */
package app.transport.codec

import java.io.PrintWriter
import java.io.StringWriter

fun Exception.stringStackTrace(): String {
    StringWriter().use { str ->
        PrintWriter(str).use {
            printStackTrace(it)
        }

        // The string is read after the PrintWriter is closed, which flushes its output into str.
        return str.toString()
    }
}
