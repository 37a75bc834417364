/*
 * Sets the presenter straight into PropertiesHostFragment's package-visible presenter field.
 */
package com.evrinex.bim.docs.modelbrowser.host;

final public class PresenterInjector {

    public static void injectPresenter(PropertiesHostFragment fragment, PropertiesPresenter presenter) {
        fragment.presenter = presenter;
    }
}
