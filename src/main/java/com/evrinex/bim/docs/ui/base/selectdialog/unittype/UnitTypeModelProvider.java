/*
 * Provider that returns a new UnitTypeModel on every get call, so each injection receives its own
 * model. The provider itself is one lazily created instance.
 */
package com.evrinex.bim.docs.ui.base.selectdialog.unittype;

/**
 * Facory for {@link UnitTypeModel}.
 */

public final class UnitTypeModelProvider implements javax.inject.Provider<UnitTypeModel> {

    private static final class InstanceHolder {
        private static final UnitTypeModelProvider instance = new UnitTypeModelProvider();
    }

    public static UnitTypeModelProvider getInstance() {
        return InstanceHolder.instance;
    }

    public static UnitTypeModel createModel() {
        return new UnitTypeModel();
    }

    @Override
    public UnitTypeModel get() {
        return createModel();
    }

}
