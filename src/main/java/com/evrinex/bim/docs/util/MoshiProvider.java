package com.evrinex.bim.docs.util;

import com.squareup.moshi.Moshi;

/**
 * The one Moshi instance that the models use to read and write their JSON. Classes marked
 * {@code @JsonClass(generateAdapter = true)} are served by their generated {@code XJsonAdapter}.
 */
public final class MoshiProvider {

    private static volatile Moshi moshi;

    private MoshiProvider() {
    }

    public static Moshi getMoshi() {
        // Double-checked locking. The volatile field makes the built instance visible to other
        // threads, and the second check stops two threads from each building one.
        if (moshi == null) {
            synchronized (MoshiProvider.class) {
                if (moshi == null) {
                    moshi = new Moshi.Builder().build();
                }
            }
        }
        return moshi;
    }

    /** Same as {@link #getMoshi()}. */
    public static Moshi get() {
        return getMoshi();
    }
}
