/*
 * Supplies assignee data stores for injection. Both get and createStore return a new
 * AssigneeDataStore on each call, so no two callers share one. getInstance returns a single
 * provider that is created lazily, on first access to the nested holder class.
 */
package com.evrinex.bim.docs.ui.common.assignee;

public final class AssigneeDataStoreProvider implements javax.inject.Provider<AssigneeDataStore> {

    public static AssigneeDataStoreProvider getInstance() {
        return AssigneeDataStoreProvider.SingletonHolder.INSTANCE;
    }

    public static AssigneeDataStore createStore() {
        return new AssigneeDataStore();
    }

    @Override
    public AssigneeDataStore get() {
        return createStore();
    }

    private static final class SingletonHolder {
        private static final AssigneeDataStoreProvider INSTANCE;

        static {
            INSTANCE = new AssigneeDataStoreProvider();
        }
    }
}
