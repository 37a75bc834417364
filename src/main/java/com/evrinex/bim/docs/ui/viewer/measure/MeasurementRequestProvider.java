/*
 * Provider that builds a new PrecisionRequest on every get call. It is exposed as a lazily created
 * singleton through a holder class.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

public final class MeasurementRequestProvider implements javax.inject.Provider<PrecisionRequest> {

    private static final class InstanceHolder {
        private static final MeasurementRequestProvider INSTANCE = new MeasurementRequestProvider();
    }

    public static MeasurementRequestProvider getInstance(){
        return InstanceHolder.INSTANCE;
    }

    @Override
    public PrecisionRequest get() {
        return createRequest();
    }

    public static PrecisionRequest createRequest() {
        return new PrecisionRequest();
    }


}
