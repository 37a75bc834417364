/*
 * Supplies DatePickerModel instances, and each get() creates a new model. The provider itself is
 * one instance, created lazily through the holder class on the first getInstance().
 */
package com.evrinex.bim.docs.ui.common.datepicker;

public final class DatePickerModelProvider implements javax.inject.Provider<DatePickerModel> {

    public static DatePickerModelProvider getInstance() {
        return InstanceHolder.instance;
    }

    public static DatePickerModel createModel() {return new DatePickerModel();}

    @Override
    public DatePickerModel get() {
        return createModel();
    }

    private static final class InstanceHolder {
        private static final DatePickerModelProvider instance = new DatePickerModelProvider();
    }

}
