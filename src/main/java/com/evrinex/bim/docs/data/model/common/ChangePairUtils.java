package com.evrinex.bim.docs.data.model.common;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the change pairs of an issue's history: each changed field is a list holding the old
 * value first and the new value second.
 */
public final class ChangePairUtils {

    private ChangePairUtils() {
    }

    /** The old value of a change pair, or null when there is none. */
    @Nullable
    public static <T> T getFirstOrNull(@Nullable List<T> pair) {
        // For example, ["Open", "Closed"] gives "Open", and an empty list gives null.
        return pair == null || pair.isEmpty() ? null : pair.get(0);
    }

    /** The new value of a change pair, or null when there is none. */
    @Nullable
    public static <T> T getSecondOrNull(@Nullable List<T> pair) {
        // A one-element list such as ["Open"] has no new value and gives null.
        return pair == null || pair.size() < 2 ? null : pair.get(1);
    }

    /** The items of {@code items} that are not in {@code excluded}; null when items is null. */
    @Nullable
    public static List<String> excludeFromList(@Nullable List<String> items, @Nullable List<String> excluded) {
        if (items == null) {
            return null;
        }
        // The list is copied first so the caller's list is never changed.
        List<String> result = new ArrayList<>(items);
        if (excluded != null) {
            // removeAll drops every occurrence: ["a", "b", "a"] minus ["a"] is ["b"].
            result.removeAll(excluded);
        }
        return result;
    }
}
