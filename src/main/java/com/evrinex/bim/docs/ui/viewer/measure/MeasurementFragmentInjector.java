/*
 * Assigns the given presenter straight into the fragment's non-private presenter field.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

@SuppressWarnings("CheckReturnValue")
public final class MeasurementFragmentInjector {

    public static void injectPresenter(MeasurementFragment fragment, MeasurementPresenter presenter){
        fragment.presenter = presenter;
    }
}
