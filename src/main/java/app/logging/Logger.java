package app.logging;

import timber.log.Timber;

/**
 * The app's static logger; every call goes to Timber, so the trees that the application plants
 * decide where the lines end up.
 */
public final class Logger {

    private Logger() {
    }

    /**
     * With arguments, Timber fills the message's format specifiers from them. With none, the
     * message is logged as written, so a stray % is harmless.
     */
    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void warn(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void w(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void error(String message, Object... args) {
        Timber.e(message, args);
    }

    /**
     * The throwable comes first, as Timber expects, and its stack trace is logged with the
     * message.
     */
    public static void error(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }

    public static void e(String message, Object... args) {
        Timber.e(message, args);
    }

    /** Logs an error with its cause and stack trace. */
    public static void logError(Throwable error) {
        Timber.e(error);
    }
}
