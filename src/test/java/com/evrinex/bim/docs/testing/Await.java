package com.evrinex.bim.docs.testing;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

/**
 * Waits for work that the app runs on its background schedulers and hands back to the main
 * thread: runs the main looper until the condition holds or the time is up.
 */
public final class Await {

    private Await() {
    }

    public static void until(Callable<Boolean> condition) throws Exception {
        until(condition, 15000);
    }

    public static void until(Callable<Boolean> condition, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            // Main-thread work that background schedulers posted runs before each check. The
            // condition is tried once more after the deadline has passed, and only then does the
            // wait fail.
            ShadowLooper.idleMainLooper();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + timeoutMillis + " ms");
            }
            // The 20 ms pause lets background threads make progress between polls.
            Thread.sleep(20);
        }
    }
}
