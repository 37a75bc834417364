package com.evrinex.bim.docs;

/**
 * The shared value is the boxed Boolean.TRUE instance itself.
 */
public final class BooleanConstants {
    /**
     * Constant {@link Boolean} value for {@code true}.
     */
    public static final Boolean TRUE = Boolean.TRUE;
}
