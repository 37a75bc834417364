package app.transport.codec

/**
 * Whether this exception was thrown by [LimitedInputStream] for exceeding its maximum size.
 */
fun Exception.isTooBigException():Boolean{
    // Matches by message text, so it must stay equal to the limit message.
    return this.message == "InputStream exceeded maximum size in bytes."
}
