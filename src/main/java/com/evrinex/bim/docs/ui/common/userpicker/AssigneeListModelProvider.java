/*
 * Supplies assignee list models as a javax.inject Provider. One provider instance is created
 * lazily through the holder class, and each get() returns a new model.
 */
package com.evrinex.bim.docs.ui.common.userpicker;

public final class AssigneeListModelProvider implements javax.inject.Provider<AssigneeListModel> {
    private static final class SingletonHolder {
        private static final AssigneeListModelProvider INSTANCE = new AssigneeListModelProvider();
    }

    public static AssigneeListModelProvider getInstance() {
        return AssigneeListModelProvider.SingletonHolder.INSTANCE;
    }

    public static AssigneeListModel createModel() {
        return new AssigneeListModel();
    }

    @Override
    public AssigneeListModel get() {
        return createModel();
    }
}
