/*
 * Assigns the given presenter straight into the adapter's non-private presenter field.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

@SuppressWarnings("CheckReturnValue")
public final class BottomBarAdapterInjector {

    public static void injectPresenter(MeasurementBottomBarAdapter fragment, MeasurementToolsPresenter presenter){
        fragment.presenter = presenter;
    }
}
