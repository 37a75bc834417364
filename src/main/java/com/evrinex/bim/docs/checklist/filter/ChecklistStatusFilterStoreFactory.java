/*
 * Supplies ChecklistStatusFilterStore instances: getInstance shares one factory, while create and
 * get build a new store on every call, so nothing is cached here.
 */
package com.evrinex.bim.docs.checklist.filter;

public final class ChecklistStatusFilterStoreFactory implements javax.inject.Provider {
    public static ChecklistStatusFilterStoreFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ChecklistStatusFilterStore create() {
        return new ChecklistStatusFilterStore();
    }

    @Override
    public ChecklistStatusFilterStore get() {
        return create();
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, on the first getInstance call, and class
     * initialization keeps it from being created twice.
     */
    private static final class InstanceHolder {
        private static final ChecklistStatusFilterStoreFactory INSTANCE = new ChecklistStatusFilterStoreFactory();
    }
}
