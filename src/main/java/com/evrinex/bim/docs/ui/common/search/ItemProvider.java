/*
 * Supplies StringItem objects through the javax.inject Provider interface from one lazily created
 * provider instance; each get call returns a new StringItem.
 */
package com.evrinex.bim.docs.ui.common.search;

/**
 * Provides new {@link StringItem} instances.
 */
public final class ItemProvider implements javax.inject.Provider<StringItem> {

    /**
     * The JVM initializes this holder class once, on first access from getInstance.
     */
    private static final class InstanceHolder {
        private static final ItemProvider INSTANCE = new ItemProvider();
    }

    public static ItemProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static StringItem newStringItem() {
        return new StringItem();
    }

    @Override
    public StringItem get() {
        return newStringItem();
    }
}
