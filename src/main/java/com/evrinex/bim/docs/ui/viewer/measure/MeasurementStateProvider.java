/*
 * Provider that builds a new MeasurementState on every get call. It is exposed as a lazily created
 * singleton through a holder class.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

public final class MeasurementStateProvider implements javax.inject.Provider<MeasurementState> {

    private static final class InstanceHolder {
        private static final MeasurementStateProvider INSTANCE = new MeasurementStateProvider();
    }

    public static MeasurementStateProvider getInstance(){
        return InstanceHolder.INSTANCE;
    }

    @Override
    public MeasurementState get() {
        return createState();
    }

    public static MeasurementState createState() {
        return new MeasurementState();
    }


}
